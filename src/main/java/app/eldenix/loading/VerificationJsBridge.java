/*
 * Shows a verification code in the web page by calling its global onVerificationCode function.
 */
package app.eldenix.loading;

import app.cart.web.BaseWebCartView;

import org.json.JSONObject;

public final class VerificationJsBridge extends BaseWebCartView<EldenixLoadingPresenter> implements VerificationView {
    public VerificationJsBridge(EldenixLoadingPresenter presenter) {
        super(presenter);
    }

    @Override
    public void showVerificationCode(String code) {
        // The code 123456 becomes onVerificationCode("123456"), because quote turns the text into
        // a JSON string literal.
        requireCartView().runJavascript("onVerificationCode(" + JSONObject.quote(code) + ")");
    }
}
