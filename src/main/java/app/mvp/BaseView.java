/*
 * Common contract that presenters rely on for any view: access to a context plus shared UI and
 * event callbacks.
 */
package app.mvp;

import android.content.Context;

import app.attribution2.AttributionParams;

public interface BaseView {
    Context getViewContext();

    void onNotAuthorized();

    void handleEvent(AttributionParams params);

    void showDialog(String title, String message);

    void showTitle(String title);

    void setProgressVisible(boolean visible);
}
