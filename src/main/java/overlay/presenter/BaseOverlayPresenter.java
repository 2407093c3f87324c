/*
 * Runs the overlay around a recognizer runner view and drives it from the camera and recognizer
 * callbacks in runnerListener. When the camera starts, it resets the torch controls, reports a
 * torch that was on to the controller, and sets a metering area if the presenter is RESUMED. When
 * an error arrives, it picks a title and message from the error's type and builds a dialog whose
 * action reports the error and leaves the screen. The state, viewState and dialog fields carry
 * shared state between these steps. runnerView and fragment must be set before any callback
 * arrives.
 */
package overlay.presenter;

import android.app.AlertDialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.microblink.fragment.overlay.blinkid.BlinkIdOverlayController;
import com.microblink.geometry.Rectangle;
import com.microblink.licence.exception.LicenceLockedException;
import com.microblink.licence.exception.RemoteLicenceCheckException;
import com.microblink.view.BaseCameraView;
import com.microblink.view.recognition.RecognizerRunnerView;

import sdk.scan.camera.errors.AutofocusError;
import sdk.scan.camera.errors.ResolutionError;
import sdk.scan.engine.LicenceError;
import sdk.scan.engine.NativeRecognizerError;
import sdk.scan.logging.Logger;
import sdk.scan.overlay.OverlayCallbacks;
import sdk.scan.overlay.ScanRunnerFragment;
import overlay.presenter.handler.ControllerHolder;
import sdk.scan.overlay.presenter.listeners.ControllerAccess;
import sdk.scan.overlay.presenter.widgets.DialogFactory;
import sdk.scan.overlay.presenter.widgets.OverlayDrawingState;
import sdk.scan.overlay.presenter.widgets.OverlayStateHolder;
import sdk.scan.overlay.presenter.widgets.TorchClickListener;
import app.recognizer.ui.CameraRecognizerListener;
import app.recognizer.ui.RecognizerListener;
import app.recognizer.ui.events.ResultCallback;
import sdk.scan.res.R_Strings;

public abstract class BaseOverlayPresenter implements PresenterCallback {

  public RecognizerRunnerView runnerView;
  public ScanRunnerFragment fragment;

  /**
   * Lifecycle position as set by the owner. It starts at DESTROYED and gates two actions below:
   * the metering area needs RESUMED, and an error dialog is shown at once only in STARTED or
   * RESUMED.
   */
  public LifecycleState state = LifecycleState.DESTROYED;
  public Handler handler = new Handler(Looper.getMainLooper());
  public OverlayStateHolder bundleBuilder = new OverlayStateHolder();
  public OverlayDrawingState viewState = new OverlayDrawingState();
  public ResultCallback errorSink;
  /**
   * Holds an error dialog built while the presenter was neither STARTED nor RESUMED; it is reset
   * to null right after a dialog is shown.
   */
  public AlertDialog dialog;

  /**
   * Only onStarted and onError do work; the other camera callbacks are left empty.
   */
  public final RecognizerListener runnerListener = new CameraRecognizerListener() {


    @Override
    public void onCameraPermissionDenied() {

    }

    @Override
    public void onAutofocusFailed() {

    }

    @Override
    public void onAutofocusStarted(Rect[] rects) {

    }

    @Override
    public void onAutofocusStopped(Rect[] rects) {

    }

    @Override
    public void onStarted() {
      // The torch flag is read before it is forced to false, so a torch that was on before this
      // start can still be reported as off to the controller below.
      OverlayDrawingState drawingState = viewState;
      BaseCameraView cameraView = drawingState.cameraView;
      if (cameraView != null) {
        boolean torchWasOn = drawingState.torchEnabled;
        drawingState.torchEnabled = false;
        // The boolean from r() drives every torch step: the button is VISIBLE when it is true and
        // GONE when it is false, and only when it is true does the button get a click listener and
        // a refresh.
        boolean torchSupported = cameraView.r();
        ImageView torchButton = drawingState.torchButton;
        if (torchButton != null) {
          torchButton.setVisibility(torchSupported ? View.VISIBLE : View.GONE);
        }
        if (torchSupported) {
          if (drawingState.torchButton != null) {
            drawingState.torchButton.setOnClickListener(new TorchClickListener(drawingState));
          }
          drawingState.updateTorchButton();
        }
        // The listener must be a ControllerHolder or the cast fails. torchEnabled was just set to
        // false, so the call always passes false, and only when the torch had been on: torchWasOn
        // true sends r(false), torchWasOn false sends nothing.
        ControllerAccess torchListener = drawingState.torchListener;
        if (torchListener != null) {
          ControllerHolder holder = (ControllerHolder) torchListener;
          if (torchWasOn) {
            holder.controller.l.r(drawingState.torchEnabled);
          }
        }
      }
      // RectF takes left, top, right and bottom, so the right and bottom edges are formed by
      // adding c to a and d to b.
      if (state == LifecycleState.RESUMED) {
        Rectangle rectangle = new Rectangle(0.33f, 0.33f, 0.33f, 0.33f);
        runnerView
                .setMeteringAreas(new RectF[]{new RectF(rectangle.a, rectangle.b, rectangle.c + rectangle.a, rectangle.d + rectangle.b)}, true);
      }
    }

    @Override
    public void onStopped() {

    }

    @Override
    public void onError(Throwable error) {
      // Each branch picks its strings by the runtime type of error, and the first instanceof that
      // matches wins. Any type not listed falls through to the camera-not-ready message. fragment
      // must be attached, because every branch reads strings from getActivity().
      DialogFactory factory = new DialogFactory();
      String title = null;
      String what = null;
      FragmentActivity activity = fragment.getActivity();
      if (error instanceof ResolutionError) {
        Logger.log(factory, error, "Camera resolution too low!");
        title = activity.getString(R_Strings.mb_warning_title);
        what = activity.getString(R_Strings.mb_feature_unsupported_device);
      } else if (error instanceof NativeRecognizerError) {
        Logger.log(factory, error, "There was an error starting a native recognizer. Reason: {}", error.getMessage());
        title = activity.getString(R_Strings.mb_warning_title);
        what = activity.getString(R_Strings.mb_error_initializing);
      } else if (error instanceof UnsatisfiedLinkError) {
        Logger.log(factory, error, "Native library not loaded!");
        title = activity.getString(R_Strings.mb_warning_title);
        what = activity.getString(R_Strings.mb_error_initializing);
      } else if (error instanceof AutofocusError) {
        Logger.log(factory, error, "Autofocus required, but not supported!");
        title = activity.getString(R_Strings.mb_warning_title);
        what = activity.getString(R_Strings.mb_feature_unsupported_autofocus);
      } else if (error instanceof LicenceError) {
        title = activity.getString(R_Strings.mb_warning_title);
        // Unlike most branches, this one logs nothing. The message follows the reason, and three
        // device-capability reasons share one string.
        switch (((LicenceError) error).reason) {
          case INVALID_LICENCE:
            what = activity.getString(R_Strings.mb_invalid_license);
            break;
          case NEED_CAMERA:
          case NEED_NATIVE_RECOGNITION_FEATURE:
          case NEED_AUTOFOCUS:
            what = activity.getString(R_Strings.mb_feature_unsupported_device);
            break;
          case ANDROID_VERSION_TOO_LOW:
            what = activity.getString(R_Strings.mb_feature_unsupported_android_version);
            break;
          case NOT_AUTHORIZED:
            what = activity.getString(R_Strings.mb_custom_ui_forbidden);
            break;
        }
      } else if (error instanceof SecurityException) {
        Logger.log(factory, error, "Camera permission not given!");
        title = activity.getString(R_Strings.mb_warning_title);
        what = activity.getString(R_Strings.mb_camera_not_allowed);
      } else if (error instanceof LicenceLockedException) {
        title = "";
        what = activity.getString(R_Strings.mb_licence_locked);
      } else if (error instanceof RemoteLicenceCheckException) {
        title = "";
        what = activity.getString(R_Strings.mb_licence_check_failed);
      } else {
        title = activity.getString(R_Strings.mb_warning_title);
        what = activity.getString(R_Strings.mb_camera_not_ready);
      }

      // The dialog is always built. Its action comes from createCancelAction, so dismissing it
      // passes the same error onward.
      dialog = factory.createDialog(activity, createCancelAction(error), title, what);


      // Outside STARTED and RESUMED the dialog is not shown and stays in the dialog field.
      if (state == LifecycleState.RESUMED || state == LifecycleState.STARTED) {
        dialog.show();
        dialog = null;
      }
    }
  };

  /**
   * The returned action first hands the error to errorSink and then presses back on the fragment's
   * activity, so the error is reported before the screen is left.
   */
  private Runnable createCancelAction(final Throwable error) {
    return new Runnable() {
      @Override
      public void run() {
        errorSink.onRecognitionError(error);
        fragment.getActivity().onBackPressed();
      }
    };
  }

  public final OverlayCallbacks callbacks = new OverlayCallbacks() {

  };


  /**
   * errorSink receives both forwarded errors and the dialog action's report, so it must be
   * non-null for either path.
   */
  public BaseOverlayPresenter(ResultCallback errorSink) {
    this.errorSink = errorSink;
  }

  @Override
  public void onRecognitionError(Throwable e) {
    errorSink.onRecognitionError(e);
  }

  /**
   * Does nothing until runnerView is set; after that it calls S() on the view.
   */
  public void pauseRecognition() {
    if (runnerView != null) {
      runnerView.S();
    }
  }

  /**
   * This instance must be a BlinkIdOverlayController, because it is cast to read o. U() gets true
   * only when o is FIRST_SIDE and false for SECOND_SIDE.
   */
  public void updateRecognitionSide() {
    if (runnerView != null) {
      runnerView.U(((BlinkIdOverlayController) this).o == ScanSide.FIRST_SIDE);
    }
  }

}
