/*
 * Runnable that delivers one result status through the controller.
 */
package overlay.presenter.handler;

import com.microblink.fragment.overlay.blinkid.BlinkIdOverlayController;
import sdk.scan.engine.ScanResultStatus;

public class ResultDeliveryTask implements Runnable {
  public final ScanResultStatus result;
  public final BlinkIdOverlayController controller;

  public ResultDeliveryTask(BlinkIdOverlayController controller, ScanResultStatus result) {
    this.controller = controller;
    this.result = result;
  }

  /**
   * First sends the result to errorSink, then updates the recognition side. d(100L) runs only if
   * the fragment's activity is not finishing, and that activity must be non-null.
   */
  @Override
  public void run() {
    controller.errorSink.onResult(result);
    controller.updateRecognitionSide();
    if (controller.fragment.getActivity().isFinishing()) {
      return;
    }
    controller.d(100L);
  }
}
