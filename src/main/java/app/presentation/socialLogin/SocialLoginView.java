/*
 * Operations a presenter uses to launch a network's login screen and to report the supported
 * networks and the login outcome to the page.
 */
package app.presentation.socialLogin;

import app.mvp.BaseView;

import com.main.gopuff.presentation.cart.authorization.SocialNetworkLoginFailure;
import com.main.gopuff.presentation.cart.authorization.SocialNetworkLoginSuccess;
import com.main.gopuff.presentation.cart.authorization.SupportedSocialNetworks;

public interface SocialLoginView extends BaseView {
    void startLoginActivity(String network);

    void showLoginFailure(SocialNetworkLoginFailure failure);

    void showLoginSuccess(SocialNetworkLoginSuccess loginSuccess);

    void showSupportedNetworks(SupportedSocialNetworks supportedSocialNetworks);
}
