package app.cart.web;

import app.mvp.BaseView;

/**
 * Base view plus a single operation, runJavascript, which takes the script as a string.
 */
public interface CartWebView extends BaseView {
    void runJavascript(String str);
}
