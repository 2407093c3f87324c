/*
 * Runnable that passes a stored Throwable to onError of the a_4 field on the view reached through
 * source.
 */
package app.recognizer.ui.events;

import com.microblink.view.BaseCameraView;
import com.microblink.view.recognition.RecognizerRunnerView;

public final class ErrorNotifier implements Runnable {
    public final RecognizerRunnerView.h source;
    /**
     * Holds the Throwable that run forwards.
     */
    public final Throwable owner;

    public ErrorNotifier(RecognizerRunnerView.h source, Throwable th) {
        this.source = source;
        this.owner = th;
    }

    public final void run() {
        BaseCameraView view = this.source.this$0;
        view.a_4.onError(this.owner);
    }
}
