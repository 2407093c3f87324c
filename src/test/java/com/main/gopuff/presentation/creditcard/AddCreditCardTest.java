package com.main.gopuff.presentation.creditcard;

import static com.main.gopuff.UserScreens.app;
import static com.main.gopuff.UserScreens.await;
import static com.main.gopuff.UserScreens.idle;
import static com.main.gopuff.UserScreens.signIn;
import static com.main.gopuff.UserScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.main.gopuff.R;
import com.main.gopuff.data.entity.PaymentMethodEntity;
import com.main.gopuff.presentation.common.activities.TabsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

/**
 * The add-card screen as its link (the page's payment_add) opens it from the tabs: the user types a card and
 * saves it (the field's spaces are not sent); Braintree tokenises it at the gateway the backend's client token names, and the card is saved at the
 * backend and handed back with the link's reason.
 */
@RunWith(RobolectricTestRunner.class)
public class AddCreditCardTest {

    @Test
    public void aTypedCardIsTokenisedSavedAndHandedBackWithTheLinksReason() throws Exception {
        AddCreditCardActivity screen = open("+12015550190").get();
        PaymentMethodEntity saved = saveAmex(screen);

        assertEquals("checkout", saved.reason);
        assertEquals("0005", saved.getNumber());
        assertEquals(PaymentMethodEntity.CardType.AMERICAN_EXPRESS, saved.cardType);
        assertEquals(Collections.singletonList(saved), app().component.cardsServiceProvider.get().getCards().blockingGet());
    }

    @Test
    public void afterARotationAndBackTheRetainedFormStillSavesTheCard() throws Exception {
        ActivityController<AddCreditCardActivity> controller = open("+12015550191");
        controller.recreate();
        AddCreditCardActivity screen = controller.get();
        screen.onBackPressed();
        idle();

        assertEquals("0005", saveAmex(screen).getNumber());
    }

    @Test
    public void aDigitTypedAfterDeletingTheSeparatorAndYearStartsANewYear() throws Exception {
        EditText expiry = open("+12015550192").get().findViewById(R.id.edit_text_expire_date);
        expiry.setText("12/25");
        expiry.getText().delete(2, 5);
        assertEquals("12", expiry.getText().toString());
        expiry.append("3");

        assertEquals("12/3", expiry.getText().toString());
        // The field draws its state stroke itself.
        assertFalse(((View) expiry.getParent()).willNotDraw());
    }

    /** Signs in and opens the screen as the tabs do for the page's link. */
    private static ActivityController<AddCreditCardActivity> open(String phone) throws Exception {
        signIn(phone);
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("gopuff://open/add_card?reason=checkout"))).setup().get();
        idle();
        return Robolectric.buildActivity(AddCreditCardActivity.class, started(tabs, AddCreditCardActivity.class)).setup();
    }

    /** Types an Amex, saves it and returns the card the screen hands back. */
    private static PaymentMethodEntity saveAmex(AddCreditCardActivity screen) throws Exception {
        ((EditText) screen.findViewById(R.id.edit_text_card_number)).setText("378282246310005");
        ((EditText) screen.findViewById(R.id.edit_text_expire_date)).setText("12/30");
        ((EditText) screen.findViewById(R.id.edit_text_cvv_code)).setText("1234");
        ((EditText) screen.findViewById(R.id.edit_text_zip_code)).setText("19104");
        screen.findViewById(R.id.button_save).performClick();
        await(() -> shadowOf(screen).getResultIntent() != null);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return shadowOf(screen).getResultIntent().getParcelableExtra("com.main.gopuff.new_credit_card");
    }
}
