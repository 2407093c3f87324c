package app.places.location;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.google.android.gms.tasks.Task;

/**
 * An observable of a Google Play Services task and either its error or its
 * result.
 */
public final class TaskObservable<T> implements
  ObservableOnSubscribe<T> {
  /**
   * @param task
   *   The task to be observed
   */
  public TaskObservable(final Task<T> task) {
    super();
    this.task = task;
  }

  /**
   * The success or failure of the task are passed to the given emitter.
   *
   * @param emitter
   *   An emitter that will continue on work in the case that the task
   *   succeeds, and error work otherwise
   */
  @Override
  public void subscribe(ObservableEmitter<T> emitter) {
    // Listen for the task's success, then for its failure
    this.task.addOnSuccessListener(new SuccessHandler(emitter))
    .addOnFailureListener(new FailureHandler(emitter));
  }

  /**
   * Every call of a shares this one task but builds new handlers bound to that call's emitter.
   */
  public final Task<T> task;
}
