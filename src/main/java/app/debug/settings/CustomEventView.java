/*
 * Card view whose showEventName receives CustomEventPresenter's full multi-line description.
 */
package app.debug.settings;

public interface CustomEventView extends DeveloperView {
    void showEventName(String eventName);
}
