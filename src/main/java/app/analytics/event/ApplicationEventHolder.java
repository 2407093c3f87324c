/*
 * Holds one ApplicationEventManager reference in a final field set once by the constructor.
 */
package app.analytics.event;

public final class ApplicationEventHolder {

    public final ApplicationEventManager applicationEventManager;

    public ApplicationEventHolder(ApplicationEventManager applicationEventManager) {
        this.applicationEventManager = applicationEventManager;
    }
}
