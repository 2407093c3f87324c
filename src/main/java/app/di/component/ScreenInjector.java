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

/**
 * ApplicationGraph.loginComponent returns this. Each method injects exactly one concrete screen
 * type, and the methods are overloads of inject. A screen type with no method here cannot
 * be injected through this interface. To add one, declare a method that takes that type.
 */
public interface ScreenInjector {
    void inject(EnterEmailFragment loginRouterViewModelFactory);

    void inject(AddNewAddressFragment homeViewModelFactory);

    void inject(WelcomeFragment checkoutDialogViewModelFactory);

    void inject(LogInWithPhoneNumberFragment profileScreenViewModelFactory);

    void inject(ChangeEmailActivity changeEmailViewModelFactory);

    void inject(ConfirmPhoneNumberFragment paymentDialogViewModelFactory);

    void injectAddNewAddressActivity(AddNewAddressActivity newAddressViewModelFactory);

    void inject(LoginWithGoogleFragment loginWithGoogleVM);

    void inject(ConfirmEmailFragment splashViewModel);

    void inject(LoginWithFacebookFromWebFragment loginWithFacebookVM);

    void inject(LoginFlowActivity loginFlowViewModel);

    void inject(ChangePhoneNumberActivity changePhoneNumberViewModelFactory);
}
