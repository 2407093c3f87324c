package app.location;

import e.h.b.d.r.g;

/**
 * Passes the failure of a location settings check of a Google Play Services
 * task on to the emitter, unless the emitter has been disposed.
 */
public final class SettingsFailureListener implements g {

  public final io.reactivex.CompletableEmitter emitter;

  public SettingsFailureListener(io.reactivex.CompletableEmitter emitter) {
    super();
    this.emitter = emitter;
  }

  @Override
  public final void a(Exception exception) {
    // The emitter must be an M0.b.F.e.a.a.a_2, or the cast throws ClassCastException. After
    // disposal the exception is dropped.
    if (!((M0.b.F.e.a.a.a_2) this.emitter).isDisposed()) {
      ((M0.b.F.e.a.a.a_2) this.emitter).b(exception);
    }
  }

}
