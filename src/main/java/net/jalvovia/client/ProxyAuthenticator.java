package net.jalvovia.client;

import U0.A;
import U0.B;
import U0.H_2;
import U0.I_2;
import U0.K;
import U0.M;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * This class provides the authentication details of a proxy to an instance of the okhttp client.
 * This class also requires that those details be given at construction.
 */
public class ProxyAuthenticator implements U0.c {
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
    public H_2 a(M route, K response) throws IOException {

        final String credential = U0.r.a(username,
                password,
                StandardCharsets.ISO_8859_1);

        //  Copy the original request, replacing its Proxy-Authorization header.
        final H_2 request = response.b;
        final B url = request.b;
        final String method = request.c_3;
        final I_2 body = request.e_4;
        final Map tags;
        if (request.f_3.isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            tags = o.t.g.e0(request.f_3);
        }
        final A.a headers = request.d.d();

        //  Validate the header name and value.
        final A.b headerChecks = A.b;
        headerChecks.a("Proxy-Authorization");
        headerChecks.b(credential, "Proxy-Authorization");

        headers.f("Proxy-Authorization");
        headers.c("Proxy-Authorization", credential);
        if (url == null) {
            throw new IllegalStateException("url == null");
        }

        final Map immutableTags;
        if (tags.isEmpty()) {
            immutableTags = o.t.o_2.a;
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        }
        return new H_2(url, method, headers.d(), body, immutableTags);
    }
}
