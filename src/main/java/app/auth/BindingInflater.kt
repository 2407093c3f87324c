/*
 * Builds the onboarding screen's view binding from a fragment's already inflated view. It looks up
 * eleven child views by id in a fixed order and passes them, with the root, to the binding
 * constructor. Each lookup runs only if every earlier one found its view, so the first missing id
 * ends the search. Being a Function1 from fragment to binding lets WelcomeFragment hand an
 * instance to its viewBinding delegate.
 */
package app.auth

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.main.gopuff.R
import com.main.gopuff.databinding.FragmentUserOnboardingBinding
import com.main.gopuff.presentation.common.widget.ButtonWithFont
import com.main.gopuff.presentation.common.widget.TextViewWithFont

class BindingInflater: Function1<Fragment, FragmentUserOnboardingBinding> {
    /**
     * requireView throws IllegalStateException when the fragment has no view, so this must only
     * run while the fragment's view exists.
     */
    override fun invoke(fragment: Fragment): FragmentUserOnboardingBinding {
        val view = fragment.requireView()
        // id of the view currently looked up, reported when it is missing
        var id = R.id.button_container
        // Lookups are nested so that each one sets id before searching. When a lookup returns
        // null, control skips every later lookup and falls through to the throw with id still
        // naming that view.
        val buttonContainer: View? = view.findViewById(R.id.button_container)
        if (buttonContainer != null) {
            id = R.id.button_enter_mobile_number
            val buttonEnterMobileNumber: ButtonWithFont? = view.findViewById(R.id.button_enter_mobile_number)
            if (buttonEnterMobileNumber != null) {
                id = R.id.button_login_with_facebook
                val buttonLoginWithFacebook: ButtonWithFont? = view.findViewById(R.id.button_login_with_facebook)
                if (buttonLoginWithFacebook != null) {
                    // Worked case: if the layout lacks header_line, the three lookups above
                    // succeed and id becomes R.id.header_line here. findViewById then returns
                    // null, and the exception message ends with that id's resource name.
                    id = R.id.header_line
                    val headerLine: View? = view.findViewById(R.id.header_line)
                    if (headerLine != null) {
                        id = R.id.image_logo
                        val imageLogo: ImageView? = view.findViewById(R.id.image_logo)
                        if (imageLogo != null) {
                            id = R.id.layout_terms_and_policy
                            val layoutTermsAndPolicy: LinearLayout? = view.findViewById(R.id.layout_terms_and_policy)
                            if (layoutTermsAndPolicy != null) {
                                id = R.id.text_and
                                val textAnd: TextViewWithFont? = view.findViewById(R.id.text_and)
                                if (textAnd != null) {
                                    id = R.id.text_logo
                                    val textLogo: ImageView? = view.findViewById(R.id.text_logo)
                                    if (textLogo != null) {
                                        id = R.id.text_or
                                        val textOr: TextViewWithFont? = view.findViewById(R.id.text_or)
                                        if (textOr != null) {
                                            id = R.id.text_policy
                                            val textPolicy: TextViewWithFont? = view.findViewById(R.id.text_policy)
                                            if (textPolicy != null) {
                                                id = R.id.text_terms
                                                val textTerms: TextViewWithFont? = view.findViewById(R.id.text_terms)
                                                if (textTerms != null) {
                                                    // The root must be a ConstraintLayout, otherwise
                                                    // this cast throws ClassCastException, which the
                                                    // null checks above do not guard against.
                                                    return FragmentUserOnboardingBinding(
                                                        view as ConstraintLayout,
                                                        buttonContainer,
                                                        buttonEnterMobileNumber,
                                                        buttonLoginWithFacebook,
                                                        headerLine,
                                                        imageLogo,
                                                        layoutTermsAndPolicy,
                                                        textAnd,
                                                        textLogo,
                                                        textOr,
                                                        textPolicy,
                                                        textTerms
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its package:type/entry form, and an exception is thrown rather than a null binding
        // returned.
        throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(id)))
    }
}
