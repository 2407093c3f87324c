package com.main.gopuff.presentation.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.main.gopuff.data.entity.UserProfileEntity
import app.account.support.SessionManager
import app.account.flow.AuthRepository
import app.auth.SignUpView
import app.mvp.BaseView
import app.base.core.ui.common.error.HttpErrorHandling
import app.mvp.base.BasePresenter
import e.v.a.c

class NotAuthorizedPresenter(
        val broadcastManager: androidx.localbroadcastmanager.content.LocalBroadcastManager,
        val sessionManager: SessionManager,
        val usersRepository: AuthRepository) : BasePresenter() {

    var view: SignUpView? = null

    /**
     * Only the "action.user.not.authorized" action is handled; other actions are ignored.
     */
    val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "action.user.not.authorized" -> {
                    // The state check means repeated broadcasts call hideLoading2 only once per
                    // move into ERROR.
                    if (connectionState != BasePresenter.ConnectionState.ERROR) {
                        connectionState = BasePresenter.ConnectionState.ERROR
                        view!!.hideLoading2()
                    }
                }
            }
        }
    }

    /**
     * view must be non-null; a null view throws when the callback is built.
     */
    inner class ProfileCallback(view: BaseView?) : BasePresenter.SingleViewObserver<UserProfileEntity>(view!!) {
        override fun onSuccess(userProfileEntity: UserProfileEntity) {
            // Zero or fewer addresses moves the state to IDLE and shows loading; otherwise nothing
            // changes.
            if (userProfileEntity.addressCount <= 0) {
                connectionState = BasePresenter.ConnectionState.IDLE
                this@NotAuthorizedPresenter.view!!.showLoading()
            }
        }

        override fun onError(e: Throwable) {
            val errorHandler = c()
            HttpErrorHandling.prepare()
            // HTTP status codes are matched as Integer error codes
            errorHandler.a.put(c.c(Int::class.javaObjectType), HttpErrorHandling.StatusCodeMatcherFactory)
            // Only 401 is handled, with the same ERROR transition as the broadcast receiver.
            errorHandler.e(401) { _, _ ->
                if (connectionState != BasePresenter.ConnectionState.ERROR) {
                    connectionState = BasePresenter.ConnectionState.ERROR
                    this@NotAuthorizedPresenter.view!!.hideLoading2()
                }
            }
            errorHandler.c(e, errorHandler.e)
        }

    }

}
