/*
 * Immutable event holding one screen type value, set at construction.
 */
package app.analytics.event;

public final class ScreenExitEvent {
    public final CalculationMode screenType;

    public ScreenExitEvent(CalculationMode screenType) {
        this.screenType = screenType;
    }
}
