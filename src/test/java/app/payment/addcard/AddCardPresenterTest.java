package app.payment.addcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.braintreepayments.api.exceptions.ErrorWithResponse;
import com.braintreepayments.api.models.CardNonce;
import com.main.gopuff.R;
import com.main.gopuff.data.entity.PaymentMethodEntity;
import com.main.gopuff.data.entity.request.user.PhoneNumberForConfirmationParams;
import com.main.gopuff.data.entity.request.user.SignInParams;
import com.main.gopuff.data.source.api.CardsService;
import com.main.gopuff.data.source.api.UserService;
import com.squareup.moshi.Moshi;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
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
import app.account.support.SessionManager;
import app.analytics.event.ApplicationEventManager;
import app.analytics.event.CalculationMode;
import app.attribution2.CardFormValidator;
import app.attribution2.CardUtil;
import app.deeplink.MoshiFactory;
import app.deeplink.NetworkModule;
import app.deeplink.OkHttpClientFactory;
import app.deeplink.RetrofitV3Factory;
import app.deeplink.UserServiceFactory;
import app.featureflags.SplitFlag;
import app.di.module.CardsServiceFactory;
import app.network.interceptor.DefaultHeadersInterceptor;
import app.network.interceptor.SessionHeaderInterceptor;
import app.storage.prefs.CreditCardPrefs;
import backend.Backend;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Adding a card. The screen's fragment needs the app's graph, which is not in the build yet, so the
 * presenters are driven with a view that records what they show. Braintree can't be reached from
 * a test: the test hands the nonce that tokenising would give to the listener the presenter
 * registers, and the card is saved against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddCardPresenterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Backend backend = start();
    private final List<Object[]> shown = new ArrayList<>();

    private static Backend start() {
        try {
            return new Backend().start();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** A view that records each call with its arguments, the method name first. */
    private <V> V view(Class<V> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getName().equals("getViewContext")) return context;
            List<Object> call = new ArrayList<>(Arrays.asList(args == null ? new Object[0] : args));
            call.add(0, method.getName());
            shown.add(call.toArray());
            return null;
        }));
    }

    private AddCardPresenter presenter(PaymentMethodRepository cards, String nameAndAddressTreatment) {
        return new AddCardPresenter(context, cards, new CardFormValidator(context, new CardUtil()), new ApplicationEventManager(new EventBus()),
                new SplitFlag((name, attributes) -> nameAndAddressTreatment, "credit_card_name_address_required"));
    }

    @Test
    public void tokenisedCardIsSavedAndHandedBackWithTheReason() throws Exception {
        NetworkModule module = new NetworkModule(backend.url());
        SessionManager session = new SessionManager(context);
        OkHttpClient client = (OkHttpClient) new OkHttpClientFactory(module, () -> new SessionHeaderInterceptor(session), DefaultHeadersInterceptor::new).get();
        Retrofit v3 = (Retrofit) new RetrofitV3Factory(module, () -> (Moshi) new MoshiFactory(module).get(), () -> client).get();
        UserService users = (UserService) new UserServiceFactory(module, () -> v3).get();
        users.sendPhoneNumberToConfirm(new PhoneNumberForConfirmationParams("+15550400")).blockingAwait();
        session.setSession(users.sendConfirmationCode(new SignInParams("+15550400", backend.codeSentTo("+15550400"))).blockingGet().token);
        CardsService cardsService = (CardsService) new CardsServiceFactory(module, () -> v3).get();
        PaymentMethodRepository cards = new PaymentMethodRepository(context, new CreditCardPrefs(context), cardsService, null);
        AddCardPresenter presenter = presenter(cards, "off");
        CardPaymentView view = view(CardPaymentView.class);
        presenter.attachView(view);
        presenter.setReason("checkout");

        presenter.getDeviceDataListener().setDeviceData("{\"correlation_id\":\"c1\"}");
        presenter.getNonceListener().onPaymentMethodNonceCreated(CardNonce.fromJson(
                "{\"creditCards\":[{\"nonce\":\"tokencc_1\",\"description\":\"ending in 11\",\"details\":{\"cardType\":\"Visa\",\"lastTwo\":\"11\",\"lastFour\":\"1111\"}}]}"));
        for (int i = 0; i < 500 && shown.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        PaymentMethodEntity saved = (PaymentMethodEntity) shown.get(1)[1];
        assertEquals("showPaymentMethod", shown.get(1)[0]);
        assertEquals("checkout", saved.reason);
        assertEquals(saved, cards.cards.get(0));
        assertEquals(Arrays.asList(saved), cardsService.getCards().blockingGet());
    }

    @Test
    public void braintreeFieldErrorIsShownElseTheGeneralMessage() throws Exception {
        AddCardPresenter presenter = presenter(new PaymentMethodRepository(context, null, null, null), "off");
        CardPaymentView view = view(CardPaymentView.class);
        presenter.attachView(view);

        presenter.getErrorListener().onError(new ErrorWithResponse(422, "{\"error\":{\"message\":\"Credit card is invalid\"},"
                + "\"fieldErrors\":[{\"field\":\"creditCard\",\"fieldErrors\":[{\"field\":\"number\",\"message\":\"Credit card number is invalid\"}]}]}"));
        presenter.getErrorListener().onError(new RuntimeException("offline"));

        assertEquals("Credit card number is invalid", shown.get(1)[1]);
        assertEquals(context.getString(R.string.error_message_add_credit_card_problem), shown.get(3)[1]);
    }

    @Test
    public void nameAndAddressSplitAddsFourFieldsTheFormNeeds() {
        AddCardPresenter presenter = presenter(new PaymentMethodRepository(context, null, null, null), "on");
        for (String field : Arrays.asList("cvv", "zip", "expire.date", "number")) {
            presenter.getValidationResults().put("credit.cart.validator." + field, true);
        }

        assertEquals(CalculationMode.Extended, presenter.getScreenType());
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

        assertEquals(1, shown.size());
        assertTrue(Arrays.equals(new Object[]{"selectCardTypeIndex", R.mipmap.ic_visa}, shown.get(0)));
    }
}
