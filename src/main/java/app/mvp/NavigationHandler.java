/*
 * Callback for back navigation that returns whether the back press was handled.
 */
package app.mvp;

public interface NavigationHandler {

    boolean handleBackPressed();
}
