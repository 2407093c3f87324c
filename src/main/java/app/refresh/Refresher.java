/*
 * Wraps one Callback fixed at construction; whoever holds the Refresher calls callback.onRefresh()
 * directly.
 */
package app.refresh;

/**
 * Holds what to do when a refresh is asked for.
 */
public final class Refresher {
    public interface Callback {
        void onRefresh();
    }

    public final Callback callback;

    public Refresher(Callback callback) {
        this.callback = callback;
    }
}
