/*
 * Signs in, grants the contacts permission and replaces the contacts provider with one that always
 * returns three fixed phone rows, then has the shop page ask for contacts. The referral screen is
 * built from the activity the tab started and its list is narrowed by a search. One contact is
 * chosen and sent, and the test checks the SMS intent and that the backend recorded the page's
 * referral code for that number.
 */
package app.contacts.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.main.gopuff.R;
import com.main.gopuff.TestGoPuffApplication;
import com.main.gopuff.UserScreens;
import com.main.gopuff.presentation.referral.TextFriendsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import app.cart.web.ShopTab;

/**
 * The referral screen, opened by the shop page, lists the phone book, finds a contact by part of its name, and
 * sends the referral code to the chosen one in an SMS with the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferralSmsTest {
    @Test
    public void opensAnSmsToTheChosenContactsWithTheServersMessage() throws Exception {
        ShopTab.signIn("+15550500");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // registerProviderInternal makes this provider answer every query on the ContactsContract
        // authority.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                // data1 and data2 are the number and phone type columns of ContactsContract's data
                // rows; the query ignores its uri, projection, selection and order, so any
                // filtering seen later happens inside the app.
                MatrixCursor phoneBook = new MatrixCursor(new String[]{"_id", "display_name", "data1", "data2"});
                phoneBook.addRow(new Object[]{1, "Ann Lee", "+15550111", 2});
                phoneBook.addRow(new Object[]{2, "Bo Park", "+15550113", 1});
                phoneBook.addRow(new Object[]{3, "Dana Whitfield", "+15550112", 2});
                return phoneBook;
            }

            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        ShopTab tab = new ShopTab(new Intent(Intent.ACTION_MAIN));
        tab.loaded();
        // The shop page asks for contacts to send its referral code to.
        tab.post("{\"message\":\"select_contacts\",\"code\":\"CODE1\"}");
        UserScreens.await(() -> shadowOf(tab.activity).peekNextStartedActivity() != null);
        TextFriendsActivity screen = Robolectric.buildActivity(TextFriendsActivity.class,
                UserScreens.started(tab.activity, TextFriendsActivity.class)).setup().get();
        UserScreens.idle();
        ListView contacts = TextFriendsActivity.getBinding(screen).viewContacts;
        assertEquals(3, contacts.getAdapter().getCount());
        // With three rows, the empty view stays invisible.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.text_empty_view).getVisibility());

        ((EditText) screen.findViewById(R.id.text_search)).setText("dana");
        assertEquals(1, contacts.getAdapter().getCount());
        // The row is checked on the list and the click listener is called by hand with a null
        // view, in place of a tap.
        contacts.setItemChecked(0, true);
        new ContactItemClickListener(screen).onItemClick(contacts, null, 0, 0);
        screen.findViewById(R.id.btn_send_hookups).performClick();
        UserScreens.await(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent sms = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The data is "smsto:" followed by a space and the chosen number.
        assertEquals("smsto: +15550112", sms.getDataString());
        // The body is the server's message for the referral, counting one friend.
        assertEquals("Invitation sent to 1 friend", sms.getStringExtra("sms_body"));
        // The backend holds the page's code under the chosen contact's number.
        assertEquals("CODE1", TestGoPuffApplication.backend.codeSentTo("+15550112"));
    }
}
