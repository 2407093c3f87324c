/*
 * Drives social login for the web cart page. When a network is chosen, startLoginActivity looks up
 * its request code and login activity and launches that activity for a result. onActivityResult
 * maps the request code back to the network name and reports a cancel, a success token or a
 * failure message to the presenter. The show methods send results back to the page as JSON passed
 * to global JavaScript functions. Both constructor maps must list the same request codes, since
 * one launches each activity and the other decodes its result.
 */
package app.presentation.socialLogin;

import android.content.Intent;

import app.cart.web.BaseWebCartView;

import com.main.gopuff.presentation.cart.authorization.SocialNetworkLoginFailure;
import com.main.gopuff.presentation.cart.authorization.SocialNetworkLoginSuccess;
import com.main.gopuff.presentation.cart.authorization.SupportedSocialNetworks;
import com.main.gopuff.presentation.common.activities.BaseActivity;
import com.main.gopuff.presentation.login.LoginWithFacebookFromWebActivity;
import com.main.gopuff.presentation.login.LoginWithGoogleActivity;

import app.res.dimen.JsonUtils;

import java.util.Map;
import java.util.Objects;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class SocialLoginJsBridge extends BaseWebCartView<SocialLoginPresenter> implements SocialLoginView {
    /**
     * The two codes must stay distinct, because onActivityResult tells the results apart only by
     * them.
     */
    private static final int FACEBOOK_LOGIN_REQUEST_CODE = 2000;
    private static final int GOOGLE_LOGIN_REQUEST_CODE = 2001;
    public final Map<String, Pair<Integer, Class<? extends BaseActivity>>> networkActivities;
    public final Map<Integer, String> requestCodeToNetwork;

    public SocialLoginJsBridge(SocialLoginPresenter presenter) {
        super(presenter);
        // Keys come from SocialNetworkType.getType(), so startLoginActivity finds only networks
        // named by those exact strings.
        Pair[] pairs1 = {new Pair<>(SocialNetworkType.Facebook.getType(), new Pair<>(FACEBOOK_LOGIN_REQUEST_CODE, LoginWithFacebookFromWebActivity.class)), new Pair<>(SocialNetworkType.Google.getType(), new Pair<>(GOOGLE_LOGIN_REQUEST_CODE, LoginWithGoogleActivity.class))};
        this.networkActivities = MapsKt.mapOf(pairs1);
        Pair[] pairs2 = {new Pair<>(FACEBOOK_LOGIN_REQUEST_CODE, SocialNetworkType.Facebook.getType()), new Pair<>(GOOGLE_LOGIN_REQUEST_CODE, SocialNetworkType.Google.getType())};
        this.requestCodeToNetwork = MapsKt.mapOf(pairs2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A GOOGLE_LOGIN_REQUEST_CODE result without an Intent is dropped here, a
        // FACEBOOK_LOGIN_REQUEST_CODE result is read whatever data holds, and any other request
        // code is ignored.
        if (requestCode == FACEBOOK_LOGIN_REQUEST_CODE || (requestCode == GOOGLE_LOGIN_REQUEST_CODE && data != null)) {
            String socialNetwork = this.requestCodeToNetwork.get(requestCode);
            if (socialNetwork != null) {
                // 0 and -1 are Android's RESULT_CANCELED and RESULT_OK; any result code other than
                // 0, -1 and 10 is not reported.
                switch (resultCode) {
                    case 0: {
                        presenter.showSocialLoginCanceled(socialNetwork);
                        break;
                    }
                    case -1: {
                        String token = data.getStringExtra("com.main.gopuff.presentation.login.RESULT_TOKEN_KEY");
                        // A success result without the token extra throws a NullPointerException
                        // here instead of reporting a login.
                        Objects.requireNonNull(token);
                        presenter.showSessionSuccess(token, socialNetwork);
                        break;
                    }
                    // 10: the login activity reported an error message
                    case 10: {
                        String errorMessage = data.getStringExtra("com.main.gopuff.presentation.login.RESULT_ERROR_MESSAGE_KEY");
                        Objects.requireNonNull(errorMessage);
                        presenter.showSocialLoginFailed(errorMessage, socialNetwork);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void showLoginFailure(SocialNetworkLoginFailure failure) {
        // The failure object is serialized with the inherited Moshi instance and handed to the
        // page's onSignInFailed as an object literal.
        String script = "\n            var error = " + JsonUtils.toJson(failure, moshi) + ";\n            onSignInFailed(error);\n        ";
        requireCartView().runJavascript(script);
    }

    @Override
    public void showLoginSuccess(SocialNetworkLoginSuccess loginSuccess) {
        String script = "\n            var data = " + JsonUtils.toJson(loginSuccess, moshi) + ";\n            onSignInSuccess(data);\n        ";
        requireCartView().runJavascript(script);
    }

    @Override
    public void showSupportedNetworks(SupportedSocialNetworks supportedSocialNetworks) {
        String script = "\n            var data = " + JsonUtils.toJson(supportedSocialNetworks, moshi) + ";\n            onAvailableAuthorizations(data);\n        ";
        requireCartView().runJavascript(script);
    }

    @Override
    public void startLoginActivity(String network) {
        // An unknown network yields null and nothing is launched; the request code used here is
        // what onActivityResult later matches.
        Pair<Integer, Class<? extends BaseActivity>> loginTarget = this.networkActivities.get(network);
        if (loginTarget != null) {
            int loginRequestCode = loginTarget.getFirst().intValue();
            Class<? extends BaseActivity> activityClass = loginTarget.getSecond();
            requireCartView().startActivityForResult(new Intent(requireCartView().requireContext(), activityClass), loginRequestCode);
        }
    }
}
