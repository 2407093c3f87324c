/*
 * Adds no members; it only gives the presenter the ResultCallback methods.
 */
package overlay.presenter;

import app.recognizer.ui.events.ResultCallback;

public interface PresenterCallback extends ResultCallback {
}
