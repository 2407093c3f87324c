/*
 * Opens a URI in a Custom Tabs browser and falls back to a callback when no such browser is found.
 * The package is chosen by listing activities that handle a generic web VIEW intent, keeping those
 * whose package also offers the Custom Tabs service, and picking one. The choice is stored in
 * CustomTabsPackageHelper.cachedPackageName and reused by later calls. A null result leaves the
 * cache null, so discovery runs again on the next call while no package qualifies.
 */
package app.customtabs;

import androidx.browser.customtabs.CustomTabsIntent;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import app.attribution2.CustomTabsCallbackImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CustomTabsLauncher {

    /**
     * Marker type; openUrl casts it to CustomTabsCallbackImpl to open the URI without a tab.
     */
    public interface FallbackCallback {
    }

    /**
     * context, customTabsIntent and uri must be non-null. fallbackCallback is used only when no
     * package is found and must then be a CustomTabsCallbackImpl.
     */
    public static final void openUrl(Context context, CustomTabsIntent customTabsIntent, Uri uri, FallbackCallback fallbackCallback) {

        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(customTabsIntent, "customTabsIntent");
        Intrinsics.checkParameterIsNotNull(uri, "uri");

        Intrinsics.checkParameterIsNotNull(context, "context");
        String packageName = CustomTabsPackageHelper.cachedPackageName;

        if (packageName == null) {
            PackageManager packageManager = context.getPackageManager();
            String actionName = "android.intent.action.VIEW";
            // The generic web URL serves only to find which apps handle ordinary browsing.
            Intent activityIntent = new Intent(actionName, Uri.parse("http://www.example.com"));

            ActivityInfo activityInfo;
            ResolveInfo resolveInfo = packageManager.resolveActivity(activityIntent, 0);
            // The default handler's package, or null when resolution fails or has no activity
            // info; it is preferred later when several packages qualify.
            String defaultBrowserName = (resolveInfo == null || (activityInfo = resolveInfo.activityInfo) == null) ? null : activityInfo.packageName;

            List<ResolveInfo> resolvedActivityList = packageManager.queryIntentActivities(activityIntent, 0);
            ArrayList packagesSupportingCustomTabs = new ArrayList();
            Intrinsics.checkExpressionValueIsNotNull(resolvedActivityList, "resolvedActivityList");
            Iterator iterator = resolvedActivityList.iterator();

            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                ResolveInfo info = (ResolveInfo) iterator.next();
                Intent serviceIntent = new Intent();
                serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
                serviceIntent.setPackage(info.activityInfo.packageName);
                // An app qualifies only if its own package also exposes the Custom Tabs service
                // action.
                if (packageManager.resolveService(serviceIntent, 0) != null) {
                    String infoPackageName = info.activityInfo.packageName;
                    Intrinsics.checkExpressionValueIsNotNull(infoPackageName, "info.activityInfo.packageName");
                    packagesSupportingCustomTabs.add(infoPackageName);
                }
            }

            String selectedPackage;
            if (!packagesSupportingCustomTabs.isEmpty()) {
                // With exactly one supporting package it is used directly, without consulting the
                // default.
                if (packagesSupportingCustomTabs.size() == 1) {
                    selectedPackage = (String) packagesSupportingCustomTabs.get(0);
                } else {
                    // The default browser is chosen only if it is named, supports Custom Tabs, and
                    // no app declares specialized handlers for the intent; otherwise the fixed
                    // browser packages are tried in the order listed.
                    if (!TextUtils.isEmpty(defaultBrowserName) && !hasSpecializedHandlerIntents(context, activityIntent) && packagesSupportingCustomTabs.contains(defaultBrowserName)) {
                        selectedPackage = defaultBrowserName;
                    } else if (packagesSupportingCustomTabs.contains("com.android.chrome")) {
                        selectedPackage = "com.android.chrome";
                    } else if (packagesSupportingCustomTabs.contains("com.chrome.beta")) {
                        selectedPackage = "com.chrome.beta";
                    } else if (packagesSupportingCustomTabs.contains("com.chrome.dev")) {
                        selectedPackage = "com.chrome.dev";
                    } else if (packagesSupportingCustomTabs.contains("com.google.android.apps.chrome")) {
                        selectedPackage = "com.google.android.apps.chrome";
                    } else {
                        // Several supporting packages but none matching gives null, which leads to
                        // the fallback.
                        selectedPackage = null;
                    }
                }
            } else {
                selectedPackage = null;
            }

            // The cache is a static field shared by all callers and is not cleared here, so once a
            // package is cached, later installs or removals are not noticed.
            CustomTabsPackageHelper.cachedPackageName = selectedPackage;
        }

        String launchPackage = CustomTabsPackageHelper.cachedPackageName;
        if (launchPackage == null) {
            ((CustomTabsCallbackImpl) fallbackCallback).openUri(context, uri);
        } else {
            customTabsIntent.intent.putExtra("android.intent.extra.REFERRER", Uri.parse(new StringBuilder("android-app://").append(context.getPackageName()).toString()));
            // These calls mutate customTabsIntent.intent in place, so the caller's intent keeps this
            // package and data afterwards.
            customTabsIntent.intent.setPackage(launchPackage);
            customTabsIntent.intent.setData(uri);
            Intent intent = customTabsIntent.intent;
            context.startActivity(intent, null);
        }
    }

    // True when some handler of the intent declares a filter with both data authorities and data paths.
    private static boolean hasSpecializedHandlerIntents(Context context, Intent intent) {
        try {
            // 64 requests the resolved intent filters
            List<ResolveInfo> handlers = context.getPackageManager().queryIntentActivities(intent, 64);
            if (handlers.size() == 0) {
                return false;
            }
            Intrinsics.checkExpressionValueIsNotNull(handlers, "handlers");
            for (ResolveInfo handler : handlers) {
                IntentFilter filter = handler.filter;
                if (filter == null || filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0 || handler.activityInfo == null) {
                    continue;
                }
                return true;
            }
        } catch (RuntimeException exception) {
            // A RuntimeException from the package query is logged and treated as having no
            // specialized handler.
            Log.e(CustomTabsPackageHelper.logTag, "Runtime exception while getting specialized handlers");
        }
        return false;
    }
}
