/*
 * Update state that asks the update manager for the current app update info and branches on the
 * answer. Loading is shown while the state is active. One install status leads to
 * ImmediateUpdateState.CompletingState, one update-availability value leads to the flexible
 * launching state, and any other result or an error resets to InitialState.
 */
package app.update;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.Task;

import rx.ProviderHelper;

public final class CheckingUpdateState extends UpdateState {

    /**
     * The pending update-info request, disposed in onStop.
     */
    public Disposable updateDisposable;

    @Override
    public void onStart() {
        getStateMachine().loading.postValue(Boolean.TRUE);
        Task<AppUpdateInfo> appUpdateInfoTask = getStateMachine().updateManager.getAppUpdateInfo();
        updateDisposable = ProviderHelper.toSingle(appUpdateInfoTask).subscribe(new Consumer() {
            @Override
            public void accept(Object value) {
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) value;
                // The install status is checked first, so it takes precedence over the
                // availability value when both would match.
                if (appUpdateInfo.installStatus() == 11) {
                    CheckingUpdateState.this.onRetry();
                } else if (appUpdateInfo.updateAvailability() == 3) {
                    CheckingUpdateState.this.onUpdateInfoReceived(appUpdateInfo);
                } else {
                    CheckingUpdateState.this.reset();
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object value) {
                CheckingUpdateState.this.reset();
            }
        });
    }

    @Override
    public void onStop() {
        // Stopping hides loading and cancels the request, so its callbacks cannot change the state
        // after this state is left.
        getStateMachine().loading.postValue(Boolean.FALSE);
        Disposable updateDisposable = this.updateDisposable;
        if (updateDisposable != null) {
            updateDisposable.dispose();
        }
    }

    @Override
    public void onRetryClicked() {
        getStateMachine().setState(new FlexibleUpdateState.FailedState());
    }

}
