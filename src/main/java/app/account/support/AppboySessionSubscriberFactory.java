package app.account.support;

public final class AppboySessionSubscriberFactory implements F0.b.c<AppboySessionSubscriber> {

    /**
     * Holds the shared factory; each get() still returns a new subscriber.
     */
    public static final class InstanceHolder {
        public static final AppboySessionSubscriberFactory instance = new AppboySessionSubscriberFactory();
    }

    public AppboySessionSubscriber get() {
        return new AppboySessionSubscriber();
    }
}
