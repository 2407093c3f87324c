/*
 * Publishes launcher shortcuts for signed-in users and clears them on sign-out. updateShortcuts
 * either removes every dynamic shortcut or builds a profile shortcut and a search shortcut, each
 * opening TabsActivity with an action string and a deep link from buildDeepLink. The
 * ShortcutManager system service is looked up lazily through getShortcutManager, so constructing
 * the controller does not touch the service.
 */
package app.shortcuts;

import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;

import com.main.gopuff.R;
import com.main.gopuff.presentation.common.activities.TabsActivity;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class ShortcutController {

    public final Context context;
    /**
     * Holds the ShortcutManager lookup set up in the constructor; it runs on the first getValue
     * call and the result is reused afterwards.
     */
    public final Lazy shortcutManager;

    public final void updateShortcuts(boolean isLoggedIn) {
        // Signing out removes every dynamic shortcut this app has published, not only the two
        // added below.
        if (!isLoggedIn) {
            getShortcutManager().removeAllDynamicShortcuts();
            return;
        }
        ShortcutInfo profileShortcut = new ShortcutInfo.Builder(context, SHORTCUT_ID_PROFILE)
                .setIcon(Icon.createWithResource(context, R.mipmap.ic_shortcut_profile))
                .setDisabledMessage(context.getString(R.string.message_shortcut_disabled))
                .setLongLabel(context.getString(R.string.label_profile))
                .setShortLabel(context.getString(R.string.label_profile))
                .setRank(1)
                .setIntent(
                        new Intent(
                                context.getString(R.string.action_profile),
                                buildDeepLink(URI_PROFILE_PATH),
                                context,
                                TabsActivity.class
                        )
                )
                .build();
        // addDynamicShortcuts replaces a shortcut that has the same id, so calling
        // updateShortcuts(true) again updates these two entries instead of duplicating them.
        getShortcutManager().addDynamicShortcuts(CollectionsKt.listOf(profileShortcut));
        ShortcutInfo searchShortcut = new ShortcutInfo.Builder(context, SHORTCUT_ID_SEARCH)
                .setIcon(Icon.createWithResource(context, R.mipmap.ic_shortcut_search))
                .setDisabledMessage(context.getString(R.string.message_shortcut_disabled))
                .setLongLabel(context.getString(R.string.search))
                .setShortLabel(context.getString(R.string.search))
                .setRank(2)
                .setIntent(
                        new Intent(
                                context.getString(R.string.action_search),
                                buildDeepLink(URI_SEARCH_PATH),
                                context,
                                TabsActivity.class
                        )
                )
                .build();
        getShortcutManager().addDynamicShortcuts(CollectionsKt.listOf(searchShortcut));
    }

    public ShortcutController(Context context) {
        this.context = context;
        shortcutManager = LazyKt.lazy(new Function0<ShortcutManager>() {
            @Override
            public ShortcutManager invoke() {
                return (ShortcutManager) ShortcutController.this.context.getSystemService(ShortcutManager.class);
            }
        });
    }

    public final Uri buildDeepLink(String path) {
        return new Uri.Builder()
                .scheme(URI_SCHEME)
                .authority(URI_HOST)
                .appendPath(path)
                .build();
    }

    public final ShortcutManager getShortcutManager() {
        return (ShortcutManager) shortcutManager.getValue();
    }

    private static final String URI_SCHEME = "sampleapp";
    private static final String URI_HOST = "open";
    private static final String URI_SEARCH_PATH = "search";
    private static final String URI_PROFILE_PATH = "profile";

    private static final String SHORTCUT_ID_PROFILE = "profile_id";
    private static final String SHORTCUT_ID_SEARCH = "search_id";
}
