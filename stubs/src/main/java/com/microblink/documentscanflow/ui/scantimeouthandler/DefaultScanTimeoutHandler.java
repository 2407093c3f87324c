// Plain stand-in for the BlinkID UI library's default scan timeout handler.
package com.microblink.documentscanflow.ui.scantimeouthandler;

public class DefaultScanTimeoutHandler implements ScanTimeoutHandler {
    private final long timeoutMillis;

    public DefaultScanTimeoutHandler(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public long getTimeoutMillis() {
        return timeoutMillis;
    }
}
