package payment.methods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.Base64;

import androidx.appcompat.app.AppCompatActivity;

import com.braintreepayments.api.BraintreeFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;

/** Payment methods: the Braintree configuration the client token names decides the list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentMethodsLoaderTest {

    private HttpServer gateway;

    @After
    public void stop() {
        gateway.stop(0);
    }

    /** Braintree's gateway can't be had: this test serves the configuration its client token points at. */
    private String clientToken(String configuration) throws Exception {
        gateway = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        gateway.createContext("/configuration", exchange -> {
            byte[] body = configuration.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        gateway.start();
        String token = "{\"configUrl\":\"http://127.0.0.1:" + gateway.getAddress().getPort()
                + "/configuration\",\"authorizationFingerprint\":\"fingerprint\"}";
        return Base64.encodeToString(token.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    @Test
    public void listsTheEnabledMethodsAndRemovesThePaymentFragment() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PaymentMethodsLoader loader = new PaymentMethodsLoader(activity, clientToken(
                "{\"clientApiUrl\":\"http://127.0.0.1/\",\"environment\":\"sandbox\",\"merchantId\":\"m\",\"paypalEnabled\":true}"));
        List<List<? extends PaymentMethodsLoader.PaymentMethodModel>> emitted = new ArrayList<>();

        Observable.create(new PaymentMethodsSource<>(loader)).doOnNext(new MethodsListConsumer<>(loader)).subscribe(emitted::add);
        for (int i = 0; i < 500 && emitted.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();

        // Venmo needs its app and Google Pay play services: neither is on this host.
        assertEquals(Collections.singletonList(new PaymentMethodsLoader.PaymentMethodModel("paypal", null)), emitted.get(0));
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof BraintreeFragment));
    }
}
