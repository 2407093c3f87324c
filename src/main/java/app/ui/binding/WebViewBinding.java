package app.ui.binding;

import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.main.gopuff.presentation.common.widget.FishProgressBar;
import com.main.gopuff.presentation.common.widget.NoInternetView;

/** ViewBinding screen with WebView, progress indicator and placeholder for missing network. */
public final class WebViewBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout root;

    public final Toolbar toolbar;

    public final NoInternetView noInternetView;

    public final FishProgressBar progressBar;

    public final WebView webView;

    /**
     * All five arguments differ in type, so the compiler rejects a misordered call. Each is stored
     * unchanged in its same-named field, including toolbar.
     */
    public WebViewBinding(RelativeLayout root,
                          Toolbar toolbar,
                          NoInternetView noInternetView,
                          FishProgressBar progressBar,
                          WebView webView) {
        this.root = root;
        this.toolbar = toolbar;
        this.noInternetView = noInternetView;
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
