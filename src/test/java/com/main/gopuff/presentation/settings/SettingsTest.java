/*
 * Drives the signed-in settings screen under Robolectric. Each test signs in, lets the tabs
 * activity route to Screen.SETTINGS, and builds the FragmentContainerActivity that the tabs
 * started. It then clicks real views and reads back what happened from three places: the activity
 * shadow (started activities, results), the latest dialog, and the AuthRepository (current user,
 * session). Helpers call idle() between steps so the queued work runs before anything is asserted.
 * openFromTheTabs is public and static so other test classes reach settings by the same path.
 */
package com.main.gopuff.presentation.settings;

import static com.main.gopuff.TestGoPuffApplication.backend;
import static com.main.gopuff.UserScreens.app;
import static com.main.gopuff.UserScreens.idle;
import static com.main.gopuff.UserScreens.signIn;
import static com.main.gopuff.UserScreens.smsArrives;
import static com.main.gopuff.UserScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.account.flow.AuthRepository;
import app.auth.ConfirmPhoneNumberFragment;
import app.navigation.Screen;

import com.main.gopuff.R;
import com.main.gopuff.data.entity.request.user.UpdateUserProfileParams;
import com.main.gopuff.presentation.common.activities.FragmentContainerActivity;
import com.main.gopuff.presentation.common.activities.TabsActivity;
import com.main.gopuff.presentation.settings.developer.DeveloperSettingsActivity;
import com.main.gopuff.presentation.user.ChangeEmailActivity;
import com.main.gopuff.presentation.user.ChangePhoneNumberActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

/** The settings screen as the tabs open it for Screen.SETTINGS, for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Read after each flow to check what the screens changed: the current user's phone and email,
     * and whether a session remains.
     */
    private final AuthRepository auth = app().component.usersRepositoryProvider.get();
    private FragmentContainerActivity settings;
    /**
     * Records the activities that settings starts; getNextStartedActivity and
     * getNextStartedActivityForResult take them one at a time, in order.
     */
    private ShadowActivity shadow;

    /** The settings screen the tabs open for Screen.SETTINGS. */
    public static FragmentContainerActivity openFromTheTabs() {
        // The tabs pick the screen from the "SCREEN_KEY" extra, which holds an enum ordinal, not a
        // name.
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class,
                new Intent(app(), TabsActivity.class).putExtra("SCREEN_KEY", Screen.SETTINGS.ordinal())).setup().get();
        // Runs pending work first, so that a start the tabs post from queued work is recorded
        // before started() looks it up.
        idle();
        // Robolectric does not launch started activities by itself, so the intent the tabs started
        // is fetched and built here.
        return Robolectric.buildActivity(FragmentContainerActivity.class, started(tabs, FragmentContainerActivity.class)).setup().get();
    }

    @Before
    public void openSettings() throws Exception {
        // Must come before openFromTheTabs, so the screens are built for a user who already has a
        // session.
        signIn("+12015550170");
        settings = openFromTheTabs();
        shadow = shadowOf(settings);
    }

    /** The developer menu shows once the toolbar's button is held 6 s and the secret word typed; a wrong word is refused. */
    @Test
    public void theDeveloperMenuUnlocksWithAHoldAndTheSecretWord() {
        View developer = settings.findViewById(R.id.button_developer_settings);
        assertEquals(View.GONE, developer.getVisibility());
        // This word differs from the accepted one only in case and the trailing '!', so the
        // comparison is exact and the button stays GONE.
        holdAndType("I am Groot");
        assertEquals(View.GONE, developer.getVisibility());
        holdAndType("I Am Groot!");
        assertEquals(View.VISIBLE, developer.getVisibility());
        developer.performClick();
        assertEquals(DeveloperSettingsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Sends ACTION_DOWN with no ACTION_UP, so the toggle stays pressed while the clock moves; the
     * prompt the hold opens is then filled and confirmed.
     */
    private void holdAndType(String word) {
        settings.findViewById(R.id.i_btn_enable_developer_settings)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Moves the paused main looper's clock six seconds with the finger still down, which is
        // the hold the unlock waits for.
        shadowOf(Looper.getMainLooper()).idleFor(6, TimeUnit.SECONDS);
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) prompt.findViewById(R.id.layout_custom_view_panel)).getChildAt(0)).setText(word);
        prompt.findViewById(R.id.button_positive).performClick();
        idle();
    }

    @Test
    public void settingsActionsOpenTheirScreens() {
        // Managing the subscription goes through the host's UriHandler to the tabs screen.
        settings.findViewById(R.id.button_subscribe_manage).performClick();
        // The -1 default makes a missing "SCREEN_KEY" extra fail the comparison instead of passing
        // by chance.
        Intent fam = shadow.getNextStartedActivity();
        assertEquals(TabsActivity.class.getName(), fam.getComponent().getClassName());
        assertEquals(Screen.FAM.ordinal(), fam.getIntExtra("SCREEN_KEY", -1));
    }

    private static String dialogText(int id) {
        // Reads from whichever dialog was shown last, so it must be called right after the dialog
        // under test opens.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void thePhoneChangesWithATextedCodeAndTheEmailWithAMailedOne() throws Exception {
        settings.findViewById(R.id.button_change_phone).performClick();
        // Taken as a request for a result so the same intent can be handed back to settings
        // through receiveResult.
        ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
        ChangePhoneNumberActivity phone = Robolectric.buildActivity(ChangePhoneNumberActivity.class, forResult.intent).setup().get();
        ((EditText) phone.findViewById(R.id.edit_text_phone_number)).setText("+1 201-555-0171");
        phone.findViewById(R.id.button_next).performClick();
        idle();
        // The fake backend remembers the code it generated for the number; the screen reads it
        // from the incoming SMS text and finishes without the code being typed.
        smsArrives(backend.codeSentTo("+1 201-555-0171") + " is your code");
        assertTrue(phone.isFinishing());
        assertEquals("+1 201-555-0171", auth.userService.getCurrentUser().blockingGet().phone);
        // Delivers the phone screen's result code and intent back to settings, which shows the
        // success message only after this.
        shadow.receiveResult(forResult.intent, shadowOf(phone).getResultCode(), shadowOf(phone).getResultIntent());
        assertEquals(settings.getString(R.string.success_new_phone), dialogText(R.id.text_message));

        // A user who has an email gets a code mailed to the new one.
        auth.profileSaver.accept(auth.userService.updateUserData(new UpdateUserProfileParams("ann@example.org", null, null)).blockingGet());
        settings.findViewById(R.id.button_change_email).performClick();
        // Unlike the phone change, this one is started without a result, so only the email
        // screen's own result code is checked.
        ChangeEmailActivity email = Robolectric.buildActivity(ChangeEmailActivity.class, started(settings, ChangeEmailActivity.class)).setup().get();
        ((EditText) email.findViewById(R.id.edit_text_email)).setText("ann@example.com");
        email.findViewById(R.id.button_sign_up).performClick();
        idle();
        ((EditText) email.findViewById(R.id.edit_text_confirmation_code)).setText(backend.codeSentTo("ann@example.com"));
        email.findViewById(R.id.button_confirm).performClick();
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(email).getResultCode());
        assertEquals("ann@example.com", auth.userService.getCurrentUser().blockingGet().email);
    }

    @Test
    public void theConfirmCodeStepStaysAfterARotation() {
        settings.findViewById(R.id.button_change_phone).performClick();
        ActivityController<ChangePhoneNumberActivity> phone = Robolectric.buildActivity(ChangePhoneNumberActivity.class,
                shadow.getNextStartedActivityForResult().intent).setup();
        ((EditText) phone.get().findViewById(R.id.edit_text_phone_number)).setText("+1 201-555-0172");
        phone.get().findViewById(R.id.button_next).performClick();
        idle();
        assertTrue(phone.get().getSupportFragmentManager().findFragmentById(R.id.fl_fragment_holder) instanceof ConfirmPhoneNumberFragment);
        // Destroys and rebuilds the activity as a configuration change does; the next check shows
        // the confirm-code step is restored, not reset to the number entry.
        phone.recreate();
        idle();
        assertTrue(phone.get().getSupportFragmentManager().findFragmentById(R.id.fl_fragment_holder) instanceof ConfirmPhoneNumberFragment);
    }

    @Test
    public void logoutAsksFirstThenSignsOutAndHandsOverToOnboarding() {
        settings.findViewById(R.id.btn_log_out).performClick();
        assertEquals(settings.getString(R.string.log_out_alert_message), dialogText(R.id.text_message));
        // Dismissing the confirmation must leave the session intact.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_negative).performClick();
        idle();
        assertTrue(auth.sessionManager.hasSession());

        settings.findViewById(R.id.btn_log_out).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        idle();
        assertFalse(auth.sessionManager.hasSession());
        // started() finds the intent settings started for the tabs, which must carry the
        // onboarding screen's ordinal.
        assertEquals(Screen.ONBOARDING.ordinal(), started(settings, TabsActivity.class).getIntExtra("SCREEN_KEY", -1));
    }
}
