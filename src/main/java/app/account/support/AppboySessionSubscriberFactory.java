/*
 * Dagger factory with no dependencies. One shared factory lives in InstanceHolder, while each get
 * call still returns a new subscriber.
 */
package app.account.support;

public final class AppboySessionSubscriberFactory implements dagger.internal.Factory<AppboySessionSubscriber> {

    public static final class InstanceHolder {
        public static final AppboySessionSubscriberFactory instance = new AppboySessionSubscriberFactory();
    }

    public AppboySessionSubscriber get() {
        return new AppboySessionSubscriber();
    }
}
