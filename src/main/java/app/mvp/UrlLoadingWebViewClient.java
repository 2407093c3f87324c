/*
 * WebViewClient that decides how the page's link navigations are handled. about:blank counts as a
 * back press through the optional NavigationHandler, and http and https URLs load in the WebView.
 * Other schemes are tried in order: as a deep link posted as an OpenEvent on the hosting
 * activity's event bus, then as an external app via ACTION_VIEW, then, for intent: URLs, as a
 * parsed intent or its browser fallback URL.
 */
package app.mvp;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.main.gopuff.data.entity.trial.OpenEvent;
import com.main.gopuff.presentation.common.activities.BaseActivity;
import com.main.gopuff.presentation.common.widget.EventWebView;

import app.attribution2.DeepLinkRouter;
import app.bridge.LinkType;
import app.logging.Logger;

import kotlin.jvm.internal.Intrinsics;

import java.net.URISyntaxException;

public class UrlLoadingWebViewClient extends BaseWebViewClient {
    public static final String TAG = UrlLoadingWebViewClient.class.getSimpleName();
    /**
     * Optional; the no-arg constructor leaves it null, and then the back-press paths fall back to
     * simply consuming the URL.
     */
    public final NavigationHandler navigationHandler;

    @Override
    public boolean handleUrlOverride(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        Context context;
        // For an EventWebView, its stored context field is used instead of getContext.
        if (view instanceof EventWebView) {
            context = ((EventWebView) view).context;
        } else {
            context = view.getContext();
        }
        Intrinsics.checkNotNullExpressionValue(context, "context");
        PackageManager packageManager = context.getPackageManager();
        // Walk the wrapped contexts up to the hosting activity to find its event bus
        org.greenrobot.eventbus.EventBus eventBus = null;
        for (Context baseContext = context; baseContext instanceof ContextWrapper; baseContext = ((ContextWrapper) baseContext).getBaseContext()) {
            // The first wrapper that is a DisposableProvider wins; if none is found, eventBus
            // stays null and deep-link routing is skipped.
            if (baseContext instanceof BaseActivity.DisposableProvider) {
                eventBus = ((BaseActivity.DisposableProvider) baseContext).getDisposables();
                break;
            }
        }
        boolean result = false;
        if (!Intrinsics.areEqual(url, "about:blank")) {
            // http and https URLs skip this branch with result false, so the WebView loads them
            // itself; a mailto: or market: link enters it.
            if (!URLUtil.isNetworkUrl(url)) {
                Intent it = new Intent("android.intent.action.VIEW", Uri.parse(url));
                Logger.log(Logger.AnalyticsLogger, TAG, "handleOverrideUrlLoading,!URLUtil.isNetworkUrl(url), " + url, (Throwable) null, 4);
                if (eventBus != null) {
                    DeepLinkRouter.DeepLinkHelper eventHelper = DeepLinkRouter.helper;
                    Uri uri = Uri.parse(url);
                    Intrinsics.checkNotNullExpressionValue(uri, "Uri.parse(url)");
                    // Deep links are posted as an external OpenEvent and consumed, so no activity
                    // is started for them.
                    if (eventHelper.isDeepLink(uri)) {
                        Intrinsics.checkNotNullExpressionValue(TAG, "TAG");
                        Logger.log(Logger.AnalyticsLogger, TAG, "isDeepLink", (Throwable) null, 4);
                        eventBus.post(new OpenEvent(LinkType.EXTERNAL, url, null, Boolean.FALSE));
                        result = true;
                    }
                }
                if (!result) {
                    // resolveActivity returns null when no installed app matches, in which case
                    // startActivity would throw.
                    if (it.resolveActivity(packageManager) != null) {
                        Intrinsics.checkNotNullExpressionValue(TAG, "TAG");
                        Logger.log(Logger.AnalyticsLogger, TAG, "startActivity", (Throwable) null, 4);
                        context.startActivity(it);
                        result = true;
                    } else if (kotlin.text.StringsKt.startsWith(url, "intent:", false)) {
                        try {
                            Intrinsics.checkNotNullExpressionValue(TAG, "TAG");
                            Logger.log(Logger.AnalyticsLogger, TAG, "intent", (Throwable) null, 4);
                            Intent fallbackIntent = Intent.parseUri(url, 1);
                            // Adding BROWSABLE and clearing the component and selector limits the
                            // target to apps that accept browsable links instead of a named
                            // component.
                            fallbackIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                            fallbackIntent.setComponent(null);
                            fallbackIntent.setSelector(null);
                            if (fallbackIntent.resolveActivity(packageManager) != null) {
                                context.startActivity(fallbackIntent);
                                result = true;
                            } else {
                                // With no matching app, the page's browser_fallback_url loads in
                                // this WebView. If it is absent or not http(s), result stays false.
                                String fallbackUrl = fallbackIntent.getStringExtra("browser_fallback_url");
                                if (fallbackUrl != null && URLUtil.isNetworkUrl(fallbackUrl)) {
                                    view.loadUrl(fallbackUrl);
                                    result = true;
                                }
                            }
                        } catch (URISyntaxException e) {
                            // A malformed intent: URL triggers a back press and is consumed
                            // whatever the handler answers.
                            NavigationHandler handleNavigation = navigationHandler;
                            if (handleNavigation != null) {
                                handleNavigation.handleBackPressed();
                            }
                            result = true;
                        }
                    }
                }
            }
        } else {
            // about:blank ends the flow here: the handler's back-press answer becomes the return
            // value, or true without a handler, so the blank page never loads.
            Logger.log(Logger.AnalyticsLogger, TAG, "handleOverrideUrlLoading, url == UrlBuilder.REDIRECT_URL, " + url, (Throwable) null, 4);
            NavigationHandler handleNavigation = navigationHandler;
            if (handleNavigation != null) {
                result = handleNavigation.handleBackPressed();
            } else {
                result = true;
            }
        }

        // Unhandled URLs return false so the WebView loads them; the base hook is called, but its
        // value is not used.
        if (!result) {
            super.handleUrlOverride(view, url);
            return false;
        } else {
            return result;
        }
    }

    public UrlLoadingWebViewClient() {
        this.navigationHandler = null;
    }

    public UrlLoadingWebViewClient(NavigationHandler navigationHandler) {
        this.navigationHandler = navigationHandler;
    }

}
