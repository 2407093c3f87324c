/*
 * Observes lifecycle events. On each start or stop it swaps the sink pushed into
 * applicationEventManager.events, updates appState, posts an event on eventBus and logs the
 * change. ON_STOP pushes NullEventSink and posts ImpressionEvent. ON_START pushes DefaultEventSink
 * and posts ScrollEvent. ON_CREATE only logs.
 */
package com.main.gopuff.presentation.common.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import org.greenrobot.eventbus.EventBus
import app.analytics.event.ApplicationEventManager
import app.analytics.event.DefaultEventSink
import app.analytics.event.ImpressionEvent
import app.analytics.event.NullEventSink
import app.analytics.event.ScrollEvent
import app.attribution2.LifecycleState
import app.logging.Logger
import app.res.dimen.JsonUtils

class AppStateListener(
        private val eventBus: EventBus,
        private val applicationEventManager: ApplicationEventManager
) : LifecycleObserver {

    /**
     * Starts as BACKGROUND and stays so until the first ON_START arrives.
     */
    var appState: LifecycleState = LifecycleState.BACKGROUND

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        applicationEventManager.events.onNext(NullEventSink.INSTANCE)
        appState = LifecycleState.BACKGROUND
        eventBus.post(ImpressionEvent())
        Logger.d("application_state", "onMoveToBackground", JsonUtils.eventParams("application_background"))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        // Mirrors onMoveToBackground with the opposite sink, state and event, so each
        // ON_START/ON_STOP pair swaps the sink back and forth.
        applicationEventManager.events.onNext(DefaultEventSink.INSTANCE)
        appState = LifecycleState.FOREGROUND
        eventBus.post(ScrollEvent())
        Logger.d("application_state", "onMoveToForeground", JsonUtils.eventParams("application_foreground"))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onAppCreated() {
        Logger.d("application_state", "onAppCreated", JsonUtils.eventParams("application_start"))
    }
}
