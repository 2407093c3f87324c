/*
 * Runnable that shows a non-cancelable dialog titled "Library information" with the stored message
 * and an OK button, unless the view's c0 flag reads true.
 */
package app.recognizer.ui.events;

import android.app.AlertDialog;

import com.microblink.view.BaseCameraView;
import com.microblink.view.recognition.RecognizerRunnerView;
import com.microblink.view.recognition.RecognizerRunnerView$d;

public final class MessageDialogTask implements Runnable {
    public final RecognizerRunnerView.h source;
    public final String message;

    public MessageDialogTask(RecognizerRunnerView.h source, String message) {
        this.source = source;
        this.message = message;
    }

    public final void run() {
        RecognizerRunnerView recognizerRunnerView = this.source.this$0;
        String text = this.message;
        if (recognizerRunnerView.c0.get()) {
            return;
        }
        AlertDialog create = new AlertDialog.Builder(recognizerRunnerView.getContext()).setCancelable(false).setTitle("Library information").setMessage(text).setNeutralButton("OK", new RecognizerRunnerView$d(recognizerRunnerView)).create();
        // The dialog is built whenever c0 is false, but it is shown only when the view's state d
        // is RESUMED; C() is called just before show.
        if (recognizerRunnerView.d == BaseCameraView.f.RESUMED) {
            recognizerRunnerView.C();
            create.show();
        }
    }
}
