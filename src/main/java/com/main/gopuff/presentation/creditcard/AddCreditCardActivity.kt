/*
 * Shows the add-card form in a toolbar screen. onCreate sets the back icon and title, then adds
 * one AddCreditCardFragment, passing on a REASON_PARAM_KEY string from the launching intent when
 * one is present. On back press, after the default handling, it posts a close event carrying the
 * presenter's screen type to the application event bus.
 */
package com.main.gopuff.presentation.creditcard

import android.os.Bundle
import app.payment.addcard.AddCreditCardFragment
import app.analytics.event.ScreenTypeEvent as CloseAddCreditCardScreenEvent
import app.res.dimen.JsonUtils as ThemeAttributes
import com.main.gopuff.GoPuffApplication
import com.main.gopuff.R
import com.main.gopuff.presentation.common.activities.BaseFragmentBackStackActivity

class AddCreditCardActivity : BaseFragmentBackStackActivity() {

  override fun getLayoutResId() = R.layout.activity_base_with_tool_bar

  var cardFragment: AddCreditCardFragment? = null

  override fun onBackPressed() {
    super.onBackPressed()
    // Requires onCreate to have set cardFragment. The close event, posted after the default back
    // handling has run, names the form the screen showed.
    val addNewCardPresenter = cardFragment!!.addNewCardPresenter
    addNewCardPresenter.applicationEventManager.eventBus.post(CloseAddCreditCardScreenEvent(addNewCardPresenter.screenType))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    (application as GoPuffApplication).applicationGraph.injectAddCreditCard(this)
    // Injection comes before super.onCreate, so injected members are filled in before any
    // base-class setup runs.
    super.onCreate(savedInstanceState)

    setHomeButtonVisible(true)
    setHomeIcon(ThemeAttributes.resolveAttribute(this, R.attr.ic_back).resourceId)
    title = getString(R.string.title_add_new_card)
    // The fragment gets arguments only when the intent carries a non-null reason; otherwise its
    // arguments stay unset.
    var reasonReplace: String? = null
    intent.extras?.let { reasonReplace = it.getString("REASON_PARAM_KEY") }
    cardFragment = AddCreditCardFragment().apply {
      reasonReplace?.let {
        arguments = Bundle().apply { putString("REASON_PARAM_KEY", reasonReplace) }
      }
    }
    addFragment(cardFragment!!, R.id.fl_fragment_holder)
  }

}
