/*
 * WebViewClient that routes both the old and the request-based forms of the error and URL-override
 * callbacks into two hooks, onLoadError and handleUrlOverride. The platform overrides are final,
 * so subclasses change behavior only through these hooks. By default errors are ignored and no URL
 * is intercepted.
 */
package app.mvp;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BaseWebViewClient extends WebViewClient {
  public void onLoadError(int errorCode, String description) {
  }

  public boolean handleUrlOverride(WebView view, String url) {
    return false;
  }

  @Override
  public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    this.onLoadError(errorCode, description);
  }

  @Override
  public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    CharSequence description = error.getDescription();
    this.onLoadError(error.getErrorCode(), description != null ? description.toString() : null);
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
    String url = request.getUrl().toString();
    return this.handleUrlOverride(view, url);
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url) {
    return this.handleUrlOverride(view, url);
  }
}
