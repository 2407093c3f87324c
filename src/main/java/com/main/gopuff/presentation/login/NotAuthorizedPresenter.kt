package com.main.gopuff.presentation.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.main.gopuff.data.entity.UserProfileEntity
import app.account.support.SessionManager
import app.account.flow.AuthRepository
import app.auth.SignUpView
import app.mvp.BaseView
import app.attribution2.CodeMatcherFactory
import app.mvp.base.BasePresenter
import com.workable.errorhandler.ErrorHandler
import android.content.IntentFilter

class NotAuthorizedPresenter(
        val broadcastManager: androidx.localbroadcastmanager.content.LocalBroadcastManager,
        @JvmField val sessionManager: SessionManager,
        @JvmField val usersRepository: AuthRepository) : BasePresenter() {

    @JvmField var view: SignUpView? = null

    /**
     * Only the "action.user.not.authorized" action is handled; other actions are ignored.
     */
    val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "action.user.not.authorized" -> {
                    // The state check means repeated broadcasts call showNotAuthorizedDialog only once
                    // per move into ERROR.
                    if (connectionState != BasePresenter.ConnectionState.ERROR) {
                        connectionState = BasePresenter.ConnectionState.ERROR
                        view!!.showNotAuthorizedDialog()
                    }
                }
            }
        }
    }

    /**
     * view must be non-null; a null view throws when the callback is built.
     */
    inner class SessionObserver(view: BaseView?) : BasePresenter.SingleViewObserver<UserProfileEntity>(view!!) {
        override fun onSuccess(userProfileEntity: UserProfileEntity) {
            // Zero or fewer addresses moves the state to IDLE and shows loading; otherwise nothing
            // changes.
            if (userProfileEntity.addressCount <= 0) {
                connectionState = BasePresenter.ConnectionState.IDLE
                this@NotAuthorizedPresenter.view!!.showLoading()
            }
        }

        override fun onError(e: Throwable) {
            val errorHandler = ErrorHandler.createIsolated()
            // HTTP status codes are matched as Integer error codes
            errorHandler.bindClass(Int::class.javaObjectType, CodeMatcherFactory.INSTANCE)
            // Only 401 is handled, with the same ERROR transition as the broadcast receiver.
            errorHandler.on(401) { _, _ ->
                if (connectionState != BasePresenter.ConnectionState.ERROR) {
                    connectionState = BasePresenter.ConnectionState.ERROR
                    this@NotAuthorizedPresenter.view!!.showNotAuthorizedDialog()
                }
            }
            errorHandler.handle(e)
        }

    }

    /**
     * Called by each BaseActivity once it is created: from then on a not-authorized broadcast
     * reaches it.
     */
    fun attachView(view: SignUpView) {
        this.view = view
        broadcastManager.registerReceiver(receiver, IntentFilter("action.user.not.authorized"))
    }

    fun onViewDetached() {
        broadcastManager.unregisterReceiver(receiver)
        disposables.dispose()
        view = null
    }

    /**
     * The not-authorized dialog was closed: the session is dropped and the user is sent to log in
     * again; a later 401 shows the dialog anew.
     */
    fun onNotAuthorizedDialogDismissed() {
        connectionState = BasePresenter.ConnectionState.IDLE
        usersRepository.logout()
        view?.showLoading()
    }
}
