/*
 * Shows the onboarding screen with phone and Facebook login buttons and links to terms and policy.
 * onCreate records a start time and injects the presenter, onViewCreated attaches it and wires the
 * controls, and onDestroyView detaches it. onResume makes the controls visible and plays their
 * entrance animations once per fragment instance. When the presenter reports a user profile, the
 * time since onCreate is tracked with the user's id.
 */
package app.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.main.gopuff.presentation.common.properties.viewBinding
import com.main.gopuff.GoPuffApplication
import com.main.gopuff.R
import com.main.gopuff.data.entity.UserProfileEntity
import app.auth.AuthNavigation as LogInNavigationController
import javax.inject.Inject

class WelcomeFragment : FacebookLoginFragment(), WelcomeView {
    /**
     * Every use goes through ?., so each access is skipped whenever the delegate yields null.
     */
    private val binding by viewBinding(BindingInflater())

    /**
     * Kept on the fragment rather than the view, so a rebuilt view shows its controls without
     * replaying the entrance animations.
     */
    private var animationsStarted = false
    private var startTimeMillis: Long = 0

    @Inject
    lateinit var welcomePresenter: WelcomePresenter

    override fun showUserProfile(token: String?, user: UserProfileEntity?) {
        activity?.run {
           (this as LogInNavigationController).hideKeyboard()
        }
        user?.let {
            // Elapsed time is measured from onCreate. For example, onCreate at 10000 ms and the
            // profile at 14500 ms reports 4500, and a null user records nothing.
            applicationEventManager.trackSessionCreatedWithUserID(it.id, System.currentTimeMillis() - startTimeMillis)
        }
    }

    override fun getAddressText(): String {
        return "WELCOME_SCREEN"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startTimeMillis = System.currentTimeMillis()
        (context?.applicationContext as GoPuffApplication).appComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
            = inflater.inflate(R.layout.fragment_user_onboarding, container, false)

    override fun onResume() {
        super.onResume()
        // Visibility is reset on every resume, before the one-time animation block below.
        binding?.layoutTermsAndPolicy?.visibility = View.VISIBLE
        binding?.buttonContainer?.visibility = View.VISIBLE
        binding?.buttonEnterMobileNumber?.visibility = View.VISIBLE
        binding?.buttonLoginWithFacebook?.visibility = View.VISIBLE

        if (!animationsStarted) {
            animationsStarted = true
            val logoAnimation = AnimationUtils.loadAnimation(activity, R.anim.logo_transition_set).apply {
                interpolator = FastOutSlowInInterpolator()
            }
            binding?.imageLogo?.startAnimation(logoAnimation)

            binding?.textLogo?.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.onbording_text_transition))
            binding?.layoutTermsAndPolicy?.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.onbording_text_transition))
            val headerAnimation = AnimationUtils.loadAnimation(activity, R.anim.onboarding_header_transition).apply {
                startOffset = 1000
            }
            binding?.headerLine?.startAnimation(headerAnimation)

            // startOffset is in milliseconds, so the container animates at once, the phone button
            // after 500, the Facebook button after 750 and the header line after 1000.
            val btnContainerAnimation = AnimationUtils.loadAnimation(activity, R.anim.onboarding_btn_transition).apply {
                interpolator = FastOutSlowInInterpolator()
            }
            binding?.buttonContainer?.startAnimation(btnContainerAnimation)

            val enterMobileNumberBtnAnimation = AnimationUtils.loadAnimation(activity, R.anim.onboarding_btn_transition).apply {
                interpolator = LinearOutSlowInInterpolator()
                startOffset = 500
            }
            binding?.buttonEnterMobileNumber?.startAnimation(enterMobileNumberBtnAnimation)

            val logInWithFacebookBtnAnimation = AnimationUtils.loadAnimation(activity, R.anim.onboarding_btn_transition).apply {
                interpolator = LinearOutSlowInInterpolator()
                startOffset = 750
            }
            binding?.buttonLoginWithFacebook?.startAnimation(logInWithFacebookBtnAnimation)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with setView in onViewCreated.
        welcomePresenter.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        welcomePresenter.setView(this)
        // Indices 0 to 3 pick the ClickListener action, and this supplies the WelcomeFragment that
        // each action casts its target to.
        binding?.buttonEnterMobileNumber?.setOnClickListener(ClickListener(0, this))
        binding?.buttonLoginWithFacebook?.setOnClickListener(ClickListener(1, this))

        binding?.textTerms?.setOnClickListener(ClickListener(2, this))
        binding?.textPolicy?.setOnClickListener(ClickListener(3, this))
    }
}
