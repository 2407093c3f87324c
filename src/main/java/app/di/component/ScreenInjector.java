/*
 * Declares the injection methods for login, account and address screens, each identified by its
 * parameter's type, plus inject aliases that forward to them. ApplicationGraph's defaults call six
 * of the abstract methods for fragments passed to the root graph. The defaults here cover the
 * other six, so every abstract method has an entry point that callers use.
 */
package app.di.component;

import com.main.gopuff.presentation.addresses.AddNewAddressActivity;
import com.main.gopuff.presentation.login.LoginFlowActivity;
import com.main.gopuff.presentation.login.LoginWithFacebookFromWebFragment;
import com.main.gopuff.presentation.login.LoginWithGoogleFragment;
import com.main.gopuff.presentation.user.ChangeEmailActivity;
import com.main.gopuff.presentation.user.ChangePhoneNumberActivity;

import app.address.addnew.AddNewAddressFragment;
import app.auth.ConfirmPhoneNumberFragment;
import app.auth.EnterEmailFragment;
import app.auth.LogInWithPhoneNumberFragment;
import app.auth.WelcomeFragment;
import app.presentation.account.ConfirmEmailFragment;

public interface ScreenInjector {
    /**
     * ApplicationGraph.inject(EnterEmailFragment) forwards here after fetching this injector.
     */
    void injectLoginRequest(EnterEmailFragment loginRouterViewModelFactory);

    void injectHomeScreen(AddNewAddressFragment homeViewModelFactory);

    void injectCheckoutDialog(WelcomeFragment checkoutDialogViewModelFactory);

    void injectProfileScreen(LogInWithPhoneNumberFragment profileScreenViewModelFactory);

    void injectChangeEmail(ChangeEmailActivity changeEmailViewModelFactory);

    void injectPaymentDialog(ConfirmPhoneNumberFragment paymentDialogViewModelFactory);

    void injectAddNewAddress(AddNewAddressActivity newAddressViewModelFactory);

    void injectGoogleLogin(LoginWithGoogleFragment loginWithGoogleVM);

    void injectSplashScreen(ConfirmEmailFragment splashViewModel);

    void injectFacebookLogin(LoginWithFacebookFromWebFragment loginWithFacebookVM);

    void injectLoginFlow(LoginFlowActivity loginFlowViewModel);

    void injectChangePhoneNumber(ChangePhoneNumberActivity changePhoneNumberViewModelFactory);

    /*
     * The names the callers use: each resolves to the method above.
     */

    default void inject(LoginFlowActivity activity) {
        // These overloads are chosen by compile-time type, so each screen class has one target,
        // and a reference typed as a plain Activity or Fragment matches none of them.
        injectLoginFlow(activity);
    }

    default void inject(ChangeEmailActivity activity) {
        injectChangeEmail(activity);
    }

    default void inject(ChangePhoneNumberActivity activity) {
        injectChangePhoneNumber(activity);
    }

    /**
     * Unlike its neighbours, this alias is not an inject overload, so callers must use
     * injectAddNewAddressActivity for AddNewAddressActivity.
     */
    default void injectAddNewAddressActivity(AddNewAddressActivity activity) {
        injectAddNewAddress(activity);
    }

    default void inject(LoginWithGoogleFragment fragment) {
        injectGoogleLogin(fragment);
    }

    default void inject(LoginWithFacebookFromWebFragment fragment) {
        // Like inject(LoginWithGoogleFragment), this forwards straight to its abstract method,
        // whereas the graph-level aliases first call getScreenInjector.
        injectFacebookLogin(fragment);
    }
}
