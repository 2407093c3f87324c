/*
 * Immutable event holding one screen type value, set at construction.
 */
package app.analytics.event;

public final class ScreenEnterEvent {
    public final CalculationMode screenType;

    public ScreenEnterEvent(CalculationMode screenType) {
        this.screenType = screenType;
    }
}
