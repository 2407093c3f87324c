/*
 * Wraps two OkHttp clients, one for ordinary requests and one for streams, and hands the same
 * header map to every request and stream it creates. The nested Builder is configured through its
 * public fields. Its build() turns the proxy settings into a Proxy and an optional Authenticator,
 * then calls createClient twice; the two calls differ only in connect timeout. In dev mode,
 * createClient installs an SSL socket factory, trust manager and hostname verifier that share one
 * fresh TrustConfig. close() only evicts pooled connections from both clients.
 */
package net.jalvovia.client;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;

import android.content.Context;

import com.google.common.base.Strings;

import net.jalvovia.log.Logger;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class HttpClientImpl implements HttpClient {

    /**
     * Serves every newRequest call and is built with the builder's connectTimeout.
     */
    public OkHttpClient client;
    /**
     * Serves only newStream and is built with an 80000 ms connect timeout; its read timeout
     * matches the other client.
     */
    public OkHttpClient longTimeoutClient;

    // Simple list of headers which will be sent with all requests.
    public Map<String, String> headers = new HashMap<>();

    // Constructor.
    public HttpClientImpl(OkHttpClient httpClient, OkHttpClient longconnectionTimeoutClient) {
        client = httpClient;
        longTimeoutClient = longconnectionTimeoutClient;
    }

	/*--------------[Public interface]--------------*/

    /**
     * Method used when the object is done with, and needs to release some resources.
     */
    @Override
    public void close() {
        // Eviction is all close does, so nothing stops this object from creating requests
        // afterwards.
        client.connectionPool().evictAll();
        longTimeoutClient.connectionPool().evictAll();
    }

    /**
     * Add extra headers which will be sent along with any requests that this object creates.
     *
     * @param h Map containing string-string mappings.
     */
    public void addHeaders(final Map<String, String> h) {
        //  Iterate over string-string map.
        for (Map.Entry<String, String> e : h.entrySet()) {
            final String key = e.getKey();
            final String value = e.getValue();

            //  Simple validation.
            if (key == null || value == null) {
                // A null key or value stops the loop with IllegalArgumentException, but entries
                // already put stay in headers because nothing is rolled back. A repeated key
                // overwrites the earlier value.
                throw new IllegalArgumentException(
                        String.format("Invalid value for header %s: %s", key, value));
            }

            //  Add to headers map.
            headers.put(e.getKey(), e.getValue());
        }
    }

	/*--------------[HttpClient API]--------------*/

    @Override
    public HttpRequest newRequest(URI uri, HttpMethod method, String body) {
        // Every request gets the short-timeout client and the same headers map instance.
        return new HttpRequestImpl(client, uri, method, body, headers);
    }

    @Override
    public HttpRequest newRequest(URI uri, HttpMethod method) {
        // Passes a null body, so both overloads build requests the same way.
        return newRequest(uri, method, null);
    }

    @Override
    public HttpStream newStream(URI uri) {
        // Streams use the long-timeout client but the same headers map as requests.
        return new HttpStreamImpl(longTimeoutClient, uri, headers);
    }

    /*----------------------------------------------------------*/
    /*--------------------[Builder class]-----------------------*/
    /*----------------------------------------------------------*/

    /**
     * HttpClient factory.
     * This class provides mechanisms to set common parameters for all HTTP clients,
     * such as the trust settings, or the proxy settings.
     */
    public static class Builder {

        // Empty constructor.
        public Builder() {
        }

        /**
         * Proxy authentication is set up only when proxy is non-null. A supplied
         * proxyAuthenticator takes priority over the ProxyConfig username and password. A proxy
         * with an empty or null username and no supplied authenticator gets no authenticator.
         */
        public HttpClient build() {
            //  SETTING PROXY DETAILS.
            // --------------------------------------------------------------------------
            //  Check that the proxy configuration exists.
            Authenticator pa = null;
            Proxy p = null;
            if (proxy != null) {
                //  Populate the proxy object.
                p = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxy.host, proxy.port));

                if (proxyAuthenticator != null) {
                    //  Use the ProxyAuthenticator provided by the client.
                    pa = proxyAuthenticator;
                } else if (!Strings.isNullOrEmpty(proxy.username)) {
                    //  Create a new ProxyAuthenticator, since one was not provided.
                    //  A proxy username & password were provided in the configuration.
                    //  Pass the proxy username and password to the authenticator.
                    pa = new ProxyAuthenticator(this, proxy.username, proxy.password);
                }
            }

            //  CREATE HTTP CLIENT OBJECTS.
            // --------------------------------------------------------------------------
            return new HttpClientImpl(
                    createClient(p, pa, connectTimeout, readTimeout, devMode, context),
                    createClient(p, pa, 80000L, readTimeout, devMode, context));
        }

        //  PROPERTIES.

        public Context context;
        // --------------------------------------------------------------------------

        public Authenticator proxyAuthenticator;
        // --------------------------------------------------------------------------
        // Connection timeout.
        public long connectTimeout = -1;

        /**
         * When null, build() configures no proxy and also ignores proxyAuthenticator.
         */
        public ProxyConfig proxy;
        // --------------------------------------------------------------------------
        // Read timeout.
        public long readTimeout = -1;

        // --------------------------------------------------------------------------
        //  Flag to indicate whether we are in dev mode or not.
        public boolean devMode = false;

		/*--------------------[Private helper methods]--------------------*/

        /**
         * Create a new HTTPClient for the builder to wrap
         *
         * @param proxy                Optional proxy
         * @param proxyAuthenticator   Optional proxy authenticator
         * @param connectTimeout       Set the connection timeout
         * @param readTimeout          Set the read timeout
         * @param devMode              Ignore SSL if true
         * @return Underlying OKHTTP client.
         */
        private OkHttpClient createClient(Proxy proxy,
                               Authenticator proxyAuthenticator,
                               Long connectTimeout,
                               Long readTimeout,
                               boolean devMode,
                               Context context) {

            //  Create an HTTP client with builder-style method chaining.
            //  Create the OKHttp client.
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            // A null proxy leaves OkHttp's own default proxy handling in place.
            if (proxy != null) {
                client.proxy(proxy);
            }

            if (proxyAuthenticator != null) {
                client.proxyAuthenticator(proxyAuthenticator);
            }

            //  Configure the connection timeout, if requested.
            if (connectTimeout != null && connectTimeout > 0) {
                // Non-positive values, such as the builder's -1 default, skip this call so OkHttp
                // keeps its default; the long values from build() arrive boxed, so the null check
                // never fails for them.
                client.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
            }

            // Same rule as the connect timeout: a value of 0 or -1 leaves OkHttp's default read
            // timeout.
            if (readTimeout != null && readTimeout > 0) {
                //  Set the default readTimeout to the readTimeout.
                client.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
            }

            // If dev setup connections to anything.
            if (devMode) {
                // Each createClient call makes its own TrustConfig, shared by this client's trust
                // managers and hostname verifier.
                TrustConfig trustConfig = new TrustConfig();
                SSLSocketFactory socketFactory = null;
                try {
                    final TrustManager[] trustManagers = new TrustManager[]{
                            new DevModeTrustManager(trustConfig)
                    };
                    SSLContext sslContext = SSLContext.getInstance("SSL");

                    // Null key managers means no client certificate is offered; only the
                    // DevModeTrustManager judges server certificates.
                    sslContext.init(null, trustManagers, new SecureRandom());
                    socketFactory = sslContext.getSocketFactory();
                } catch (KeyManagementException | NoSuchAlgorithmException | NullPointerException e) {
                    // A failure here is only logged, and the client is still built, without the
                    // dev-mode TLS settings.
                    Logger.log("Couldn't get a dummy socket factory for development mode: " + e.getLocalizedMessage());
                }

                // socketFactory stays null after any caught failure, so the hostname verifier is
                // also left unset in that case.
                if (socketFactory != null) {
                    // Bypass SSL checks
                    client.sslSocketFactory(socketFactory,
                            new DevModeX509TrustManager(trustConfig));
                    // Its verify returns true for every hostname.
                    final TrustAllHostnameVerifier hostnameVerifier = new TrustAllHostnameVerifier(trustConfig);
                    client.hostnameVerifier(hostnameVerifier);
                }
            }

            return client.build();
        }
    }
}
