/*
 * Plain mutable holder with no checks: port starts at 0 and the strings at null until assigned.
 */
package net.jalvovia.client;

// Proxy settings for HttpClientImpl.Builder: host and port, and the credentials when the proxy asks.
public class ProxyConfig {
    public String host;
    public int port;
    public String username;
    public String password;
}
