package app.contacts.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.main.gopuff.R;
import com.main.gopuff.TestGoPuffApplication;
import com.main.gopuff.UserScreens;
import com.main.gopuff.presentation.referral.TextFriendsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cart.web.ShopTab;

/** D5: the referral screen, opened by the shop page, sends the referral code to the chosen contacts in an SMS with the server's message. */
@RunWith(RobolectricTestRunner.class)
public class ReferralSmsTest {
    @Test
    public void opensAnSmsToTheChosenContactsWithTheServersMessage() throws Exception {
        ShopTab.signIn("+15550500");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        ShopTab tab = new ShopTab(new Intent(Intent.ACTION_MAIN));
        tab.loaded();
        // The shop page asks for contacts to send its referral code to.
        tab.post("{\"message\":\"select_contacts\",\"code\":\"CODE1\"}");
        UserScreens.await(() -> shadowOf(tab.activity).peekNextStartedActivity() != null);
        TextFriendsActivity screen = Robolectric.buildActivity(TextFriendsActivity.class,
                UserScreens.started(tab.activity, TextFriendsActivity.class)).setup().get();
        ContactSearchPresenter presenter = screen.getTextFriendsPresenter();
        presenter.addSelectedContact(new Contact("Bo", "+15550111", "mobile: +15550111", "Bo"), "Bo");
        presenter.addSelectedContact(new Contact("Bo", "+15550112", "home: +15550112", "Bo"), "Bo");
        new CheckAllRunnable(screen).run();
        TextFriendsActivity.getBinding(screen).viewContacts.setItemChecked(1, true);
        new ContactItemClickListener(screen).onItemClick(null, null, 1, 1);

        screen.findViewById(R.id.btn_send_hookups).performClick();
        UserScreens.await(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent sms = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto: +15550111, +15550112", sms.getDataString());
        assertEquals("Invitation sent to 3 friends", sms.getStringExtra("sms_body"));
        assertEquals("CODE1", TestGoPuffApplication.backend.codeSentTo("+15550112"));
    }
}
