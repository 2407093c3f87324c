/*
 * Holds the states of the immediate update path, all sharing stateMachine and switched with
 * setState, which stops the old state before starting the new one. CheckingState reads update info
 * and chooses exactly one next step: retry, DownloadingState, LaunchingFlowState or reset.
 * LaunchingFlowState queues an action that starts the flow with type 0 and request code 103, then
 * routes its result. DownloadingState listens for install status changes while it is current, and
 * CancelledState reacts to pause and resume. CompletingState asks updateManager to complete the
 * update and then returns to checking. Every state here except CompletingState sends a retry click
 * to FlexibleUpdateState.FailedState.
 */
package app.update

import android.app.Activity
import com.main.gopuff.R
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import rx.toCompletable
import rx.toObservable

/**
 * This class represents the different states during app update.
 */
sealed class ImmediateUpdateState : UpdateState() {
    class CheckingState : ImmediateUpdateState() {
        private var subscription: io.reactivex.disposables.Disposable? = null

        override fun onStart() {
            // Loading stays true until onStop, which also disposes of the lookup if the state
            // changes first.
            stateMachine.loading.postValue(true)
            val infoTask = stateMachine.updateManager.appUpdateInfo
            subscription = infoTask.toObservable()
                .subscribe({
                    // The branches are checked in order, so install status 11 wins over any
                    // availability; for example, status 11 with availability 3 calls onRetry
                    // rather than moving to DownloadingState.
                    if (it.installStatus() == 11) {
                        onRetry()
                    } else if (it.updateAvailability() == 3) {
                        // Set here as well as in DownloadingState.onEnter, because setState calls
                        // only onStart and never onEnter.
                        stateMachine.downloadedEvent.value = null
                        stateMachine.setState(DownloadingState())
                    } else if (it.updateAvailability() == 2
                        && it.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(0))
                    ) {
                        // The type checked with defaultOptions(0) matches the 0 that
                        // LaunchingFlowState passes to startUpdateFlowForResult.
                        stateMachine.setState(LaunchingFlowState(it))
                    } else {
                        // Availability 2 without type 0 allowed, any other availability, and a
                        // failed lookup all end in reset.
                        reset()
                    }
                }, { reset() })
        }

        override fun onStop() {
            subscription?.dispose()
            stateMachine.loading.postValue(false)
        }

        override fun onRetryClicked() {
            stateMachine.setState(FlexibleUpdateState.FailedState())
        }
    }

    class LaunchingFlowState(
        private val appUpdateInfo: AppUpdateInfo
    ) : ImmediateUpdateState() {
        override fun onStart() {
            // Starting the flow needs an Activity, so it is posted as an action that the observer
            // of getStartUpdateEvent runs.
            stateMachine.activityActions.value = { activity ->
                stateMachine.updateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    0,
                    activity,
                    103
                )
            }
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int): Boolean {
            // Only code 103 is used here; the flexible path uses 102, so each state takes just its
            // own flow's result.
            if (requestCode == 103) {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        stateMachine.downloadedEvent.value = null
                        stateMachine.setState(DownloadingState())
                    }
                    // A cancel and any other failing code differ only in the message shown before
                    // reset.
                    Activity.RESULT_CANCELED -> {
                        showErrorCode(R.string.error_update_cancelled)
                        reset()
                    }
                    else -> {
                        showErrorCode(R.string.error_update_failed)
                        reset()
                    }
                }
                return true
            }
            return false
        }

        override fun onRetryClicked() {
            stateMachine.setState(FlexibleUpdateState.FailedState())
        }
    }

    class DownloadingState : ImmediateUpdateState() {
        /**
         * Kept in a field so that registerListener and unregisterListener receive the same
         * instance.
         */
        private val installListener = object : InstallStateUpdatedListener {
            override fun onStateUpdate(state: InstallState) {
                // install status codes reported by the update manager
                when (state.installStatus()) {
                    6 -> {
                        showErrorCode(R.string.error_update_cancelled)
                        transitionToChecking()
                    }
                    4 -> transitionToChecking()
                    5 -> {
                        showErrorCode(R.string.error_update_failed)
                        transitionToChecking()
                    }
                    11 -> {
                        stateMachine.setState(CancelledState())
                    }
                    else -> {
                        // no-op
                    }
                }
            }
        }

        /**
         * The listener is active only between onStart and onStop, so status updates stop once
         * setState moves to another state.
         */
        override fun onStart() {
            stateMachine.loading.postValue(true)
            stateMachine.updateManager.registerListener(installListener)
        }

        override fun onStop() {
            stateMachine.loading.postValue(false)
            stateMachine.updateManager.unregisterListener(installListener)
        }

        override fun onEnter() {
            stateMachine.downloadedEvent.value = null
        }

        override fun onRetryClicked() {
            stateMachine.setState(FlexibleUpdateState.FailedState())
        }
    }

    class CancelledState : ImmediateUpdateState() {
        override fun onStart() {
            stateMachine.errorEvent.value = null
        }

        override fun onEnter() {
            stateMachine.downloadedEvent.value = null
        }

        override fun onRetryClicked() {
            stateMachine.setState(FlexibleUpdateState.FailedState())
        }

        /**
         * The machine calls onPause from clearUpdateState and onResume from hideProgress. In this
         * state a pause shows a cancel message and resets, and a resume retries.
         */
        override fun onPause() {
            showErrorCode(R.string.error_update_cancelled)
            reset()
        }

        override fun onResume() {
            onRetry()
        }
    }

    class CompletingState : ImmediateUpdateState() {
        private var completeSubscription: io.reactivex.disposables.Disposable? = null

        override fun onStart() {
            val infoTask = stateMachine.updateManager.completeUpdate()
            // The task is turned into a Completable, so only success or failure counts and no
            // value is returned.
            val action = infoTask.toCompletable()

            // completion handler first, error handler second
            val observer = action.subscribe({
                // Success and failure both return to checking, and only the message differs.
                showErrorCode(R.string.message_update_complete)
                transitionToChecking()
            }, {
                showErrorCode(R.string.error_update_failed)
                transitionToChecking()
            })
            completeSubscription = observer
        }

        override fun onStop() {
            // This state never sets loading, so onStop only disposes of the subscription.
            completeSubscription?.dispose()
        }
    }
}
