/*
 * Checks which payment systems the shop page receives when the backend hands out a client token
 * built by clientToken. That helper starts a loopback HTTP server serving a fixed Braintree
 * configuration and encodes a token whose configUrl points at it. The test then loads a ShopTab,
 * posts the page's request message and inspects the script sent back. @After undoes both: it
 * clears the shared backend's token and stops the server.
 */
package payment.methods;

import static com.main.gopuff.TestGoPuffApplication.backend;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.util.Base64;

import com.braintreepayments.api.BraintreeFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import app.cart.web.ShopTab;


/**
 * The shop page asks the tabs for the payment systems; the loader lists those that the Braintree
 * configuration named by the backend's client token enables, and the page gets them.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodsLoaderTest {

    private HttpServer gateway;

    @After
    public void stop() {
        // The backend is static and shared by other tests; null makes it hand out its own token
        // again instead of this one.
        backend.setBraintreeClientToken(null);
        gateway.stop(0);
    }

    /** Braintree's gateway can't be had: this test serves the configuration its client token points at. */
    private String clientToken(String configuration) throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the token is built.
        gateway = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        gateway.createContext("/configuration", exchange -> {
            byte[] body = configuration.getBytes(StandardCharsets.UTF_8);
            // The length sent is the UTF-8 byte count, which differs from the string's length once
            // any non-ASCII character appears.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        gateway.start();
        String token = "{\"configUrl\":\"http://127.0.0.1:" + gateway.getAddress().getPort()
                + "/configuration\",\"authorizationFingerprint\":\"fingerprint\"}";
        // NO_WRAP keeps the encoded token on one line; Base64.DEFAULT would insert line breaks
        // into it.
        return Base64.encodeToString(token.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    @Test
    public void thePageGetsTheEnabledMethodsAndThePaymentFragmentGoes() throws Exception {
        ShopTab.signIn("+12015550195");
        backend.setBraintreeClientToken(clientToken(
                "{\"clientApiUrl\":\"http://127.0.0.1/\",\"environment\":\"sandbox\",\"merchantId\":\"m\",\"paypalEnabled\":true}"));
        ShopTab tab = new ShopTab(new Intent(Intent.ACTION_MAIN));
        tab.loaded();
        tab.post("{\"message\":\"request\",\"type\":\"available_payment_systems\"}");

        // Venmo needs its app and Google Pay play services: neither is on this host.
        String script = tab.script("onAvailablePaymentSystemsReceived");
        // The script is the failure message, so a failing run shows what the page actually
        // received.
        assertTrue(script, script.contains("paypal") && !script.contains("venmo"));
        // Whatever BraintreeFragment the loader adds must be gone once the methods have been sent.
        assertTrue(tab.activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof BraintreeFragment));
    }
}
