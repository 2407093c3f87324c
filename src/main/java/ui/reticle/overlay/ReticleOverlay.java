/*
 * Implements the scan controller as a reticle overlay. createOverlay inflates the layout, resolves
 * style attributes and binds every view, so it must run before any method that touches views. Scan
 * events map to a ReticleState: requestState holds each state for its minDurationMs, and
 * applyState records the new state at once and posts the view updates to the main-thread handler.
 * startCardFlip queues later state changes on that handler, reset clears the queue, and the flags
 * flashing, cardFlipping and detectionError choose messages and whether a success leads to
 * processing.
 */
package ui.reticle.overlay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;
import android.widget.ViewSwitcher;

import com.microblink.fragment.overlay.blinkid.reticleui.PulseView;
import com.microblink.fragment.overlay.blinkid.reticleui.ReticleOverlayStrings;
import com.microblink.fragment.overlay.blinkid.reticleui.ReticleView;
import com.microblink.fragment.overlay.components.feedback.view.SuccessFlashView;
import com.microblink.recognition.Right;
import com.microblink.recognition.RightsManager;
import com.microblink.view.recognition.RecognizerRunnerView;

import app.recognizer.ui.events.RecognitionResult;
import sdk.core.res.IdRes;
import sdk.core.res.LayoutRes;
import sdk.core.ui.overlay.components.OverlayDrawingState;
import sdk.core.ui.overlay.components.instructions.InstructionsPresenter;
import sdk.core.ui.overlay.components.snackbar.SnackbarHideRunnable;
import sdk.core.ui.overlay.components.snackbar.SnackbarPresenter;
import sdk.core.ui.overlay.components.snackbar.SnackbarShowRunnable;
import overlay.presenter.handler.OverlayTextState;
import overlay.presenter.handler.ScanController;

public class ReticleOverlay implements ScanController {

    /**
     * Bound to the main looper, so posted view updates and delayed state changes run on the UI
     * thread in the order they were posted.
     */
    public Handler handler;

    public InstructionsPresenter instructionsPresenter;

    public ImageView torchButton;

    public SuccessFlashView successFlashView;

    public ReticleView reticleView;

    public ProgressBar progressBar;

    public ImageView cardAnimationView;

    public PulseView pulseView;

    /**
     * Set synchronously by applyState before its posted view update runs, so requestState and
     * startCardFlip compare against the latest applied state.
     */
    public ReticleState state;

    public ReticleOverlayStrings strings;

    public boolean showButtons;

    public boolean snackbarEnabled;

    public SnackbarPresenter snackbarPresenter;

    /**
     * Wall-clock millis of the last applied state or of the last repeated request for the current
     * state; starting at 0 means the first request for a different state is not held back by a
     * minimum duration.
     */
    public long stateChangeTime;

    public ReticleOverlayAttributes attributes;

    public int styleResId;

    /**
     * Set by startCardFlip and cleared by showSensing; while set, recognition results default to
     * the back-side or an empty message and a success always moves to PROCESSING.
     */
    public boolean flashing;

    /**
     * When set and flashing is not, a SUCCESS or FALLBACK_SUCCESS result requests SENSING with the
     * first-side message instead of PROCESSING.
     */
    public boolean detectionError;

    public boolean cardFlipping;

    /**
     * The animator of the last applied state, kept so the next applyState can cancel it before
     * starting the new one; HIDDEN's empty cancel makes the first call safe without a null check.
     */
    public CardAnimator cardAnimator;

    /**
     * Create new ReticleOverlay instance.
     * @param showButtons true if buttons should be shown, false if not
     * @param snackbarEnabled true if snackbar can be shown
     * @param strings custom instances of localizable strings
     * @param styleResId custom overlay style resource id
     */
    public ReticleOverlay(
            final boolean showButtons,
            final boolean snackbarEnabled,
            final ReticleOverlayStrings strings,
            final int styleResId) {
        handler = new Handler(Looper.getMainLooper());
        state = ReticleState.SENSING;
        stateChangeTime = 0L;
        cardAnimator = CardAnimator.HIDDEN;

        flashing = false;
        detectionError = false;
        cardFlipping = false;

        this.showButtons = showButtons;
        this.snackbarEnabled = snackbarEnabled;
        this.strings = strings;
        this.styleResId = styleResId;
    }

    @Override
    public OverlayDrawingState createDrawingState(final RecognizerRunnerView rrv) {
        final OverlayDrawingState result = new OverlayDrawingState();
        // Needs attributes and torchButton from createOverlay; torchButton is null when
        // showButtons is false.
        result.setup(torchButton, rrv, attributes.torchOffDrawable, attributes.torchOnDrawable);
        return result;
    }

    @Override
    public void reset() {
        // Stops the success flash and zeroes its alpha and scale so a new session begins with no
        // visible flash.
        successFlashView.flashAnimation.animator.cancel();
        successFlashView.flashAnimation.alpha = 0;
        successFlashView.flashAnimation.scale = 0;
        reticleView.clearAnimation();
        pulseView.setAnimationEnabled(false);
        // A null token removes every pending post on this handler, including StateRunnables from
        // startCardFlip and applyState view updates that have not run yet.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void setTorchEnabled(final boolean enabled) {
        // do nothing
    }

    @Override
    public ViewGroup createOverlay(final Activity activity, final RecognizerRunnerView rrv) {
        // Default strings are built from the activity's resources only when none were passed in,
        // and are then kept for later calls.
        if (strings == null) {
            ReticleOverlayStrings.Builder stringBuilder =
                    new ReticleOverlayStrings.Builder(activity);

            strings = new ReticleOverlayStrings(
                    stringBuilder.get(ReticleOverlayStrings.Builder.StringKey.NOT_MATCHING_TITLE),
                    stringBuilder.get(ReticleOverlayStrings.Builder.StringKey.NOT_MATCHING_MESSAGE),
                    stringBuilder.get(ReticleOverlayStrings.Builder.StringKey.UNSUPPORTED_DOC_TITLE),
                    stringBuilder.get(ReticleOverlayStrings.Builder.StringKey.UNSUPPORTED_DOC_MESSAGE),
                    stringBuilder.get(ReticleOverlayStrings.Builder.StringKey.RECOGNITION_TIMEOUT_TITLE),
                    stringBuilder.get(ReticleOverlayStrings.Builder.StringKey.RECOGNITION_TIMEOUT_MESSAGE),
                    stringBuilder.get(ReticleOverlayStrings.Builder.StringKey.RETRY_BUTTON),
                    stringBuilder.get(ReticleOverlayStrings.Builder.StringKey.FIRST_SIDE_INSTRUCTIONS),
                    stringBuilder.get(ReticleOverlayStrings.Builder.StringKey.FLIP_INSTRUCTIONS),
                    stringBuilder.get(ReticleOverlayStrings.Builder.StringKey.BACK_SIDE_BARCODE_INSTRUCTIONS),
                    stringBuilder.get(ReticleOverlayStrings.Builder.StringKey.ERROR_MOVE_CLOSER),
                    stringBuilder.get(ReticleOverlayStrings.Builder.StringKey.ERROR_MOVE_FARTHER),
                    stringBuilder.get(ReticleOverlayStrings.Builder.StringKey.ERROR_DOCUMENT_TOO_CLOSE_TO_EDGE),
                    stringBuilder.get(ReticleOverlayStrings.Builder.StringKey.ERROR_DOCUMENT_NOT_FULLY_VISIBLE),
                    stringBuilder.get(ReticleOverlayStrings.Builder.StringKey.FLASHLIGHT_WARNING_MESSAGE)
            );
        }

        // at the creation time setup drawables for every element
        attributes = new ReticleOverlayAttributes(activity, styleResId);

        // attachToRoot is false so rrv only supplies layout params; the view is added to
        // overlayContainer as the last step.
        ViewGroup root = (ViewGroup) activity.getLayoutInflater().inflate(
                LayoutRes.mb_overlay_blink_id, rrv, false);

        reticleView = (ReticleView) root.findViewById(IdRes.reticleView);
        reticleView.setDrawables(attributes.defaultDrawable, attributes.successDrawable, attributes.errorDrawable);

        progressBar = (ProgressBar) root.findViewById(IdRes.progressBar);
        progressBar.setIndeterminateDrawable(attributes.progressDrawable);

        cardAnimationView = (ImageView) root.findViewById(IdRes.cardAnimationView);

        pulseView = (PulseView) root.findViewById(IdRes.pulseView);
        pulseView.setup(attributes.pulseColor);

        successFlashView = (SuccessFlashView) root.findViewById(IdRes.successFlashView);
        successFlashView.setup(attributes.successFlashColor);

        ImageView watermark = (ImageView) root.findViewById(IdRes.poweredByMicroblinkView);
        // branding stays visible unless the right to remove it is granted
        if (!RightsManager.hasValidLicense() || !RightsManager.hasRight(Right.ALLOW_REMOVE_PRODUCTION_OVERLAY)) {
            watermark.setVisibility(View.VISIBLE);
        }

        TextSwitcher instructionsView = (TextSwitcher) root.findViewById(IdRes.instructionsView);
        instructionsView.setBackground(attributes.instructionsBackgroundDrawable);

        instructionsPresenter = new InstructionsPresenter(
                instructionsView, new InstructionsTextStyle(this));

        instructionsPresenter.textSwitcher.setInAnimation(null);
        instructionsPresenter.textSwitcher.setOutAnimation(null);

        ImageView backBtn = (ImageView) root.findViewById(IdRes.defaultBackButton);
        if (!showButtons) {
            backBtn.setVisibility(View.GONE);
        } else {
            backBtn.setImageDrawable(attributes.exitScanDrawable);
            backBtn.setVisibility(View.VISIBLE);
            backBtn.setOnClickListener(new BackButtonListener(this, activity));
        }

        torchButton = (ImageView) root.findViewById(IdRes.defaultTorchButton);
        if (!showButtons) {
            torchButton.setVisibility(View.GONE);
            // Cleared so createDrawingState passes a null button when buttons are hidden.
            torchButton = null;
        } else {
            torchButton.setVisibility(View.VISIBLE);
        }

        ViewSwitcher snackbarSwitcher = (ViewSwitcher) root.findViewById(IdRes.snackbarViewSwitcher);

        snackbarPresenter = new SnackbarPresenter(
                snackbarSwitcher, strings.flashlightWarningMsg, attributes.flashlightWarningBackgroundDrawable,
                new FlashlightWarningTextStyle(this));

        rrv.overlayContainer.addView(root);
        return root;
    }

    @Override
    public void startCardFlip() {
        flashing = true;

        if (state != ReticleState.FLIP_CARD) {
            // applyState sets state synchronously, so state.minDurationMs in the delays below is
            // FLIP_CARD's own duration. If it were 1000 ms, AFTER_CARD_FLIP with an empty message
            // would be applied at 1000 ms and, with cardFlipping, reapplied with back-side
            // instructions at 1350 ms. While FLIP_CARD is current, repeat calls only set flashing
            // and queue nothing.
            applyState(ReticleState.FLIP_CARD, strings.flipInstructions);
            // Wait until the card is flipped to update the state and message.
            handler.postDelayed(
                    new StateRunnable(
                            this, ReticleState.AFTER_CARD_FLIP, ""), state.minDurationMs);

            // with card flipping enabled, show the back side instructions a bit later
            if (cardFlipping) {
                // StateRunnable calls applyState directly, so these changes skip the
                // minimum-duration check in requestState.
                handler.postDelayed(
                        new StateRunnable(this, ReticleState.AFTER_CARD_FLIP, strings.backSideBarcodeInstructions),
                        state.minDurationMs + 350);
            }
        }
    }

    @Override
    public void showSensing() {
        flashing = false;

        // Goes straight through applyState, so it replaces any state still inside its minimum
        // duration, even SUCCESS.
        applyState(ReticleState.SENSING, strings.firstSideInstructions);
    }

    @Override
    public long showSuccess() {
        if (state != ReticleState.SUCCESS) {
            applyState(ReticleState.SUCCESS, "");
            // The caller gets SUCCESS's minimum duration the first time; a repeated call while
            // already in SUCCESS returns 0 and changes nothing.
            return ReticleState.SUCCESS.minDurationMs;
        }
        return 0;
    }

    @Override
    public void onError(final ErrorType type) {
        // Only a missing mandatory field changes the display, through requestState so the current
        // state's minimum duration still applies; other error types are ignored.
        switch (type) {
            case MANDATORY_FIELD_MISSING:
                requestState(ReticleState.DOCUMENT_FIELD_NOT_VISIBLE, strings.notFullyVisibleMsg);
                break;
            default:
                break;
        }
    }

    @Override
    public void showErrorDialog() {
        // Bypasses requestState, so the dialog state replaces any other state at once, including
        // SUCCESS.
        if (state != ReticleState.ERROR_DIALOG) {
            applyState(ReticleState.ERROR_DIALOG, "");
        }
    }

    @Override
    public void showProcessing() {
        // Held back by SUCCESS and by any state inside its minimum duration, except a
        // detection-error state, which yields to PROCESSING immediately.
        requestState(ReticleState.PROCESSING, "");
    }

    @Override
    public void showSnackbar(final boolean visible) {
        if (snackbarEnabled) {
            if (visible) {
                // Cancelling the pending hide first makes each show restart the five-second
                // countdown instead of an older hide cutting it short.
                snackbarPresenter.handler.removeCallbacks(snackbarPresenter.hideRunnable);
                snackbarPresenter.handler.post(new SnackbarShowRunnable(snackbarPresenter));
                // hide again after five seconds
                snackbarPresenter.handler.postDelayed(snackbarPresenter.hideRunnable, 5000L);
            } else {
                snackbarPresenter.handler.removeCallbacks(snackbarPresenter.hideRunnable);
                snackbarPresenter.handler.post(new SnackbarHideRunnable(snackbarPresenter));
            }
        }
    }

    @Override
    public void setDetectionError(final boolean detectionError) {
        this.detectionError = detectionError;
    }

    /**
     * Return localizable strings specific to unsupported document.
     * @return unsupported document error localizable strings
     */
    @Override
    public OverlayTextState getUnsupportedText() {
        return new OverlayTextState(
                strings.unsupportedDocumentTitle,
                strings.unsupportedDocumentMsg,
                strings.retryButton
        );
    }

    /**
     * Return localizable strings specific to timeout.
     * @return timeout localizable strings
     */
    @Override
    public OverlayTextState getTimeoutText() {
        return new OverlayTextState(
                strings.timeoutTitle,
                strings.timeoutMsg,
                strings.retryButton
        );
    }

    /**
     * Return localizable strings specific to not matching document.
     * @return not matching document error localizable strings
     */
    @Override
    public OverlayTextState getNotMatchingText() {
        return new OverlayTextState(
                strings.notMatchingDocumentTitle,
                strings.notMatchingDocumentMsg,
                strings.retryButton);
    }

    @Override
    public void setCardFlipping(final boolean cardFlipping) {
        this.cardFlipping = cardFlipping;
    }

    @Override
    public void startCardFlipping() {
        cardFlipping = true;

        // Re-enters SENSING with back-side instructions directly through applyState, skipping the
        // minimum-duration check.
        applyState(ReticleState.SENSING, strings.backSideBarcodeInstructions);
    }

    @Override
    public void onRecognitionResult(final RecognitionResult result) {
        ReticleState nextState = ReticleState.SENSING;
        // Default message by flags: flashing with cardFlipping gives the back-side instructions,
        // flashing alone gives an empty string, and no flashing gives the first-side instructions;
        // only the distance and edge cases below replace it.
        String msg = flashing && cardFlipping ? strings.backSideBarcodeInstructions : (flashing ? "" : strings.firstSideInstructions);

        switch (result) {
            case SUCCESS:
            case FALLBACK_SUCCESS:
                if (flashing || !detectionError) {
                    nextState = ReticleState.PROCESSING;
                }
                break;
            case CAMERA_TOO_HIGH:
                nextState = ReticleState.CAMERA_TOO_HIGH;
                msg = strings.moveCloserMsg;
                break;
            case CAMERA_TOO_NEAR:
            case PARTIAL_OBJECT:
                nextState = ReticleState.CAMERA_TOO_CLOSE;
                msg = strings.moveFartherMsg;
                break;
            case DOCUMENT_TOO_CLOSE_TO_EDGE:
                nextState = ReticleState.DOCUMENT_TOO_CLOSE_TO_EDGE;
                msg = strings.tooCloseToEdgeMsg;
                break;
            default:
                break;
        }
        // Any other result requests SENSING with the default message.
        requestState(nextState, msg);
    }

    /**
     * A request for the current state only refreshes stateChangeTime, which restarts its minimum
     * hold. Otherwise the request is dropped if the current state is SUCCESS, or if its
     * minDurationMs has not passed, unless the request is SUCCESS, PROCESSING from a
     * detection-error state, or a processing error from PROCESSING. A request for ERROR_DIALOG
     * from another state is always applied. Example: 200 ms into a state with a 1000 ms minimum,
     * SENSING is dropped but SUCCESS is applied.
     */
    public final void requestState(final ReticleState nextState, final String message) {
        if (state == nextState) {
            stateChangeTime = System.currentTimeMillis();
            return;
        } else if (nextState != ReticleState.ERROR_DIALOG
                && (state == ReticleState.SUCCESS
                || !(nextState == ReticleState.SUCCESS
                || (state.isDetectionError && nextState == ReticleState.PROCESSING)
                || (state == ReticleState.PROCESSING && nextState.isProcessingError))
                && (System.currentTimeMillis() - stateChangeTime) < state.minDurationMs)) {
            // Keep SUCCESS unless an error dialog is requested, and keep other states
            // until their min duration has passed.
            return;
        }
        applyState(nextState, message);
    }

    /**
     * Records state and time synchronously so later requests see them at once, then posts every
     * view change to the main handler; the posted code needs the views bound by createOverlay.
     */
    public final void applyState(final ReticleState nextState, final String message) {
        stateChangeTime = System.currentTimeMillis();
        final ReticleState previous = state;
        state = nextState;
        final ReticleOverlay overlay = this;
        handler.post(new Runnable() {
            public void run() {
                // The previous animator is cancelled before the new state's one starts, so two
                // card animations do not run on the same view.
                overlay.cardAnimator.cancel();
                // Progress, feedback timing, card animator and pulse read the state field as it is
                // when this post runs, while reticleType and the SUCCESS check use nextState.
                if (state.shouldShowProgress) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
                reticleView.setType(nextState.reticleType);
                showFeedback(previous.isDetectionError
                        ? state.feedbackTiming.hurried() : state.feedbackTiming, message);
                cardAnimator = state.cardAnimator;
                cardAnimator.animate(cardAnimationView, attributes);
                pulseView.setAnimationEnabled(state.shouldShowPulse);
                if (nextState == ReticleState.SUCCESS) {
                    successFlashView.setVisibility(View.VISIBLE);
                    // Starting only when idle keeps a repeated SUCCESS from restarting a flash
                    // already in progress.
                    if (!successFlashView.flashAnimation.animator.isRunning()) {
                        successFlashView.flashAnimation.animator.start();
                    }
                }
            }
        });
    }

    /**
     * DELAYED and IMMEDIATE pass false and true to the presenter; any other timing leaves the
     * instructions unchanged.
     */
    public final void showFeedback(final FeedbackTiming timing, final String message) {
        switch (timing) {
            case DELAYED:
                instructionsPresenter.show(message, false);
                break;
            case IMMEDIATE:
                instructionsPresenter.show(message, true);
                break;
            default:
                // Do nothing.
                break;
        }
    }

}
