package app.places.location;

import io.reactivex.ObservableEmitter;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Passes the failure of a Google Play Services task on to the wrapped emitter.
 */
public final class FailureHandler implements OnFailureListener {
  public FailureHandler(ObservableEmitter emitter) {
    super();
    this.emitter = emitter;
  }

  @Override
  public final void onFailure(Exception e) {
    ObservableEmitter emitter = this.emitter;
    if (emitter.isDisposed()) return;
    emitter.onError(e);
  }

  public final ObservableEmitter emitter;
}
