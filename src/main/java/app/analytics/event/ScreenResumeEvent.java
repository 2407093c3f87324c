/*
 * Immutable event holding one screen type value, set at construction.
 */
package app.analytics.event;

public final class ScreenResumeEvent {
    public final CalculationMode screenType;

    public ScreenResumeEvent(CalculationMode screenType) {
        this.screenType = screenType;
    }
}
