/*
 * An X509TrustManager whose client and server checks return without looking at the chain or
 * throwing CertificateException, so every chain passes.
 */
package net.jalvovia.client;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

// Development mode only: trusts every certificate, as TrustAllHostnameVerifier accepts every host.
public class DevModeX509TrustManager implements X509TrustManager {
  public DevModeX509TrustManager(final TrustConfig trustConfig) {
  }

  @Override
  public void checkClientTrusted(final X509Certificate[] chain, final String authType) {
  }

  @Override
  public void checkServerTrusted(final X509Certificate[] chain, final String authType) {
  }

  @Override
  public X509Certificate[] getAcceptedIssuers() {
    // An empty array rather than null, so no issuer is named.
    return new X509Certificate[0];
  }
}
