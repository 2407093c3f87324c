package app.location;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Passes the failure of a location settings check of a Google Play Services
 * task on to the emitter, unless the emitter has been disposed.
 */
public final class SettingsFailureListener implements OnFailureListener {

  public final io.reactivex.CompletableEmitter emitter;

  public SettingsFailureListener(io.reactivex.CompletableEmitter emitter) {
    super();
    this.emitter = emitter;
  }

  @Override
  public final void onFailure(Exception exception) {
    // After disposal the exception is dropped.
    if (!this.emitter.isDisposed()) {
      this.emitter.onError(exception);
    }
  }

}
