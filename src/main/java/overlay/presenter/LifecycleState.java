/*
 * Presenter lifecycle stages; the presenter starts at DESTROYED, and STARTED or RESUMED allow an
 * error dialog to be shown.
 */
package overlay.presenter;

public enum LifecycleState {
  DESTROYED, CREATED, STARTED, RESUMED
}
