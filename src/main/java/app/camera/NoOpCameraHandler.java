package app.camera;

import android.graphics.Rect;
import android.hardware.Camera;

/**
 * <p>
 * Empty implementation of {@link TorchController}.
 * 
 */
public final class NoOpCameraHandler implements TorchController {

    /**
     * {@inheritDoc}
     */
    @Override
    public final void attachCamera(Camera camera) {
        // nothing to do here
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void startPreview() {
        // nothing to do here
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void pauseCamera() {
        // nothing to do here
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void resumeCamera() {
        // nothing to do here
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void stopPreview() {
        // nothing to do here
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void release() {
        // nothing to do here
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean isReady() {
        // This always reports ready, so a caller waiting for readiness never blocks on it.
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean isAutoFocusSupported() {
        // No autofocus is reported, so focus is never locked and setFocusAreas ignores its
        // argument.
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean isFocusLocked() {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void setFocusAreas(Rect[] focusAreas) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean isTorchSupported() {
        // Torch is never supported, and setTorchEnabled below ignores the requested state.
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void setTorchEnabled(boolean enable) {
        // nothing to do here
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void dispose() {
        // nothing to do here
    }
}
