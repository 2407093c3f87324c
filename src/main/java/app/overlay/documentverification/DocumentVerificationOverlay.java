/*
 * Drives a two-sided document scan overlay. createView fills twelve localized strings when none
 * were given, inflates the verification layout, wires the back button, torch container and
 * instruction text, and adds the layout to the recognizer view. createDrawingState binds the torch
 * button found there, so it must follow createView. The splash methods post through the
 * main-thread handler h to show a splash in the viewfinder, swap the instructions, and hide the
 * splash after a delay. setActive(true) shows the glare message and hideGlareTimer hides it again,
 * while onPause clears both the pending handler work and the timer.
 */
package app.overlay.documentverification;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.microblink.fragment.overlay.blinkid.documentverification.DocumentVerificationOverlayStrings;
import com.microblink.view.recognition.RecognizerRunnerView;
import com.microblink.view.viewfinder.ViewfinderShapeView;

import app.recognizer.ui.events.RecognitionResult;
import app.recognizer.ui.viewfinder.ViewfinderHideTask;
import app.recognizer.ui.viewfinder.ViewfinderHolder;
import app.recognizer.ui.viewfinder.ViewfinderShowTask;
import overlay.presenter.StringMapBuilder;
import overlay.presenter.handler.OverlayTextState;
import overlay.presenter.handler.ScanController;
import overlay.presenter.state.OverlayDrawingState;
import app.res.IdRes;
import app.res.LayoutRes;
import app.res.OverlayColors;

public class DocumentVerificationOverlay implements ScanController {

    /**
     * Bound to the main looper, so runnables posted here update views on the UI thread whichever
     * thread calls setActive or the splash methods.
     */
    public Handler h = new Handler(Looper.getMainLooper());

    /**
     * Null when the caller passes none; createView then fills it, and the getters and splash
     * methods read its fields, so they assume createView ran or strings were given.
     */
    public DocumentVerificationOverlayStrings strings;

    /**
     * Optional; when non-null it is attached to the instructions text view rather than the back
     * button.
     */
    public View.OnClickListener backClickListener;

    public int overlayStyle;

    public TextView instructionsView;

    public TextView glareMessageView;

    /**
     * A single 1500 ms countdown whose tick interval equals the total, so onTick is empty and only
     * onFinish matters, hiding the glare message.
     */
    public CountDownTimer hideGlareTimer = new CountDownTimer(1500, 1500) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            if (glareMessageView != null) {
                // Posts through h instead of touching the view directly, so the visibility change
                // runs on the main looper.
                h.post(new Runnable() {
                    @Override
                    public void run() {
                        glareMessageView.setVisibility(View.INVISIBLE);
                    }
                });
            }
        }
    };

    public ScanBoxOverlay boxOverlay;

    public ImageView torchButton;
    public ViewfinderHolder viewfinder;

    /**
     * Controls both the back button and the whole torch container; false leaves torchButton null.
     */
    public final boolean showBackButton;

    public DocumentVerificationOverlay(boolean showBackButton,
                   DocumentVerificationOverlayStrings strings,
                   int documentScanOverlayRes,
                   View.OnClickListener backClickListener) {
        this.showBackButton = showBackButton;
        this.strings = strings;
        this.overlayStyle = documentScanOverlayRes;
        this.backClickListener = backClickListener;

    }

    @Override
    public void setActive(boolean active) {
        // Ignored before createView or when deactivating. Cancelling before start restarts the
        // countdown, so the message stays visible for 1500 ms after the latest call; for example,
        // calls at 0 and 1000 ms hide it at 2500 ms.
        if (glareMessageView != null && active) {
            hideGlareTimer.cancel();
            h.post(new Runnable() {
                @Override
                public void run() {
                    glareMessageView.setVisibility(View.VISIBLE);
                }
            });
            hideGlareTimer.start();
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
        // A null argument removes every pending runnable on h, including a delayed splash hide
        // that has not run yet, so pausing mid-splash also drops the step that restores the
        // instructions view.
        h.removeCallbacksAndMessages(null);
        hideGlareTimer.cancel();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onError(ErrorType error) {
    }

    @Override
    public void onResult(RecognitionResult recognitionResult) {
    }

    @Override
    public void setLocked(boolean locked) {
    }

    @Override
    public void setHidden(boolean hidden) {
    }

    @Override
    public ViewGroup createView(final Activity activity, RecognizerRunnerView recognizerRunnerView) {
        // Built only when none were supplied; the constructor's argument order decides which field
        // each getter and splash method reads.
        if (strings == null) {
            StringMapBuilder<DocumentVerificationOverlayStrings.b, DocumentVerificationOverlayStrings.b.a> builder = new DocumentVerificationOverlayStrings.b(activity);
            strings = new DocumentVerificationOverlayStrings(builder.getString(DocumentVerificationOverlayStrings.b.a.FRONT_SIDE_INSTRUCTIONS),
                    builder.getString(DocumentVerificationOverlayStrings.b.a.BACK_SIDE_INSTRUCTIONS),
                    builder.getString(DocumentVerificationOverlayStrings.b.a.FRONT_SIDE_SPLASH),
                    builder.getString(DocumentVerificationOverlayStrings.b.a.BACK_SIDE_SPLASH),
                    builder.getString(DocumentVerificationOverlayStrings.b.a.NOT_MATCHING_TITLE),
                    builder.getString(DocumentVerificationOverlayStrings.b.a.NOT_MATCHING_MESSAGE),
                    builder.getString(DocumentVerificationOverlayStrings.b.a.UNSUPPORTED_DOC_TITLE),
                    builder.getString(DocumentVerificationOverlayStrings.b.a.UNSUPPORTED_DOC_MESSAGE),
                    builder.getString(DocumentVerificationOverlayStrings.b.a.RECOGNITION_TIMEOUT_TITLE),
                    builder.getString(DocumentVerificationOverlayStrings.b.a.RECOGNITION_TIMEOUT_MESSAGE),
                    builder.getString(DocumentVerificationOverlayStrings.b.a.RETRY_BUTTON),
                    builder.getString(DocumentVerificationOverlayStrings.b.a.GLARE_MESSAGE));
        }
        boxOverlay = new ScanBoxOverlay(activity, overlayStyle);
        ViewGroup documentOverlayView
                = (ViewGroup) activity.getLayoutInflater()
                .inflate(LayoutRes.mb_verification_document_camera_overlay, recognizerRunnerView, false);

        instructionsView = (TextView) documentOverlayView.findViewById(IdRes.documentScanInstructions);

        if (backClickListener != null) {
            instructionsView.setOnClickListener(backClickListener);
        }

        glareMessageView = (TextView) documentOverlayView.findViewById(IdRes.tvGlareMessage);
        // The glare text is set once here; setActive and the timer only toggle its visibility.
        glareMessageView.setText(strings.l);

        ImageView backButton = (ImageView) documentOverlayView.findViewById(IdRes.defaultBackButton);
        if (!showBackButton) {
            backButton.setVisibility(View.GONE);
        } else {
            backButton.setImageDrawable(boxOverlay.exitScanDrawable);
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.onBackPressed();
                }
            });
        }
        // Reset so that, with the torch container hidden, createDrawingState binds null rather
        // than a button from an earlier createView call.
        torchButton = null;
        View torchContainer = documentOverlayView.findViewById(IdRes.torchContainer);
        if (!showBackButton) {
            torchContainer.setVisibility(View.GONE);
        } else {
            // the top margin view is not present in every layout
            View viewfinderMarginTopView = documentOverlayView.findViewById(IdRes.viewfinderMarginTop);
            if (viewfinderMarginTopView != null) {
                viewfinderMarginTopView.setVisibility(View.GONE);
            }
            torchButton = (ImageView) torchContainer.findViewById(IdRes.defaultTorchButton);
        }

        // Groups the frame shape, card message and card icon that the splash show and hide tasks
        // update.
        viewfinder = new ViewfinderHolder((ViewfinderShapeView) documentOverlayView.findViewById(IdRes.viewfinderRectangle),
                (TextView) documentOverlayView.findViewById(IdRes.tvCardMessage),
                (ImageView) documentOverlayView.findViewById(IdRes.ivCardIcon));

        // The layout was inflated without attaching, so it is added to the recognizer view's
        // container here.
        recognizerRunnerView.M.addView(documentOverlayView);

        return documentOverlayView;
    }

    @Override
    public OverlayDrawingState createDrawingState(RecognizerRunnerView recognizerRunnerView) {
        OverlayDrawingState drawingState = new OverlayDrawingState();
        // boxOverlay must already be set by createView; torchButton is null when showBackButton is
        // false.
        drawingState.bindTorchButton(torchButton, recognizerRunnerView, boxOverlay.torchOffDrawable, boxOverlay.torchOnDrawable);
        return drawingState;
    }

    @Override
    public void showFrontSideSplash() {
        // The front splash is held for 1500 ms and the back splash for 1000 ms before the hide
        // step is posted.
        showSplash(strings.c, boxOverlay.frontSideSplashDrawable, strings.a_4, boxOverlay.frontSideInstructionsDrawable, 1500);
    }

    @Override
    public void showBackSideSplash() {
        showSplash(strings.d, boxOverlay.backSideSplashDrawable, strings.b_4, boxOverlay.backSideInstructionsDrawable, 1000);
    }

    @Override
    public void setTorchEnabled(boolean enabled) {
    }

    @Override
    public OverlayTextState getTopTextState() {
        return new OverlayTextState(strings.g, strings.h, strings.k);
    }

    @Override
    public OverlayTextState getBottomTextState() {
        return new OverlayTextState(strings.e_4, strings.f, strings.k);
    }

    @Override
    public OverlayTextState getGlareTextState() {
        return new OverlayTextState(strings.i, strings.j_2, strings.k);
    }

    @Override
    public long getTimeout() {
        return 0;
    }

    /**
     * The first runnable hides the instructions, shows the splash and swaps the text and icon.
     * After duration ms, the second posts a ViewfinderHideTask whose completion runnable shows the
     * instructions again. For example, with showFrontSideSplash the instructions are hidden at 0
     * ms, the hide task is posted at 1500 ms, and the text reappears when that task completes.
     */
    public final void showSplash(final String text, final Drawable drawable, final String instructionsText, final Drawable instructionsDrawable, int duration) {
        h.post(new Runnable() {
            @Override
            public void run() {
                instructionsView.setVisibility(View.INVISIBLE);
                if (viewfinder != null) {
                    viewfinder.view.post(new ViewfinderShowTask(viewfinder, drawable, text, OverlayColors.mb_viewfinder_inner_splash));
                }
                instructionsView.setText(instructionsText);
                // Places the icon at the end (right) position at its intrinsic size, clearing the
                // other three positions.
                instructionsView.setCompoundDrawablesWithIntrinsicBounds(null, null, instructionsDrawable, null);
            }
        });

        h.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Posted on the viewfinder's own view with zero delay, so the hide runs in that
                // view's message queue.
                viewfinder.view.postDelayed(new ViewfinderHideTask(viewfinder, 500L, new Runnable() {
                    @Override
                    public void run() {
                        if (instructionsView != null) {
                            instructionsView.setVisibility(View.VISIBLE);
                        }
                    }
                }), 0L);
            }
        }, duration);
    }
}
