package app.places.location;

import io.reactivex.ObservableOnSubscribe;

/**
 * An observable source with access to the application's
 * {@link LocationContext}.
 */
public abstract class ContextualSource<T> implements
  ObservableOnSubscribe<T> {
  /**
   * Set once at construction and shared with subclasses, with no null check.
   */
  public final LocationContext context;

  public ContextualSource(LocationContext context) {
    super();
    this.context = context;
  }
}
