package com.main.gopuff.presentation.creditcard;

import static com.main.gopuff.UserScreens.app;
import static com.main.gopuff.UserScreens.idle;
import static com.main.gopuff.UserScreens.signIn;
import static com.main.gopuff.UserScreens.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.braintreepayments.api.models.CardNonce;
import com.main.gopuff.R;
import com.main.gopuff.data.entity.PaymentMethodEntity;
import com.main.gopuff.presentation.common.activities.TabsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.payment.addcard.AddCardPresenter;
import app.payment.addcard.AddCreditCardFragment;

/**
 * E1: the add-card screen as its link (the page's payment_add) opens it from the tabs. Braintree
 * can't be reached from a test: the test hands the screen's presenter the device data and nonce
 * that tokenising would give; the card is saved at the backend and handed back with the link's reason.
 */
@RunWith(RobolectricTestRunner.class)
public class AddCreditCardTest {

    @Test
    public void aTokenisedCardIsSavedAndHandedBackWithTheLinksReason() throws Exception {
        signIn("+12015550190");
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("gopuff://open/add_card?reason=checkout"))).setup().get();
        idle();
        AddCreditCardActivity screen = Robolectric.buildActivity(AddCreditCardActivity.class, started(tabs, AddCreditCardActivity.class)).setup().get();
        AddCardPresenter presenter = ((AddCreditCardFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.fl_fragment_holder)).addNewCardPresenter;

        presenter.getDeviceDataListener().setDeviceData("{\"correlation_id\":\"c1\"}");
        presenter.getNonceListener().onPaymentMethodNonceCreated(CardNonce.fromJson(
                "{\"creditCards\":[{\"nonce\":\"tokencc_1\",\"description\":\"ending in 11\",\"details\":{\"cardType\":\"Visa\",\"lastTwo\":\"11\",\"lastFour\":\"1111\"}}]}"));
        idle();

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        PaymentMethodEntity saved = shadowOf(screen).getResultIntent().getParcelableExtra("com.main.gopuff.new_credit_card");
        assertEquals("checkout", saved.reason);
        assertEquals(Collections.singletonList(saved), app().component.cardsServiceProvider.get().getCards().blockingGet());
    }
}
