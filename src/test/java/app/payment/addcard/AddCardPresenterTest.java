/*
 * Tests the add-card presenters without their screen, using a proxy view that records every call
 * as an array holding the method name followed by its arguments. The shown list is shared by every
 * view a test creates, so indexes into it count all view calls in order, including ones the
 * assertions do not check. AddCardPresenter gets a SplitFlag whose treatment is fixed per test,
 * which decides whether the form also requires name and address fields.
 */
package app.payment.addcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.braintreepayments.api.exceptions.ErrorWithResponse;
import com.main.gopuff.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.account.flow.PaymentMethodRepository;
import app.analytics.event.ApplicationEventManager;
import app.analytics.event.CalculationMode;
import app.attribution2.CardFormValidator;
import app.attribution2.CardUtil;
import app.featureflags.SplitFlag;

/**
 * The add-card screen's rules (the screen itself: AddCreditCardTest): Braintree's errors, the name-and-address
 * split, the detected card type, driven with a view that records what the presenters show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddCardPresenterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object[]> shown = new ArrayList<>();

    /** A view that records each call with its arguments, the method name first. */
    private <V> V view(Class<V> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // getViewContext is answered and not recorded, so presenters can read resources
            // without adding entries.
            if (method.getName().equals("getViewContext")) return context;
            // args is null for a method with no parameters, hence the empty array.
            List<Object> call = new ArrayList<>(Arrays.asList(args == null ? new Object[0] : args));
            call.add(0, method.getName());
            shown.add(call.toArray());
            // Every other method returns null, so the proxy suits only view methods returning void
            // or objects; a primitive return type would fail on unboxing.
            return null;
        }));
    }

    private AddCardPresenter presenter(PaymentMethodRepository cards, String nameAndAddressTreatment) {
        return new AddCardPresenter(context, cards, new CardFormValidator(context, new CardUtil()), new ApplicationEventManager(new EventBus()),
                new SplitFlag((name, attributes) -> nameAndAddressTreatment, "credit_card_name_address_required"));
    }

    @Test
    public void braintreeFieldErrorIsShownElseTheGeneralMessage() throws Exception {
        AddCardPresenter presenter = presenter(new PaymentMethodRepository(context, null, null, null), "off");
        CardPaymentView view = view(CardPaymentView.class);
        presenter.attachView(view);

        presenter.getErrorListener().onError(new ErrorWithResponse(422, "{\"error\":{\"message\":\"Credit card is invalid\"},"
                + "\"fieldErrors\":[{\"field\":\"creditCard\",\"fieldErrors\":[{\"field\":\"number\",\"message\":\"Credit card number is invalid\"}]}]}"));
        presenter.getErrorListener().onError(new RuntimeException("offline"));

        // Indexes 1 and 3 rest on each error producing exactly two recorded calls, with the
        // message as the first argument of the second.
        assertEquals("Credit card number is invalid", shown.get(1)[1]);
        assertEquals(context.getString(R.string.error_message_add_credit_card_problem), shown.get(3)[1]);
    }

    @Test
    public void nameAndAddressSplitAddsFourFieldsTheFormNeeds() {
        AddCardPresenter presenter = presenter(new PaymentMethodRepository(context, null, null, null), "on");
        for (String field : Arrays.asList("cvv", "zip", "expire.date", "number")) {
            // Marks the four basic card fields valid under their validator keys.
            presenter.getValidationResults().put("credit.cart.validator." + field, true);
        }

        assertEquals(CalculationMode.Extended, presenter.getScreenType());
        // With the split on, the map holds eight keys: the four set above plus four more not
        // marked valid, so isFormValid is false.
        assertEquals(8, presenter.getValidationResults().size());
        assertFalse(presenter.isFormValid());
    }

    @Test
    public void detectedCardTypeSelectsItsIcon() {
        DetermineCardPresenter presenter = new DetermineCardPresenter(new ApplicationEventManager(new EventBus()), () -> false);
        CreditCardView view = view(CreditCardView.class);
        presenter.attachView(view);

        presenter.updateCardType("4111111111111111");
        presenter.updateCardType("9999");

        // The 16-digit number starting with 4 selects the ic_visa icon, while 9999 records no call
        // at all, leaving a single entry.
        assertEquals(1, shown.size());
        assertTrue(Arrays.equals(new Object[]{"selectCardTypeIndex", R.mipmap.ic_visa}, shown.get(0)));
    }
}
