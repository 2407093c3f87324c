// Plain stand-in for the BlinkID UI library's document scan screen. The scan needs the BlinkID
// licence (see MicroblinkSDK): without a valid one the screen says so and closes, as cancelled, and
// no camera, recogniser or timeout runs. A test's own call may feed a result to the flow listener
// that createScanFlowListener() makes.
package com.microblink.documentscanflow;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.audio.SoundEffectPlayer;
import app.audio.SoundPlayer;

import com.microblink.MicroblinkSDK;
import com.microblink.documentscanflow.country.Document;
import com.microblink.documentscanflow.ui.documentchooser.DocumentChooser;
import com.microblink.documentscanflow.ui.scantimeouthandler.ScanTimeoutHandler;
import com.microblink.documentscanflow.ui.splashoverlay.SplashOverlaySettings;

public abstract class BaseDocumentScanActivity extends AppCompatActivity {
    private TextView instructionsView;
    private SoundPlayer soundPlayer;

    protected abstract ScanTimeoutHandler createScanTimeoutHandler();

    protected abstract ScanTimeoutHandler.ScanTimeoutListener createScanTimeoutListener();

    protected abstract SplashOverlaySettings createSplashOverlaySettings();

    protected abstract DocumentChooser createDocumentChooser();

    protected abstract Document getInitialDocument();

    protected abstract ScanFlowListener createScanFlowListener();

    protected abstract boolean shouldScanBothDocumentSides();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        instructionsView = new TextView(this);
        root.addView(instructionsView);
        setContentView(root);
        // The scan-success sound; the stand-in never plays it, as nothing is scanned.
        soundPlayer = new SoundEffectPlayer(this, 0);
        // The create hooks, getInitialDocument and shouldScanBothDocumentSides are never called in
        // this stub, whereas the library builds its scan flow from them.
        if (!MicroblinkSDK.isLicenceValid()) {
            instructionsView.setText("Scanning is not licensed");
            onScanCancelled();
        }
    }

    @Override
    public void onBackPressed() {
        onScanCancelled();
    }

    /** Leaving the scan without a result. */
    protected void onScanCancelled() {
        setResult(RESULT_CANCELED);
        finish();
    }

    protected SoundPlayer getSoundPlayer() {
        return soundPlayer;
    }

    protected TextView getInstructionsView() {
        return instructionsView;
    }
}
