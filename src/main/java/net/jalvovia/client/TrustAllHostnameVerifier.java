/*
 * Supplies a hostname verifier whose verify always returns true; the TrustConfig passed in is
 * never stored or read.
 */
package net.jalvovia.client;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * An implementation of HostnameVerifier which accepts everything.
 */
public class TrustAllHostnameVerifier implements HostnameVerifier {

  public TrustAllHostnameVerifier(final TrustConfig trustConfig) {
  }

  @Override
  public boolean verify(final String hostname, final SSLSession session) {
    return true;
  }
}
