/*
 * Adds an onCameraReady notification to RecognizerListener, marked for API level 23.
 */
package app.recognizer.ui;

import android.annotation.TargetApi;

public interface CameraRecognizerListener extends RecognizerListener {
    @TargetApi(23)
    void onCameraReady();
}
