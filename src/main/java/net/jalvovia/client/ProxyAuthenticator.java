/*
 * Answers proxy authentication challenges for OkHttp by resending the challenged request with a
 * Basic Proxy-Authorization header built from the stored username and password.
 * HttpClientImpl.Builder creates one when a proxy username is configured and no authenticator was
 * supplied.
 */
package net.jalvovia.client;

import okhttp3.Authenticator;
import okhttp3.Credentials;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * This class provides the authentication details of a proxy to an instance of the okhttp client.
 * This class also requires that those details be given at construction.
 */
public class ProxyAuthenticator implements Authenticator {
    public final String username;
    public final String password;

    /**
     * Constructor. Remember the username and password for later use.
     *
     * @param username Username to authenticate with.
     * @param password Password to authenticate with the provided username.
     */
    public ProxyAuthenticator(HttpClientImpl.Builder builder,
                              final String username,
                              final String password) {

        // The builder argument is never stored or read; only the credentials are kept.
        this.username = username;
        this.password = password;
    }

    /**
     * Authenticate with a proxy where the username & password information are
     * given in the configuration.
     *
     * @param response The HTTP response.
     * @return A 'signed' request.
     */
    @Override
    public Request authenticate(Route route, Response response) throws IOException {

        // The header is rebuilt with ISO-8859-1 encoding on every challenge, and this method never
        // returns null, so it never tells OkHttp to give up.
        final String credential = Credentials.basic(username,
                password,
                StandardCharsets.ISO_8859_1);

        //  Copy the original request, replacing its Proxy-Authorization header.
        return response.request().newBuilder().header("Proxy-Authorization", credential).build();
    }
}
