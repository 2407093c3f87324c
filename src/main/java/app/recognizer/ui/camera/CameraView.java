/*
 * Describes a camera preview component that wraps an Android View, takes a preview size, aspect
 * mode, rotation and orientation settings and frame listeners, and has separate calls to start its
 * preview and to dispose of it.
 */
package app.recognizer.ui.camera;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.microblink.view.CameraAspectMode;

import app.recognizer.hardware.camera.FrameListener;

public interface CameraView {
    View getView();

    void setPreviewSize(int previewWidth, int previewHeight);

    void addFrameListener(FrameListener listener);

    /**
     * Returns an integer Rect in this view's coordinates for the float rectangle passed in.
     */
    Rect mapToViewRect(RectF documentRect);

    void setAspectMode(CameraAspectMode desiredAspectMode);

    void setDeviceNaturalOrientationLandscape(boolean deviceNaturalOrientationLandscape);

    void setRotation(int displayRotation);

    void setHostActivityOrientation(int orientation);

    void setCameraViewEventListener(CameraEventListener cameraViewEventListener);

    void startPreview();

    void dispose();

    interface CameraEventListener {
    }

}
