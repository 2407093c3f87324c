/*
 * Sets up a document scan overlay on a recognizer view. createView loads styled drawables, fills
 * in localized strings when none were passed, inflates the camera overlay layout and wires its
 * back button before adding it. createDrawingState then binds the torch button found in that
 * layout to the torch drawables, so it depends on createView having run first. The text-state
 * getters group the string fields, which are filled only once strings was supplied or createView
 * ran. The lifecycle, result, error, lock, hide, splash and torch callbacks have empty bodies
 * here, and getTimeout returns 0.
 */
package app.overlay.document;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.microblink.fragment.overlay.blinkid.document.DocumentOverlayStrings;
import com.microblink.view.recognition.RecognizerRunnerView;

import app.recognizer.ui.events.RecognitionResult;
import app.recognizer.ui.frame.OverlayMode;
import overlay.presenter.StringMapBuilder;
import overlay.presenter.handler.OverlayTextState;
import overlay.presenter.handler.ScanController;
import overlay.presenter.state.OverlayDrawingState;
import app.res.IdRes;
import app.res.LayoutRes;

public class DocumentOverlay implements ScanController {

    /**
     * Style resource id handed to SimpleBoxOverlay in createView to resolve the torch and exit
     * drawables.
     */
    public int overlayStyle;

    /**
     * May be null from the constructor; createView then replaces it with resource strings, and the
     * text-state getters dereference it.
     */
    public DocumentOverlayStrings strings;

    /**
     * Null until createView runs; createViewfinder and createDrawingState both read drawables from
     * it.
     */
    public SimpleBoxOverlay boxOverlay;

    /**
     * Found in the inflated layout by createViewfinder and later bound by createDrawingState.
     */
    public ImageView torchButton;

    public DocumentOverlay(DocumentOverlayStrings strings, int doocumentScanOverlayRes) {
        this.overlayStyle = doocumentScanOverlayRes;
        this.strings = strings;
    }

    @Override
    public void setActive(boolean active) {
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onError(ErrorType errorType) {

    }

    @Override
    public void onResult(RecognitionResult result) {

    }

    @Override
    public void setLocked(boolean locked) {

    }

    @Override
    public void setHidden(boolean hidden) {

    }

    @Override
    public void showFrontSideSplash() {

    }

    @Override
    public void showBackSideSplash() {

    }

    @Override
    public void setTorchEnabled(boolean enabled) {

    }

    @Override
    public long getTimeout() {
        return 0;
    }

    /**
     * Must run after boxOverlay is set, because it reads exitScanDrawable; the layout is inflated
     * without attaching, so it is added to the parent explicitly before the viewfinder is
     * prepared.
     */
    private ViewGroup createViewfinder(Activity activity, RecognizerRunnerView parent) {
        // add document scan overlay
        ViewGroup documentOverlayView
                = (ViewGroup) activity.getLayoutInflater()
                .inflate(LayoutRes.mb_default_camera_overlay, parent, false);
        torchButton = documentOverlayView.findViewById(IdRes.defaultTorchButton);
        ImageView back = documentOverlayView.findViewById(IdRes.defaultBackButton);
        back.setImageDrawable(boxOverlay.exitScanDrawable);
        // The listener receives this overlay but keeps only the activity, so a click just triggers
        // the back action.
        back.setOnClickListener(new BackClickListener(this, activity));
        parent.G.addView(documentOverlayView);

        // adds the viewfinder of this scan mode to the recognizer view
        OverlayMode.DEFAULT_FROM_DOCUMENT_SCAN_ACTIVITY.prepare(documentOverlayView, parent);
        return documentOverlayView;
    }


    @Override
    public ViewGroup createView(Activity activity, RecognizerRunnerView recognizerRunnerView) {
        // Created first because createViewfinder, called at the end, reads its exit drawable.
        boxOverlay = new SimpleBoxOverlay(activity, overlayStyle);
        // Supplied strings are kept as they are; only a null value is rebuilt from the builder's
        // resource lookups.
        if (strings == null) {
            StringMapBuilder<DocumentOverlayStrings.b, DocumentOverlayStrings.b.a> builder = new DocumentOverlayStrings.b(activity);
            String notMatchingTitle = builder.getString(DocumentOverlayStrings.b.a.NOT_MATCHING_TITLE);
            String notMatchingMessage = builder.getString(DocumentOverlayStrings.b.a.NOT_MATCHING_MESSAGE);
            String unsupportedDocTitle = builder.getString(DocumentOverlayStrings.b.a.UNSUPPORTED_DOC_TITLE);
            String unsupportedDocMessage = builder.getString(DocumentOverlayStrings.b.a.UNSUPPORTED_DOC_MESSAGE);
            String timeoutTitle = builder.getString(DocumentOverlayStrings.b.a.RECOGNITION_TIMEOUT_TITLE);
            String timeoutMessage = builder.getString(DocumentOverlayStrings.b.a.RECOGNITION_TIMEOUT_MESSAGE);
            String retryButton = builder.getString(DocumentOverlayStrings.b.a.RETRY_BUTTON);
            strings = new DocumentOverlayStrings(notMatchingTitle, notMatchingMessage, unsupportedDocTitle,
                    unsupportedDocMessage, timeoutTitle, timeoutMessage, retryButton);
        }
        return createViewfinder(activity, recognizerRunnerView);
    }

    @Override
    public OverlayDrawingState createDrawingState(RecognizerRunnerView recognizerRunnerView) {
        OverlayDrawingState drawingState = new OverlayDrawingState();
        // Relies on createView having set boxOverlay and torchButton; called earlier, reading
        // boxOverlay's drawables would throw a NullPointerException.
        drawingState.bindTorchButton(torchButton, recognizerRunnerView, boxOverlay.torchOffDrawable, boxOverlay.torchOnDrawable);
        return drawingState;
    }

    @Override
    public OverlayTextState getTopTextState() {
        return new OverlayTextState(strings.c, strings.d, strings.g);
    }

    @Override
    public OverlayTextState getBottomTextState() {
        return new OverlayTextState(strings.a_4, strings.b_4,  strings.g);
    }

    @Override
    public OverlayTextState getGlareTextState() {
        return new OverlayTextState(strings.e_4, strings.f,  strings.g);

    }

}
