/*
 * Immutable event holding a referrer string and a deep-link path, both set at construction.
 */
package app.analytics.event;

public final class ReferrerEvent {
    public final String referrer;

    public final String deepLinkPath;

    public ReferrerEvent(String referrer, String deepLinkPath) {
        this.referrer = referrer;
        this.deepLinkPath = deepLinkPath;
    }
}
