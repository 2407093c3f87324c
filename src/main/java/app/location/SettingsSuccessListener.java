package app.location;

import e.h.b.d.r.h;

/**
 * Completes the emitter once the location settings check of a Google Play
 * Services task succeeds, unless the emitter has been disposed.
 */
public final class SettingsSuccessListener<TResult> implements h {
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
    // The emitter must be an M0.b.F.e.a.a.a_2, or the cast throws ClassCastException. The task's
    // result object is ignored.
    if (!((M0.b.F.e.a.a.a_2) this.emitter).isDisposed()) {
      ((M0.b.F.e.a.a.a_2) this.emitter).a();
    }
  }

}
