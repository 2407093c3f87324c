/*
 * Dagger factory whose get builds a new ActivityTracker on every call, while SingletonHolder keeps
 * one shared factory instance.
 */
package app.lifecycle;

public final class ActivityTrackerProvider implements dagger.internal.Factory {

    public static final class SingletonHolder {

        public static final ActivityTrackerProvider instance = new ActivityTrackerProvider();
    }

    @Override
    public Object get() {
        return new ActivityTracker();
    }


}
