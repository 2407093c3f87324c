// Plain stand-in for the BlinkID UI library's default scan timeout listener: a timed-out scan ends.
package com.microblink.documentscanflow.ui.scantimeouthandler;

import android.app.Activity;

public class DefaultScanTimeoutListener implements ScanTimeoutHandler.ScanTimeoutListener {
    private final Activity activity;

    public DefaultScanTimeoutListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanTimeout() {
        activity.finish();
    }
}
