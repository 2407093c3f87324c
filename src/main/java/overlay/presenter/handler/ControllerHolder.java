/*
 * Wraps a controller so it can be stored as a ControllerAccess; the presenter casts the torch
 * listener back to this type to reach the controller.
 */
package overlay.presenter.handler;

import com.microblink.fragment.overlay.blinkid.BlinkIdOverlayController;
import sdk.scan.overlay.presenter.listeners.ControllerAccess;

public class ControllerHolder implements ControllerAccess {

  public final BlinkIdOverlayController controller;

  public ControllerHolder(BlinkIdOverlayController c) {
    controller = c;
  }

}
