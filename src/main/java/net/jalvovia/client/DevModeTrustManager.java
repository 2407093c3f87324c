/*
 * Adds no behaviour: passes the trust configuration to DevModeX509TrustManager and inherits its
 * checks unchanged.
 */
package net.jalvovia.client;

// The development-mode trust manager the SSL context is set up with: trusts every certificate.
public class DevModeTrustManager extends DevModeX509TrustManager {
  public DevModeTrustManager(final TrustConfig trustConfig) {
    super(trustConfig);
  }
}
