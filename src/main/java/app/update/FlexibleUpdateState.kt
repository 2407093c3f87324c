/*
 * Holds the states of the flexible update path, each working through the shared stateMachine.
 * FlexibleCheckingState asks updateManager for update info and then either calls
 * onUpdateInfoReceived or fails. FlexibleLaunchingState queues an action that starts the flow with
 * type 1 and request code 102, then waits for that result. FailedState sets cancelledEvent when
 * started and restarts checking when entered. Every move goes through stateMachine.setState, which
 * stops the current state before starting the next.
 */
package app.update

import android.app.Activity
import com.main.gopuff.R
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import rx.toObservable

/*
  This class represents the different states while user is interacting with the app update.
 */
sealed class FlexibleUpdateState : UpdateState() {
    /**
     * Replaces the current state with a new FailedState, and the callers below post their own
     * error code afterwards.
     */
    fun showFailure() {
        stateMachine.setState(FailedState())
    }

    /**
     * When we are checking if an update is available.
     */
    class FlexibleCheckingState : FlexibleUpdateState() {
        private var subscription: io.reactivex.disposables.Disposable? = null
        /**
         * Loading stays true until onStop, and the subscription is kept so that onStop can drop a
         * lookup that is still pending.
         */
        override fun onStart() {
            stateMachine.loading.postValue(true)
            val infoTask = stateMachine.updateManager.appUpdateInfo
            subscription = infoTask.toObservable()
                .subscribe({
                    // Goes on when availability is 2 and type 1 is allowed, or when availability
                    // is 3 whatever the type; for example, availability 2 with type 1 not allowed
                    // takes the failure branch.
                    if (((it.updateAvailability() == 2
                            && it.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(1)))
                            || it.updateAvailability() == 3)
                    ) {
                        onUpdateInfoReceived(it)
                    } else {
                        showFailure()
                        showErrorCode(R.string.error_update_failed)
                    }
                }, {
                    showFailure()
                    showErrorCode(R.string.error_update_failed)
                })
        }

        override fun onStop() {
            subscription?.dispose()
            stateMachine.loading.postValue(false)
        }
    }

    /**
     * When we successfully launched the update flow then we will monitor the Activity result.
     *
     * @param appUpdateInfo update info used to start the flow
     */
    class FlexibleLaunchingState(
        private val appUpdateInfo: AppUpdateInfo
    ) : FlexibleUpdateState() {
        override fun onStart() {
            // Starting the flow needs an Activity, so the start is posted as an action that the
            // observer of activityActions runs with its own Activity.
            stateMachine.activityActions.value = { activity ->
                stateMachine.updateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    1,
                    activity,
                    102
                )
            }
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int): Boolean {
            // Returns true only for request code 102, which tells the machine the result was used
            // here.
            if (requestCode == 102) {
                // Any code other than RESULT_OK, including a cancel, counts as a failure.
                if (resultCode != Activity.RESULT_OK) {
                    showFailure()
                } else {
                    stateMachine.installEvent.value = null
                    transitionToChecking()
                }
                return true
            }
            return false
        }
    }

    class FailedState : FlexibleUpdateState() {
        override fun onStart() {
            // cancelledEvent is what the machine exposes through getRetryEvent.
            stateMachine.cancelledEvent.value = null
        }

        /**
         * The machine calls onEnter from showUpdateRequired, so in this state that call starts a
         * new check.
         */
        override fun onEnter() {
            transitionTo(FlexibleCheckingState())
        }
    }
}
