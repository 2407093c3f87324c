/*
 * Contract for the overlay's view layer: it builds the layout around a runner view and drawing
 * state, shows results and errors, switches loading, visibility, enabled and torch, supplies text
 * states and a timeout, and tears down through stop, dismiss and release.
 */
package overlay.presenter.handler;

import android.app.Activity;
import android.view.ViewGroup;

import com.microblink.view.recognition.RecognizerRunnerView;
import sdk.scan.overlay.presenter.widgets.OverlayDrawingState;
import app.recognizer.ui.events.RecognitionResult;

public interface ScanController {

  void start();

  void showResult(RecognitionResult result);

  void reset();

  ViewGroup createLayout(Activity activity, RecognizerRunnerView runnerView);

  void setEnabled(boolean enabled);

  void clearOverlay();

  void setLoading(boolean loading);

  void setVisible(boolean visible);

  void release();

  OverlayDrawingState createDrawingState(RecognizerRunnerView runnerView);

  OverlayTextState getDefaultTextState();

  OverlayTextState getTextState();

  OverlayTextState getSecondaryTextState();

  void showError(ErrorType mandatoryFieldMissing);

  void setTorchVisible(boolean visible);

  void stop();

  void dismiss();

  long getTimeoutMs();

  /**
   * MANDATORY_FIELD_MISSING is the only error kind showError can receive.
   */
  enum ErrorType {
    MANDATORY_FIELD_MISSING
  }
}
