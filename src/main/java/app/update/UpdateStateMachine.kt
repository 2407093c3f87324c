/*
 * Owns the current update state and the LiveData channels that states post to and a UI observes.
 * Each UpdateContract call either returns one of these channels or is forwarded to the current
 * state: showUpdateRequired to onEnter, clearUpdateState to onPause, hideProgress to onResume and
 * handleActivityResult to onActivityResult. Outside init, setState is the only place the state
 * changes. A BannerEvent becomes a retry click on the current state.
 */
package app.update

import androidx.lifecycle.MutableLiveData
import com.google.android.play.core.appupdate.AppUpdateManager
import org.greenrobot.eventbus.Subscribe
import android.app.Activity
import androidx.lifecycle.LiveData
import app.analytics.event.BannerEvent
import app.attribution2.CodeWrapper
import app.attribution2.SingleLiveEvent
import app.account.flow.VersionDependencies
import org.greenrobot.eventbus.ThreadMode
import rx.SchedulerProvider

class UpdateStateMachine(
    @JvmField val schedulerProvider: SchedulerProvider,
    @JvmField val updateManager: AppUpdateManager,
    @JvmField val versionsRepository: VersionDependencies,
    @JvmField val currentVersion: String
) : UpdateContract {
    /**
     * States post a lambda here, and the observer runs it with its own Activity.
     */
    val activityActions = SingleLiveEvent<(Activity) -> Unit>()
    @JvmField val viewState = SingleLiveEvent<CodeWrapper>()
    /**
     * Starts as InitialState, which init attaches without ever calling onStart, unlike states set
     * through setState.
     */
    private var state: UpdateState = InitialState()
    /**
     * States write loading with postValue, which LiveData allows off the main thread.
     */
    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val downloadedEvent = SingleLiveEvent<Unit>()
    val cancelledEvent = SingleLiveEvent<Unit>()
    val installEvent = SingleLiveEvent<Unit>()
    val errorEvent = SingleLiveEvent<Unit>()

    init {
        state.stateMachine = this
    }

    override fun showUpdateRequired() {
        state.onEnter()
    }

    override fun getUpdateRequiredEvent(): LiveData<Unit> {
        return downloadedEvent
    }

    override fun showNoUpdate(): LiveData<Unit> {
        // installEvent is set by FlexibleLaunchingState when its flow returns RESULT_OK.
        return installEvent
    }

    override fun getStartUpdateEvent(): LiveData<(Activity) -> Unit> {
        return activityActions
    }

    override fun showError(): LiveData<Unit> {
        return errorEvent
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int): Boolean {
        // Returns the state's answer, which is true only when that state used the request code.
        return state.onActivityResult(requestCode, resultCode)
    }

    override fun clearUpdateState() {
        state.onPause()
    }

    override fun getProgressState(): LiveData<CodeWrapper> {
        return viewState
    }

    override fun hideProgress() {
        state.onResume()
    }

    override fun getRetryEvent(): LiveData<Unit> {
        return cancelledEvent
    }

    fun setState(newState: UpdateState) {
        // The old state stops first, so its subscriptions and listeners are released before the
        // new state starts.
        state.onStop()
        state = newState
        // Attached before onStart because every onStart reads stateMachine.
        newState.stateMachine = this
        state.onStart()
    }

    /**
     * Delivered on the main thread, and the event's contents are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onForceUpdateAppEvent(event: BannerEvent) {
        state.onRetryClicked()
    }
}
