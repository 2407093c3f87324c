package app.location;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Completes the emitter once the location settings check of a Google Play
 * Services task succeeds, unless the emitter has been disposed.
 */
public final class SettingsSuccessListener<TResult> implements OnSuccessListener {
  public final io.reactivex.CompletableEmitter emitter;

  /**
   * @param emitter
   *   The emitter to complete on success
   */
  public SettingsSuccessListener(io.reactivex.CompletableEmitter emitter) {
    super();
    this.emitter = emitter;
  }

  @Override
  public void onSuccess(Object obj) {
    // The task's result object is ignored.
    if (!this.emitter.isDisposed()) {
      this.emitter.onComplete();
    }
  }

}
