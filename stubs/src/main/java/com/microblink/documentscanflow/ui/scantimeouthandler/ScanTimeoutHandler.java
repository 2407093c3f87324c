// Plain stand-in for the BlinkID UI library's scan timeout handler: how long a scan may take before
// its listener is told.
package com.microblink.documentscanflow.ui.scantimeouthandler;

public interface ScanTimeoutHandler {
    long getTimeoutMillis();

    interface ScanTimeoutListener {
        void onScanTimeout();
    }
}
