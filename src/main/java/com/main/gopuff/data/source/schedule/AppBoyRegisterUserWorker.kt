/*
 * WorkManager worker that copies the signed-in user's profile onto the current Braze user:
 * identity, contact details, push subscription state and subscription attributes. With or without
 * a session, it then sets the zip code of the current address. Any exception, including a null
 * current address or a null Braze user hit by the !! checks, returns retry.
 */
package com.main.gopuff.data.source.schedule

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.account.flow.AuthRepository
import app.account.support.AddressPreferences
import app.account.support.SessionManager
import com.appboy.Appboy
import com.appboy.enums.NotificationSubscriptionType
import com.main.gopuff.GoPuffApplication
import javax.inject.Inject

class AppBoyRegisterUserWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {

    @Inject
    lateinit var addressManager: AddressPreferences
    @Inject
    lateinit var appboy: Appboy
    @Inject
    lateinit var notificationManager: NotificationManagerCompat
    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var usersRepository: AuthRepository

    override fun doWork(): ListenableWorker.Result {

        (applicationContext as GoPuffApplication).appComponent().injectRegisterUserWorker(this)

        return try {
            if (sessionManager.hasSession()) {
                // Blocks until the profile is loaded, which doWork's background thread allows.
                val user = usersRepository.loadUserProfileOrCurrent().blockingGet()
                // changeUser comes first so the attributes below are written to this user's Braze
                // profile, keyed by the profile id as a string.
                appboy.changeUser(user.id.toString())
                appboy.currentUser!!.setEmail(user.email)
                appboy.currentUser!!.setFirstName(user.firstName)
                appboy.currentUser!!.setLastName(user.lastName)
                appboy.currentUser!!.setPhoneNumber(user.phone)
                // Push subscription mirrors whether notifications are enabled for the app at the
                // moment the worker runs.
                if(notificationManager.areNotificationsEnabled()) {
                    appboy.currentUser!!.setPushNotificationSubscriptionType(
                            NotificationSubscriptionType.SUBSCRIBED)
                }else {
                    appboy.currentUser!!.setPushNotificationSubscriptionType(
                            NotificationSubscriptionType.UNSUBSCRIBED)
                }
                appboy.currentUser!!.setCustomUserAttribute("gp_fam_subscribed", user.isPremiumAccount)
                // Premium users get their lowercased subscription status, or null if it has none,
                // plus their plan id. Other users get the string none and plan id 0.
                if (user.isPremiumAccount) {
                    appboy.currentUser!!.setCustomUserAttribute("gp_fam_status", user.subscription.status?.name?.lowercase())
                    appboy.currentUser!!.setCustomUserAttribute("gp_fam_plan_id", user.subscription.braintreePlanId)
                }else {
                    appboy.currentUser!!.setCustomUserAttribute("gp_fam_status", "none")
                    appboy.currentUser!!.setCustomUserAttribute("gp_fam_plan_id", 0)
                }
            }
            // This runs even without a session, and a missing current address throws here, leading
            // to retry.
            val zip = addressManager.getCurrentAddress()!!
            appboy.currentUser!!.setCustomUserAttribute("gp_zip_code", zip.zip)

            ListenableWorker.Result.success()
        } catch (exception: Exception) {
            ListenableWorker.Result.retry()
        }
    }

}
