package app.places.location;

import io.reactivex.ObservableEmitter;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Passes the success result of a Google Play Services task on to the wrapped
 * emitter.
 */
public final class SuccessHandler implements
  OnSuccessListener {
  /**
   * @param emitter
   *   An emitter that will continue on work when the task reports success
   */
  public SuccessHandler(final ObservableEmitter emitter) {
    super();
    this.emitter = emitter;
  }

  /**
   * Relays the task's result to the wrapped emitter.
   *
   * @param result
   *   The task's result
   */
  @Override
  public final void onSuccess(Object result) {
    // The result goes to onNext as it is. No disposal check is made, and the emitter is not
    // completed here.
    this.emitter.onNext(result);
  }

  public final ObservableEmitter emitter;
}
