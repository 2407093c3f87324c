/*
 * Deletes the cache directory of HTML in-app message assets, as a task run through the shared
 * INSTANCE. The directory is located from the activity that the in-app message manager singleton
 * currently holds.
 */
package inappmessage.dismiss;

import android.app.Activity;

import com.appboy.support.AppboyFileUtils;
import com.appboy.support.WebContentUtils;
import com.appboy.ui.inappmessage.AppboyInAppMessageManager;
import com.appboy.ui.inappmessage.listeners.AppboyInAppMessageViewLifecycleListener;

public final class HtmlCacheCleaner implements Runnable {
    public static final HtmlCacheCleaner INSTANCE = new HtmlCacheCleaner();

    @Override // java.lang.Runnable
    public final void run() {
        String tag = AppboyInAppMessageViewLifecycleListener.TAG;
        Activity activity = AppboyInAppMessageManager.getInstance().mActivity;
        // Without a current activity there is no context to find the directory, so the run does
        // nothing.
        if (activity != null) {
            AppboyFileUtils.deleteFileOrDirectory(WebContentUtils.getHtmlInAppMessageAssetCacheDirectory(activity));
        }
    }
}
