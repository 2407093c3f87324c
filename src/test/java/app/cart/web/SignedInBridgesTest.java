package app.cart.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.appsflyer.AppsFlyerLib;

import com.main.gopuff.data.source.api.CardsService;
import com.main.gopuff.data.source.api.PaymentMethodsService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.account.flow.PaymentMethodRepository;
import app.account.support.AddressPreferences;
import app.account.support.AdvertisingIdProvider;
import app.account.support.MixUserSync;
import app.analytics.event.PaymentEvent;
import app.analytics.event.PriceEvent;
import app.analytics.event.SellingDataPreferences;
import app.attribution2.AttributionResolver;
import app.attribution2.WebViewBridge;
import app.auth.AuthTestBed;
import app.cart.payments.PaymentPresenter;
import app.deeplink.PaymentMethodsServiceFactory;
import app.di.module.CardsServiceFactory;
import app.error2.UserCanceled;
import app.factory.InternalWebViewPresenter;
import app.storage.prefs.CreditCardPrefs;

/** The page's bridges that act for a signed-in user, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SignedInBridgesTest {
    private final AuthTestBed bed = new AuthTestBed();
    private final WebViewBridge page = new WebViewBridge(bed.eventBus, bed.moshi, bed.eventManager);
    private final PageRecorder view = new PageRecorder();
    private final PaymentMethodRepository payments = new PaymentMethodRepository(bed.context, new CreditCardPrefs(bed.context),
            (CardsService) new CardsServiceFactory(bed.module, () -> bed.v3).get(),
            (PaymentMethodsService) new PaymentMethodsServiceFactory(bed.module, () -> bed.v3).get());

    @After
    public void close() {
        bed.close();
    }

    @Test
    public void thePagesPaymentChoiceOpensThePaymentSheetForThatMethod() {
        view.context = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PaymentPresenter presenter = new PaymentPresenter(bed.sessionManager, payments, bed.eventManager, bed.authRepository);
        presenter.attachView(view);
        presenter.register(bed.eventBus);
        bed.signIn("+12015550140");

        // The stand-in's client token names no Braintree configuration, so no payment system can be listed.
        page.postMessage("{\"message\":\"request\",\"type\":\"available_payment_systems\"}");
        assertEquals("showTokenError", view.last());

        page.postMessage("{\"message\":\"select\",\"type\":\"payment\",\"payment_system\":\"venmo\",\"save_in_vault\":true,"
                + "\"payment_info\":{\"payment_items\":[{\"label\":\"Snacks\",\"amount\":12.5}],\"total\":12.5,\"purchase_type\":\"order\"}}");
        assertEquals("launchDropIn 0", view.last());
        assertTrue(bed.events.stream().anyMatch(e -> e instanceof PaymentEvent));
        assertTrue(bed.events.stream().anyMatch(e -> e instanceof PriceEvent && "12.5".equals(((PriceEvent) e).price)));

        page.postMessage("{\"message\":\"select\",\"type\":\"payment\",\"payment_system\":\"venmo\"}");
        assertEquals("showPaymentFailure PaymentFailure(code=2, message=Calculation parsing error)", view.last());
        presenter.handleException(new UserCanceled("User canceled"));
        assertEquals("showPaymentFailure PaymentFailure(code=1, message=User canceled)", view.last());
    }

    @Test
    public void pageEventsOpenScreensAndLinksSyncTheMixUserAndLogOut() {
        SellingDataPreferences selling = new SellingDataPreferences(bed.context.getSharedPreferences("selling", 0));
        MixUserSync mixUser = new MixUserSync(new AddressPreferences(bed.prefs, bed.broadcasts), payments, null, bed.sessionManager, bed.trial);
        WebCartEventsPresenter presenter = new WebCartEventsPresenter(bed.authRepository, mixUser, bed.sessionManager, selling);
        presenter.setView(view);
        presenter.register(bed.eventBus);

        page.postMessage("{\"message\":\"select\",\"type\":\"checkout\"}");
        assertEquals(null, view.last());
        bed.signIn("+12015550141");
        page.postMessage("{\"message\":\"select\",\"type\":\"checkout\"}");
        assertEquals("onCheckoutStarted", view.last());
        page.postMessage("{\"message\":\"select\",\"type\":\"address_add\",\"reason\":\"checkout\"}");
        assertEquals("openUri shopapp://open/add_address?reason=checkout", view.last());
        page.postMessage("{\"message\":\"open\",\"type\":\"purchase\",\"url\":\"https://pay.example/p/7\",\"title\":\"Pay\"}");
        assertEquals("openPaymentUrl https://pay.example/p/7 Pay true", view.last());
        page.postMessage("{\"message\":\"open\",\"type\":\"purchase\",\"url\":\"not a url\"}");
        assertEquals("openPaymentUrl https://pay.example/p/7 Pay true", view.last());

        bed.sessionManager.setTrialAuthToken("trial-token");
        page.postMessage("{\"message\":\"user_info_update\",\"address_id\":31,\"payment_id\":32}");
        assertEquals(31L, mixUser.mixUserState.getValue().addressId);
        assertEquals(32L, mixUser.mixUserState.getValue().paymentId);

        page.postMessage("{\"message\":\"ccpa\",\"action\":\"do_not_sell_data\"}");
        assertFalse(selling.sellingDataEnabled.getValue());
        page.postMessage("{\"message\":\"logout\"}");
        assertEquals("clearCart", view.last());
        assertFalse(bed.sessionManager.hasSession());
    }

    @Test
    public void anInternalPageLoadsItsDecoratedUrl() {
        InternalWebViewPresenter presenter = new InternalWebViewPresenter(new AttributionResolver(bed.authRepository,
                AppsFlyerLib.getInstance(), new AdvertisingIdProvider(bed.context), bed.sessionManager));
        presenter.setView(view);
        bed.signIn("+12015550142");
        presenter.webUrl = "https://shop.example/help/returns";
        presenter.onUrlOpened(Uri.parse(presenter.webUrl));
        assertTrue(view.last(), view.last().startsWith("showTitle https://shop.example/help/returns?user_id="));
        assertTrue(view.last(), view.last().contains("&gopuff_auth=" + bed.sessionManager.authToken));
        presenter.webUrl = "help";
        presenter.onViewDestroyed();
        assertEquals("hideRetry", view.last());
    }
}
