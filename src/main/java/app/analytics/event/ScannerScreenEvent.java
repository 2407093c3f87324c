/*
 * Immutable event holding a screen type, a card scan type and a timestamp, all three fixed once in
 * the constructor.
 */
package app.analytics.event;

public final class ScannerScreenEvent {
    public final CalculationMode screenType;
    public final CardScanType scannerType;
    public final long timestamp;

    public ScannerScreenEvent(CalculationMode screenType, CardScanType scannerType, long timestamp) {
        this.screenType = screenType;
        this.scannerType = scannerType;
        this.timestamp = timestamp;
    }
}
