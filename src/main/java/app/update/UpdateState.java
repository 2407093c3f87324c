/*
 * Base for the update flow states. Subclasses override only the lifecycle and input hooks they
 * need, which default to no-ops or false. They move the shared UpdateStateMachine on through the
 * final helpers, each of which calls setState or writes one of the machine's LiveData values.
 */
package app.update;

import app.attribution2.CodeWrapper;

import com.google.android.play.core.appupdate.AppUpdateInfo;

public abstract class UpdateState {

    /**
     * Must be assigned before any helper runs, because every helper dereferences it.
     */
    public UpdateStateMachine stateMachine;

    public void onEnter() {}

    public void onPause() {}

    public void onResume() {}

    public void onStart() {}

    public void onStop() {}

    public void onRetryClicked() {}

    public boolean onActivityResult(int requestCode, int resultCode) {
        return false;
    }

    public final UpdateStateMachine getStateMachine() {
        return stateMachine;
    }

    // Update helpers
    public final void transitionToChecking() {
        // Returns to InitialState, whose onEnter immediately starts a new version fetch.
        stateMachine.setState(new InitialState());
    }

    public final void transitionTo(UpdateState state) {
        stateMachine.setState(state);
    }

    public final void onRetry() {
        // Moves to ImmediateUpdateState.CompletingState; CheckingUpdateState calls this for one
        // particular install status.
        stateMachine.setState(new ImmediateUpdateState.CompletingState());
    }

    /**
     * Clears the downloaded event before going back to InitialState, which fetches the versions
     * again at the next showUpdateRequired.
     */
    public final void reset() {
        stateMachine.downloadedEvent.setValue(null);
        transitionToChecking();
    }

    public final void showErrorCode(int errorCode) {
        // Wraps the code in a CodeWrapper and writes it to the machine's view state.
        stateMachine.viewState.setValue(new CodeWrapper(errorCode));
    }

    public final void onUpdateInfoReceived(AppUpdateInfo appUpdateInfo) {
        // Hands the received update info to the flexible launching state.
        stateMachine.setState(new FlexibleUpdateState.FlexibleLaunchingState(appUpdateInfo));
    }
}
