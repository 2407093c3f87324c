/*
 * Entry state of the update machine: entering it moves straight to FetchingVersionsState, and a
 * retry click moves to the flexible failed state.
 */
package app.update;

public final class InitialState extends UpdateState {

    @Override
    public void onEnter() {
        transitionTo(new FetchingVersionsState());
    }

    @Override
    public void onRetryClicked() {
        getStateMachine().setState(new FlexibleUpdateState.FailedState());
    }

}
