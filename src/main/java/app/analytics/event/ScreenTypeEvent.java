/*
 * Immutable event holding one screen type value, set at construction.
 */
package app.analytics.event;

public final class ScreenTypeEvent {
    public final CalculationMode screenType;

    public ScreenTypeEvent(CalculationMode screenType) {
        this.screenType = screenType;
    }
}
