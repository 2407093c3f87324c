package com.main.gopuff.data.initialise

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.account.flow.AuthRepository
import com.main.gopuff.GoPuffApplication
import com.main.gopuff.data.entity.ClientDataEntity

/**
 * Subscribes to the login broadcast for as long as the broadcast manager lives; every initialize() call
 * adds another receiver.
 */
class ClientDataInitializer(
        private val usersRepository: AuthRepository,
        private val broadcastManager: LocalBroadcastManager
) : GoPuffApplication.Initializer {

    override fun initialize() {
        broadcastManager.registerReceiver(
                object : BroadcastReceiver() {
                    override fun onReceive(context: Context?, intent: Intent?) {
                        when (intent?.action) {
                            // After each login the AppsFlyer UID is sent to the backend; the result is ignored.
                            "action.user.logged.in" -> if (usersRepository.sessionManager.hasSession()) {
                                val appsFlyerUID = usersRepository.appsFlyerLib.getAppsFlyerUID(usersRepository.context)
                                // The empty error handler keeps a failed request from reaching
                                // RxJava's global error handler.
                                usersRepository.applyCompletableSchedulers(usersRepository.userService.sendClientData(ClientDataEntity(appsFlyerUID ?: "")))
                                        .subscribe({}, {})
                            }
                        }
                    }
                }, IntentFilter("action.user.logged.in")
        )
    }
}
