/*
 * Dagger factory whose get builds a new CardUtil on every call, while InstanceHolder keeps one
 * shared factory.
 */
package app.attribution2;

public final class CardUtilFactory implements dagger.internal.Factory {

    public static final class InstanceHolder {
        public static final CardUtilFactory INSTANCE = new CardUtilFactory();
    }

    @Override
    public Object get() {
        return new CardUtil();
    }
}
