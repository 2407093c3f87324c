/*
 * Declares an empty type that is handed to the dev-mode trust objects.
 */
package net.jalvovia.client;

public class TrustConfig {
}
