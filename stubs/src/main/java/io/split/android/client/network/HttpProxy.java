// Plain stand-in for the Split.io Android client's HTTP proxy settings; with no server to reach,
// nothing goes through the proxy.
package io.split.android.client.network;

public final class HttpProxy {
    public HttpProxy(String host, int port, String username, String password) {
    }
}
