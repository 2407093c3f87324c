package app.places.location;

import io.reactivex.ObservableEmitter;

import e.h.b.d.r.g;

/**
 * Passes the failure of a Google Play Services task on to the wrapped emitter.
 */
public final class FailureHandler implements g {
  public FailureHandler(p emitter) {
    super();
    this.emitter = emitter;
  }

  @Override
  public final void a(Exception e) {
    p emitter = this.emitter;
    emitter.onError(e);
  }

  public final p emitter;
}
