/*
 * Immutable event pairing a screen type with a card scan type, both fixed at construction.
 */
package app.analytics.event;

public final class ScannerEvent {
    public final CalculationMode screenType;
    public final CardScanType scannerType;

    public ScannerEvent(CalculationMode screenType, CardScanType scannerType) {
        this.screenType = screenType;
        this.scannerType = scannerType;
    }
}
