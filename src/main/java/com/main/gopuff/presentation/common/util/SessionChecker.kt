/*
 * On each ON_START, if a session exists, re-requests the session from the user service on an IO
 * thread. Any request still running from the previous start is cancelled first. Errors are handed
 * to ErrorReporter and then replaced by an empty SignInResponse, so the stream ends without an
 * error reaching subscribe(), which has no consumers.
 */
package com.main.gopuff.presentation.common.util

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.account.flow.AuthRepository
import app.account.support.SessionManager
import app.attribution2.ErrorReporter
import app.attribution2.SessionErrorHandler
import com.workable.errorhandler.ErrorHandler
import com.main.gopuff.data.entity.SignInResponse
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

class SessionChecker(
    private val sessionManager: SessionManager,
    @JvmField val usersRepository: AuthRepository,
    @JvmField val context: Context,
) : LifecycleObserver {

    /**
     * Holds the latest getSession request so the next foreground event can dispose it before
     * starting another.
     */
    private var subscription: Disposable? = null

    /**
     * Built on first access: an isolated ErrorHandler that routes HttpException to a
     * SessionErrorHandler bound to this checker.
     */
    val errorMapper: ErrorHandler by lazy {
        ErrorHandler.createIsolated().apply {
            on(HttpException::class.java, SessionErrorHandler(this@SessionChecker))
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        if (sessionManager.hasSession()) {
            subscription?.dispose()
            subscription = usersRepository.userService.getSession()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(ErrorReporter<Any>(this))
                    .onErrorReturnItem(SignInResponse())
                    .subscribe()
        }
    }
}
