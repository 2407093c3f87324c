/*
 * Binds a relative-layout screen with a toolbar, a no-connection view, a fish progress bar and a
 * WebView. inflate builds the layout without a parent and passes it to bind, which finds the four
 * children by id and throws for the first missing one. The constructor stores each view under a
 * generic name and three of them also under id-style aliases; webView has only one name.
 */
package app.ui.binding;

import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.main.gopuff.presentation.common.widget.FishProgressBar;
import com.main.gopuff.presentation.common.widget.NoInternetView;
import android.view.LayoutInflater;
import android.view.View;
import com.main.gopuff.R;

/** ViewBinding screen with WebView, progress indicator and placeholder for missing network. */
public final class WebViewBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Same object as toolbar; layoutNoConnection mirrors noInternetView and progressViewFish
     * mirrors progressBar.
     */
    public final Toolbar appToolbar;

    public final NoInternetView layoutNoConnection;

    public final FishProgressBar progressViewFish;

    public final RelativeLayout root;

    public final Toolbar toolbar;

    public final NoInternetView noInternetView;

    public final FishProgressBar progressBar;

    public final WebView webView;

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
        this.appToolbar = toolbar;
        this.layoutNoConnection = noInternetView;
        this.progressViewFish = progressBar;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static WebViewBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the inflated root unattached; the caller
        // adds getRoot() to a parent.
        return bind(inflater.inflate(R.layout.activity_web_view, null, false));
    }

    /**
     * Looks up the toolbar, no-connection view, progress bar and web view in that order. For
     * example, a layout lacking only web_view passes three lookups, and the exception names
     * web_view. The root is cast to RelativeLayout.
     */
    public static WebViewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.app_toolbar;
            Toolbar appToolbar = rootView.findViewById(id);
            if (appToolbar == null) {
                break missingId;
            }
            id = R.id.layout_no_connection;
            NoInternetView layoutNoConnection = rootView.findViewById(id);
            if (layoutNoConnection == null) {
                break missingId;
            }
            id = R.id.progress_view_fish;
            FishProgressBar progressViewFish = rootView.findViewById(id);
            if (progressViewFish == null) {
                break missingId;
            }
            id = R.id.web_view;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }
            return new WebViewBinding((RelativeLayout) rootView, appToolbar, layoutNoConnection, progressViewFish, webView);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
