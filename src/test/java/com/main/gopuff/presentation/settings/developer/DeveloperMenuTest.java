/*
 * Exercises the developer menu and the screens its buttons open, starting from an unlocked menu.
 * openMenu sets the stored enabled flag directly and then goes through the settings screen;
 * openFromMenu builds whatever screen a menu button starts. The URL and configuration screens end
 * in a restart dialog. confirmRestart installs a SecurityManager whose exit check throws, so the
 * restart's process exit becomes a caught exception and the test keeps running. The tests then
 * read the stores from the app component, the logger adapter, and the script each web-action card
 * sends to the command screen.
 */
package com.main.gopuff.presentation.settings.developer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.flow.LogMessageAdapter;
import app.navigation.Screen;
import app.navigation.ViewMode;

import com.main.gopuff.GoPuffApplication;
import com.main.gopuff.R;
import com.main.gopuff.UserScreens;
import com.main.gopuff.presentation.common.activities.FragmentContainerActivity;
import com.main.gopuff.presentation.common.activities.TabsActivity;
import com.main.gopuff.presentation.settings.SettingsTest;
import com.main.gopuff.presentation.settings.developer.testlocations.TestLocationsActivity;
import com.main.gopuff.presentation.settings.developer.web.WebActionsDebugMenuActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** The developer menu, unlocked, opens its screens from settings; URL and configuration overrides, the logger screen, the web action cards. */
@RunWith(RobolectricTestRunner.class)
public class DeveloperMenuTest {

    /**
     * Cast to the app class to reach its component, which holds the URL, settings and developer
     * stores read in the assertions.
     */
    private final GoPuffApplication app = (GoPuffApplication) RuntimeEnvironment.getApplication();

    private static void idle() {
        // Runs every main-looper task that is due now, without moving the clock forward.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms the restart dialog; the restart ends the process, where the test stops it. */
    private static void confirmRestart() {
        // Saved so that the finally block restores it, and the exit override never outlives this
        // call even if the click throws something else.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Left empty so that every other permission check passes, including the one
            // System.setSecurityManager makes when the previous manager is restored.
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            // System.exit consults checkExit first, so throwing here stops the restart from ending
            // the test process.
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        // The exit can come from the click or from the queued work idle() runs; either way it is
        // caught, and a confirm that never exits passes through too.
        try {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        } catch (SecurityException restarted) {
        } finally {
            System.setSecurityManager(previous);
        }
    }

    @Before
    public void signIn() throws Exception {
        UserScreens.signIn("+15550720");
    }

    /**
     * The developer menu as a signed-in user of this build reaches it: unlocked (the flag stored as the unlock
     * stores it), from the tabs' settings screen.
     */
    public static DeveloperSettingsActivity openMenu() {
        // Stores the same flag the hold-and-word unlock stores, so the developer button in
        // settings is already visible.
        UserScreens.app().component.developerSettingsProvider.get().setEnabled(true);
        FragmentContainerActivity settings = SettingsTest.openFromTheTabs();
        settings.findViewById(R.id.button_developer_settings).performClick();
        return Robolectric.buildActivity(DeveloperSettingsActivity.class,
                UserScreens.started(settings, DeveloperSettingsActivity.class)).setup().get();
    }

    /** The screen the developer menu's button opens. */
    private static <T extends android.app.Activity> T openFromMenu(int button, Class<T> screen) {
        // Each call builds a new settings screen and a new menu, so a second call in one test
        // reads only the stored state.
        DeveloperSettingsActivity menu = openMenu();
        menu.findViewById(button).performClick();
        // Uses the intent the menu recorded for the click, so the screen is built with whatever
        // extras the button put in.
        return Robolectric.buildActivity(screen, Shadows.shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    private static String startedScreen(android.app.Activity activity) {
        // Takes the next recorded start, so it must be called once per click to keep the queue in
        // step.
        return Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void menuButtonsOpenTheirScreens() {
        DeveloperSettingsActivity activity = openMenu();
        // Both arrays are paired by index and must keep the same length and order; the image
        // download button leads to the web actions screen.
        int[] buttons = {R.id.button_eldenix_url_settings, R.id.button_configuration_settings, R.id.button_logger_settings,
                R.id.button_image_download_settings, R.id.button_lottie_example, R.id.button_test_locations};
        Class<?>[] screens = {UrlSettingsActivity.class, ConfigurationSettingsActivity.class, CustomLoggerSettingsActivity.class,
                WebActionsDebugMenuActivity.class, LottieSampleActivity.class, TestLocationsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), startedScreen(activity));
        }
    }

    @Test
    public void urlOverrideIsAppliedAndReadByTheUrlSwitcher() {
        UrlSettingsActivity activity = openFromMenu(R.id.button_eldenix_url_settings, UrlSettingsActivity.class);
        // The first row of the container holds the URL field and its error message.
        View eldenix = ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
        ((EditText) eldenix.findViewById(R.id.eldenix_url_et)).setText("https://shop.test/home");
        activity.findViewById(R.id.btn_apply).performClick();
        // Apply only opens the restart dialog; the override is checked after the dialog is
        // confirmed.
        confirmRestart();

        // After the restart, the tabs screen is started and the URL screen finishes.
        assertEquals("https://shop.test/home", app.component.urlSwitcherProvider.get().getUrl());
        assertEquals(TabsActivity.class.getName(), startedScreen(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void invalidUrlIsRefusedAndResetClearsTheOverride() {
        // Stores an override first so the reset has something to clear.
        app.component.urlStoreProvider.get().setUrl("https://shop.test/old");
        UrlSettingsActivity activity = openFromMenu(R.id.button_eldenix_url_settings, UrlSettingsActivity.class);
        View eldenix = ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
        ((EditText) eldenix.findViewById(R.id.eldenix_url_et)).setText("https://");
        ((EditText) eldenix.findViewById(R.id.eldenix_url_et)).setText("shop");
        activity.findViewById(R.id.btn_apply).performClick();
        // A refused URL shows the row's error and opens no restart dialog at all, which is why the
        // latest dialog is still null.
        assertEquals(View.VISIBLE, eldenix.findViewById(R.id.eldenix_url_error_message).getVisibility());
        assertEquals(null, ShadowDialog.getLatestDialog());

        activity.findViewById(R.id.btn_reset_defaults).performClick();
        confirmRestart();
        // Reset needs the same restart confirmation as apply; afterwards the store holds no
        // override.
        assertEquals(null, app.component.urlStoreProvider.get().getUrl());
    }

    @Test
    public void configurationOverrideIsSavedAndShown() {
        ConfigurationSettingsActivity activity = openFromMenu(R.id.button_configuration_settings, ConfigurationSettingsActivity.class);
        // The first row edits the "onboarding_type" configuration, and its option 2 stands for
        // ViewMode.Web.
        View onboarding = ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
        ((RadioGroup) onboarding.findViewById(R.id.radio_group)).check(R.id.rb_option_2);
        // The label follows the checked option at once, before anything is applied.
        assertEquals("(Web)", ((TextView) onboarding.findViewById(R.id.tv_current_config_value)).getText().toString());
        activity.findViewById(R.id.btn_apply).performClick();
        confirmRestart();
        assertEquals(ViewMode.Web, app.component.settingsStoreProvider.get().getConfig("onboarding_type"));

        // A fresh menu and screen, so the checked option and the label come from the saved value,
        // not from the previous screen's state.
        ConfigurationSettingsActivity reopened = openFromMenu(R.id.button_configuration_settings, ConfigurationSettingsActivity.class);
        View row = ((ViewGroup) reopened.findViewById(R.id.container)).getChildAt(0);
        assertEquals(R.id.rb_option_2, ((RadioGroup) row.findViewById(R.id.radio_group)).getCheckedRadioButtonId());
        assertEquals("(Web)", ((TextView) row.findViewById(R.id.tv_current_config_value)).getText().toString());
    }

    @Test
    public void loggerScreenShowsTheLinesTheAppLogsAndClearsThem() throws Exception {
        CustomLoggerSettingsActivity activity = openFromMenu(R.id.button_logger_settings, CustomLoggerSettingsActivity.class);
        LogMessageAdapter adapter = (LogMessageAdapter) ((RecyclerView) activity.findViewById(R.id.logs_container)).getAdapter();
        // Log lines reach the adapter asynchronously; each poll advances the clock one second,
        // then looks for the line the screen logs when it is created.
        UserScreens.await(() -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            return adapter.items.stream().anyMatch(line -> String.valueOf(line).contains("CustomLoggerSettingsActivity created"));
        });

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
        idle();
        // The started intent wraps the share intent under EXTRA_INTENT, as a chooser intent does;
        // the shared stream is the log file.
        Intent shared = Shadows.shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("app_log.txt", ((android.net.Uri) shared.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_clear));
        // Clearing is asynchronous too, so the test polls until the adapter has no items left.
        UserScreens.await(() -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            return adapter.items.isEmpty();
        });
    }

    /** Sends the card's action and returns the script the command screen is opened with. */
    private static String script(WebActionsDebugMenuActivity activity, View card, int button) {
        card.findViewById(button).performClick();
        Intent command = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Screen.COMMAND.ordinal(), command.getIntExtra("SCREEN_KEY", -1));
        return command.getBundleExtra("ARGS_KEY").getString(" com.main.gopuff.presentation.common.constants.Constants.COMMAND_KEY");
    }

    @Test
    public void eachWebActionCardBuildsItsScript() {
        WebActionsDebugMenuActivity activity = openFromMenu(R.id.button_image_download_settings, WebActionsDebugMenuActivity.class);
        ViewGroup container = activity.findViewById(R.id.container);
        View[] cards = new View[12];
        for (int i = 0; i < 12; i++) {
            // The cards sit at even child indexes, so card i is child 2*i; the twelve cards are
            // children 0 to 22.
            cards[i] = container.getChildAt(2 * i);
        }
        ((RadioGroup) cards[0].findViewById(R.id.radio_group)).check(R.id.rb_share);
        ((EditText) cards[0].findViewById(R.id.image_url)).setText("https://img.test/a.png");
        // Checking rb_share makes the script carry "share":true along with the typed URL.
        assertTrue(script(activity, cards[0], R.id.btn_send_action).contains("{\"message\":\"download_image\",\"url\":\"https://img.test/a.png\",\"share\":true}"));
        ((CheckBox) cards[1].findViewById(R.id.prompt_checkbox)).setChecked(true);
        assertTrue(script(activity, cards[1], R.id.btn_send_action).contains("{\"message\":\"request_geolocation\",\"prompt\":true"));
        ((EditText) cards[2].findViewById(R.id.text)).setText("hello");
        assertTrue(script(activity, cards[2], R.id.btn_send_action).contains("\"message\":\"share\""));
        assertTrue(script(activity, cards[3], R.id.btn_send_action).contains("\"type\":\"social_sharing_methods\""));
        ((EditText) cards[4].findViewById(R.id.text)).setText("copied");
        // This card is sent with btn_copy_action rather than btn_send_action.
        assertTrue(script(activity, cards[4], R.id.btn_copy_action).contains("\"type\":\"copy_to_clipboard\""));
        ((EditText) cards[5].findViewById(R.id.key_edit_text)).setText("k");
        ((EditText) cards[5].findViewById(R.id.value_edit_text)).setText("v");
        assertTrue(script(activity, cards[5], R.id.btn_send_action).contains("\"value_bundle\":{\"k\":\"v\"}"));
        ((EditText) cards[6].findViewById(R.id.keys_edit_text)).setText("a, b");
        assertTrue(script(activity, cards[6], R.id.btn_send_action).contains("\"type\":\"value_get\""));
        ((EditText) cards[7].findViewById(R.id.keys_edit_text)).setText("a");
        assertTrue(script(activity, cards[7], R.id.btn_send_action).contains("\"type\":\"value_delete\""));
        ((EditText) cards[8].findViewById(R.id.key_edit_text)).setText("a");
        assertTrue(script(activity, cards[8], R.id.btn_send_action).contains("\"type\":\"value_exists\""));
        assertTrue(script(activity, cards[9], R.id.btn_send_action).contains("logEvent('custom_event', {int_param: 42"));
        ((EditText) cards[10].findViewById(R.id.user_property_value)).setText("gold");
        assertTrue(script(activity, cards[10], R.id.btn_send_action).contains("setUserProperty(\"test_user_property\", \"gold\")"));
        // The last card is sent with btn_apply_action.
        assertTrue(script(activity, cards[11], R.id.btn_apply_action).contains("\"action\":\"do_not_sell_data\""));

        // Reset empties the cards' inputs; the copy card's text field stands as the sample.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_reset));
        assertEquals("", ((EditText) cards[4].findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void sharingCardLeavesOutAnAssetOfAnUnknownType() {
        WebActionsDebugMenuActivity activity = openFromMenu(R.id.button_image_download_settings, WebActionsDebugMenuActivity.class);
        // Child 4 is card 2, the sharing card; with an asset type it does not know, it still sends
        // a share message but leaves the asset URL out.
        View sharing = ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(4);
        ((EditText) sharing.findViewById(R.id.asset_url)).setText("https://img.test/a.gif");
        ((EditText) sharing.findViewById(R.id.asset_type)).setText("gif");
        String script = script(activity, sharing, R.id.btn_send_action);
        assertTrue(script.contains("\"message\":\"share\""));
        assertFalse(script.contains("https://img.test/a.gif"));
    }
}
