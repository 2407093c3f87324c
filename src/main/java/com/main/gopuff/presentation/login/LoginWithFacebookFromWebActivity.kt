/*
 * Plain screen built from the layout it returns; LoginWithFacebookFromWebFragment finishes it with
 * the login result.
 */
package com.main.gopuff.presentation.login

import com.main.gopuff.R
import com.main.gopuff.presentation.common.activities.BaseActivity

class LoginWithFacebookFromWebActivity : BaseActivity() {

    override fun getLayoutResId(): Int = R.layout.activity_login_with_fb
}
