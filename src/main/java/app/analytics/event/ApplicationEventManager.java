/*
 * Routes app analytics events onto a greenrobot EventBus. Callers either push objects into the
 * events subject, which forwards them through post, or call the typed helpers, which wrap their
 * arguments in an event object. All paths end in eventBus.post, so subscribers on that bus see
 * events from both routes.
 */
package app.analytics.event;

import java.util.List;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public final class ApplicationEventManager {
    public final org.greenrobot.eventbus.EventBus eventBus;

    /** App-state events (foreground/background); each one is posted on the bus. */
    public final Subject<Object> events = PublishSubject.create();

    public ApplicationEventManager(org.greenrobot.eventbus.EventBus eventBus) {
        this.eventBus = eventBus;
        // Subscribing here forwards anything emitted on events after construction to the bus. A
        // PublishSubject replays nothing, but no emission can happen before this line.
        events.subscribe(this::post);
    }

    public final void post(Object event) {
        eventBus.post(event);
    }

    /**
     * The payload and name are wrapped in a ScreenErrorEvent.
     */
    public final void postNamedEvent(CalculationMode eventPayload, String event) {
        eventBus.post(new ScreenErrorEvent(eventPayload, event));
    }

    public final void postMessage(String errorMessage) {
        eventBus.post(new PasswordErrorEvent(errorMessage));
    }

    public final void postOrderEvent(long id, AuthProvider data) {
        // The argument order is swapped when building the event: data first, then id.
        eventBus.post(new SessionCreatedEvent(data, id));
    }

    public final void postEnterEvent(CalculationMode screenType) {
        post(new ScreenEnterEvent(screenType));
    }

    public final void postResumeEvent(CalculationMode screenType) {
        post(new ScreenResumeEvent(screenType));
    }

    public final void postFormValidationEvent(CalculationMode screenType, List<String> fieldNames) {
        post(new FormValidationEvent(screenType, fieldNames));
    }

    public final void trackEnteredLoginWithPhoneNumber() {
        post(new LoginEvent2());
    }

    public final void trackEnteredLoginWithFacebook() {
        post(new SearchEvent2());
    }

    public final void trackError(String errorMessage) {
        postMessage(errorMessage);
    }

    public final void trackSessionCreatedWithUserID(long userId, long duration) {
        // The user id and duration are passed through as given, with no unit conversion.
        post(new TimingEvent(userId, duration));
    }
}
