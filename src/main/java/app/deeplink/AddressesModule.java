/*
 * Empty marker type that both address factories here take and store.
 */
package app.deeplink;

public final class AddressesModule {}
