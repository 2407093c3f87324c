/*
 * Singleton with no state or methods, reachable through INSTANCE.
 */
package app.attribution2;

public final class Holder {
    public static final Holder INSTANCE = new Holder();
}
