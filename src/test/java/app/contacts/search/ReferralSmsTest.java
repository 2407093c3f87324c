package app.contacts.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.SparseBooleanArray;

import com.main.gopuff.data.entity.request.user.TrialSignInParams;
import com.main.gopuff.data.entity.trial.ReferralCodeParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;

import app.account.flow.TrialSessionConsumer;
import app.auth.AuthTestBed;

/** D5: the chosen contacts get the referral message in an SMS to all of their numbers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReferralSmsTest {
    private final AuthTestBed bed = new AuthTestBed();

    @After
    public void close() {
        bed.close();
    }

    @Test
    public void opensAnSmsToTheChosenContactsWithTheServersMessage() {
        long userId = bed.signIn("+15550500").user.id;
        bed.trial.signIn(new TrialSignInParams(bed.sessionManager.authToken, "storefront", bed.sessionManager.userId))
                .subscribe(new TrialSessionConsumer(bed.authRepository));
        Activity activity = Robolectric.setupActivity(Activity.class);
        ReferralView view = (ReferralView) Proxy.newProxyInstance(ReferralView.class.getClassLoader(),
                new Class<?>[]{ReferralView.class}, (proxy, method, args) -> method.getName().equals("getViewContext") ? activity : null);
        ContactSearchPresenter presenter = new ContactSearchPresenter(bed.authRepository, bed.trial);
        presenter.setView(view);
        presenter.addSelectedContact(new Contact("Bo", "+15550111", "mobile: +15550111", "Bo"), "");
        presenter.addSelectedContact(new Contact("Bo", "+15550112", "home: +15550112", "Bo"), "");
        presenter.addSelectedContact(new Contact("Cy", "+15550113", "work: +15550113", "Cy"), "Bo");
        SparseBooleanArray checked = new SparseBooleanArray();
        checked.put(0, true);
        checked.put(1, true);
        presenter.updateSelection(checked);

        presenter.getTrialGopuffService().sendHookups(new ReferralCodeParams(new ArrayList<>(presenter.selectedNumbers),
                new ArrayList<>(presenter.getSelectedNames()), "CODE1", userId)).subscribe(new SmsSendCallback(view, view, presenter));

        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto: +15550111, +15550112", sms.getDataString());
        assertEquals("Invitation sent to 3 friends", sms.getStringExtra("sms_body"));
        assertEquals("CODE1", bed.backend.codeSentTo("+15550112"));
    }
}
