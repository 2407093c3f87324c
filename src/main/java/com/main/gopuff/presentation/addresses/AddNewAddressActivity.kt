/*
 * Hosts AddNewAddressFragment in a toolbar screen and passes along any intent extras as the
 * fragment's arguments. It implements AuthNavigation, with most callbacks left empty; hideKeyboard
 * closes the screen.
 */
package com.main.gopuff.presentation.addresses

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.address.addnew.AddNewAddressFragment
import app.auth.AuthNavigation
import app.res.dimen.JsonUtils
import com.main.gopuff.GoPuffApplication
import com.main.gopuff.R
import com.main.gopuff.presentation.common.activities.BaseToolBarActivity

class AddNewAddressActivity : BaseToolBarActivity(), AuthNavigation {
  override fun getLayoutResId(): Int = R.layout.activity_with_fragment_holder

  override fun showMessage(arguments: Bundle) {

  }

  /**
   * The address component is built and injected before super.onCreate so injected fields are set
   * before the base activity runs its setup.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    val appComponent = (applicationContext as GoPuffApplication).getAppComponent().plusAddressComponent()
    appComponent.injectAddNewAddressActivity(this)
    super.onCreate(savedInstanceState)
    setHomeButtonVisible(true)
    setHomeIcon(JsonUtils.resolveAttribute(this, R.attr.ic_back).resourceId)
    // Falls back to an empty Bundle so the fragment always receives non-null arguments.
    var args = intent.extras
    if (args == null) {
      args = Bundle()
    }
    addFragment(AddNewAddressFragment().apply { arguments = args }, R.id.fl_fragment_holder)
  }

  /**
   * Finishes the activity, which returns the user to the previous screen.
   */
  override fun hideKeyboard() {
    finish()
  }

  override fun setLoading(isVisible: Boolean) {
    //not required empty implementation
  }

  override fun showErrorMessage(arguments: Bundle) {
    //not required empty implementation
  }

  override fun showEmptyState() {
    //not required empty implementation
  }

  /**
   * Drops the application's addressComponent reference when this screen is destroyed.
   */
  override fun onDestroy() {
    (getApplication() as GoPuffApplication).addressComponent = null
    super.onDestroy()
  }

  companion object {

    @JvmStatic
    fun start(fragment: Fragment, addReason: String?) {
      val intent = Intent(fragment.context, AddNewAddressActivity::class.java)
      if (!addReason.isNullOrEmpty()) {
        intent.putExtra("REASON_PARAM_KEY", addReason)
      }
      fragment.startActivity(intent)
    }

  }
}
