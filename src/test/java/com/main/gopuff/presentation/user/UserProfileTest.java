/*
 * Opens the profile screen the way a link reaches it. The tabs activity handles an ACTION_VIEW
 * profile link and starts the container, which is then built from that intent. takeAvatarPhoto
 * clicks the avatar, picks take-photo in the dialog, and answers the camera request with a 4x4
 * bitmap. The first test checks the loaded fields and that the avatar ends up at a backend URL.
 * The second revokes the session on the server first, so the upload meets the not-authorized
 * dialog, which clears the local session and leads to login.
 */
package com.main.gopuff.presentation.user;

import static com.main.gopuff.TestGoPuffApplication.backend;
import static com.main.gopuff.UserScreens.app;
import static com.main.gopuff.UserScreens.idle;
import static com.main.gopuff.UserScreens.signIn;
import static com.main.gopuff.UserScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.main.gopuff.R;
import com.main.gopuff.data.entity.request.AddNewCardParams;
import com.main.gopuff.presentation.common.activities.FragmentContainerActivity;
import com.main.gopuff.presentation.common.activities.TabsActivity;
import com.main.gopuff.presentation.login.LoginFlowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.account.flow.AuthRepository;

/**
 * The profile screen in the fragment container, as its link opens it from the tabs;
 * a new avatar taken with the camera (the camera's picture is the test's); a session the server
 * revoked meets the not-authorized guard.
 */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {
    private final AuthRepository auth = app().component.usersRepositoryProvider.get();
    private FragmentContainerActivity profile;

    /**
     * idle() runs after each build, so the tabs can start the container and the container can
     * finish loading before any view is read.
     */
    private void openProfile() {
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("gopuff://open/profile"))).setup().get();
        idle();
        profile = Robolectric.buildActivity(FragmentContainerActivity.class, started(tabs, FragmentContainerActivity.class)).setup().get();
        idle();
    }

    private void takeAvatarPhoto() {
        profile.findViewById(R.id.image_avatar).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_take_photo).performClick();
        // Recorded as a request for a result, so receiveResult can hand the picture back to the
        // profile screen as the camera's answer.
        ShadowActivity.IntentForResult camera = shadowOf(profile).getNextStartedActivityForResult();
        // The picture goes in the "data" extra, where a camera thumbnail result carries it.
        Intent picture = new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        shadowOf(profile).receiveResult(camera.intent, Activity.RESULT_OK, picture);
        idle();
    }

    @Test
    public void theProfileLoadsWithItsSubscriptionBannerAndTakesANewAvatar() throws Exception {
        signIn("+12015550180");
        // The subscription phrase and the card are stored before the screen opens, so its first
        // load already sees them.
        backend.addPhrase("subscription", "Free delivery");
        app().component.cardsServiceProvider.get().createCreditCard(new AddNewCardParams(new AddNewCardParams.Card("tokencc_1", "{}"))).blockingGet();
        openProfile();
        // The signed-in number is shown in its formatted display form.
        assertEquals("+1 201-555-0180", ((TextView) profile.findViewById(R.id.text_phone_number)).getText().toString());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.subscription_banner).getVisibility());
        assertEquals("Free delivery", ((TextView) profile.findViewById(R.id.fam_message)).getText().toString());

        takeAvatarPhoto();
        // The new avatar URL points under the backend's avatars path, which shows the photo was
        // uploaded rather than kept locally.
        assertTrue(auth.userService.getCurrentUser().blockingGet().avatar.startsWith(backend.url() + "avatars/"));
    }

    @Test
    public void aRevokedSessionShowsTheNotAuthorizedDialogWhichLeadsToTheLogin() throws Exception {
        signIn("+12015550181");
        // Ends the session on the server only, while the local session manager still holds the
        // token, so the next authorized call is refused.
        auth.userService.logout("Token token=" + auth.sessionManager.authToken).blockingAwait();
        openProfile();
        takeAvatarPhoto();
        assertEquals(profile.getString(R.string.common_error_not_authorized),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_message)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        idle();
        // Confirming the not-authorized dialog drops the local session as well; started() then
        // looks up the intent the profile started for the login flow.
        assertFalse(auth.sessionManager.hasSession());
        started(profile, LoginFlowActivity.class);
    }
}
