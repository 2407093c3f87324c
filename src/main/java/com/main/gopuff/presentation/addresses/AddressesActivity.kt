/*
 * Hosts AddressListFragment without a home button. It passes the intent extras, or an empty Bundle
 * when there are none, so the fragment always gets arguments and its title.
 */
package com.main.gopuff.presentation.addresses

import android.os.Bundle
import com.main.gopuff.GoPuffApplication
import com.main.gopuff.R
import com.main.gopuff.presentation.common.activities.BaseToolBarActivity

class AddressesActivity : BaseToolBarActivity() {
  override fun getLayoutResId(): Int = R.layout.activity_base_with_tool_bar

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection happens before super.onCreate so fields are ready during the base class's setup.
    val appComponent = (application as GoPuffApplication).getAppComponent()
    appComponent.injectAddressesActivity(this)
    super.onCreate(savedInstanceState)
    setHomeButtonVisible(false)
    addFragment(AddressListFragment.newInstance(if (intent.extras != null) intent.extras else Bundle()),
        R.id.fl_fragment_holder)
  }

}
