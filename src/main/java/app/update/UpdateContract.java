/*
 * Contract between the update flow and its screen. It has commands that show, clear or hide update
 * UI and a hook for activity results. It also exposes LiveData streams the screen observes for
 * progress codes, start-update actions that need an Activity, and single events such as retry,
 * update required, error and no update.
 */
package app.update;

import android.app.Activity;

import androidx.lifecycle.LiveData;

import app.attribution2.CodeWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface UpdateContract {

    void showUpdateRequired();

    void clearUpdateState();

    void hideProgress();

    boolean handleActivityResult(int requestCode, int resultCode);

    LiveData<CodeWrapper> getProgressState();

    LiveData<Function1<Activity, Unit>> getStartUpdateEvent();

    LiveData<Unit> getRetryEvent();

    LiveData<Unit> getUpdateRequiredEvent();

    LiveData<Unit> showError();

    LiveData<Unit> showNoUpdate();

}
