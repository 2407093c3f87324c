/*
 * Extends CameraListener with started, stopped and error notifications, errors passed as
 * Throwable.
 */
package app.recognizer.ui;

import app.recognizer.hardware.camera.CameraListener;

public interface RecognizerListener extends CameraListener {
    void onStarted();

    void onStopped();

    void onError(Throwable t);
}
