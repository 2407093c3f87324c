package com.microblink.entities.recognizers.blinkid.generic;

import android.os.Parcelable;

/**
 * Callback interface that is notified when barcode scanning starts.
 */
public interface BarcodeScanningStartedCallback extends Parcelable {
    /**
     * Called when barcode scanning has started.
     */
    void onScanningStarted();
}
