/*
 * Immutable event pairing a screen type with a card scan type, both set once at construction.
 */
package app.analytics.event;

public final class ScannerSessionEvent {
    public final CalculationMode screenType;
    public final CardScanType scannerType;

    public ScannerSessionEvent(CalculationMode screenType, CardScanType scannerType) {
        this.screenType = screenType;
        this.scannerType = scannerType;
    }
}
