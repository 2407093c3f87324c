/*
 * Two outcome callbacks: onFailure takes a Throwable, onResult a ScanResultStatus.
 */
package app.recognizer.ui.events;

import app.recognizer.result.ScanResultStatus;

public interface ResultCallback {
    void onFailure(Throwable t);

    void onResult(ScanResultStatus result);
}
