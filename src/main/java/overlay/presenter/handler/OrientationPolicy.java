/*
 * Decides which device orientations are accepted.
 */
package overlay.presenter.handler;

import com.microblink.fragment.overlay.blinkid.BlinkIdOverlayController;
import sdk.scan.camera.orientation.DeviceOrientation;
import app.recognizer.ui.Filter;

public class OrientationPolicy implements Filter {

  public final boolean allowAnyOrientation;
  public final BlinkIdOverlayController controller;

  public OrientationPolicy(BlinkIdOverlayController controller, boolean allowAnyOrientation) {
    this.controller = controller;
    this.allowAnyOrientation = allowAnyOrientation;
  }

  @Override
  public boolean accept(DeviceOrientation orientation) {
    // When allowAnyOrientation is set, every orientation is accepted without reading the
    // controller.
    if (allowAnyOrientation) {
      return true;
    }

    boolean acceptOnlyPortrait = controller.k.k;

    // If the controller's k.k is false, every orientation passes. If it is true, only portrait and
    // upside-down portrait pass, so landscape is rejected.
    return !acceptOnlyPortrait
            || orientation == DeviceOrientation.ORIENTATION_PORTRAIT
            || orientation == DeviceOrientation.ORIENTATION_PORTRAIT_UPSIDE;
  }
}
