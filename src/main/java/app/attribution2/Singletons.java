package app.attribution2;

/**
 * Holds no state; the single shared INSTANCE is its only member.
 */
public final class Singletons {
    public static final Singletons INSTANCE = new Singletons();
}
