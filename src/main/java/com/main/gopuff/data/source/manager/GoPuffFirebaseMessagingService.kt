/*
 * Firebase messaging service that hands incoming push messages to Braze. On a new registration
 * token, it registers the token with Braze and passes it to AppsFlyer as the uninstall token. Both
 * SDK clients are field-injected in onCreate, which the service lifecycle runs before either
 * callback, so the lateinit fields are set when used.
 */
package com.main.gopuff.data.source.manager

import com.appboy.Appboy
import com.appboy.AppboyFirebaseMessagingService
import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.main.gopuff.GoPuffApplication
import javax.inject.Inject

class GoPuffFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var appboy: Appboy

    @Inject
    lateinit var appsFlyer: AppsFlyerLib

    override fun onCreate() {
        super.onCreate()
        (this.application as GoPuffApplication).appComponent().injectFirebaseMessagingService(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        AppboyFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        appboy.registerAppboyPushMessages(token)
        appsFlyer.updateServerUninstallToken(applicationContext, token)
    }
}
