/*
 * Immutable event pairing a screen type with an error message string, both set at construction.
 */
package app.analytics.event;

public final class ScreenErrorEvent {
    public final CalculationMode screenType;
    public final String error;

    public ScreenErrorEvent(CalculationMode screenType, String error) {
        this.screenType = screenType;
        this.error = error;
    }
}
