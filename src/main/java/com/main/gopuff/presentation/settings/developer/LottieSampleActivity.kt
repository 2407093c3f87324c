/*
 * Shows the activity_lottie_sample layout as this screen's whole content, with no further setup.
 */
package com.main.gopuff.presentation.settings.developer

import android.os.Bundle

import com.braintreepayments.api.dropin.BaseActivity
import com.main.gopuff.R

internal class LottieSampleActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lottie_sample)
    }
}
