/*
 * WorkManager worker that reads the Google advertising id and hands it to Braze.
 */
package com.main.gopuff.data.source.schedule

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.account.support.AdvertisingIdProvider
import com.appboy.Appboy
import com.main.gopuff.GoPuffApplication
import javax.inject.Inject

class AppBoyRegisterGaidWorker(appContext: Context, workerParams: WorkerParameters) :
        Worker(appContext, workerParams) {

    @Inject
    lateinit var advertisingManager: AdvertisingIdProvider
    @Inject
    lateinit var appboy: Appboy

    override fun doWork(): ListenableWorker.Result {

        (applicationContext as GoPuffApplication).appComponent().injectGaidWorker(this)

        return try {
            // Blocking is acceptable because Worker.doWork runs off the main thread, and an error
            // from the id lookup surfaces here as an exception.
            val gaId = advertisingManager.getAdvertisingId().blockingGet()

            appboy.setGoogleAdvertisingId(gaId, false)

            ListenableWorker.Result.success()
        } catch (exception: Exception) {
            // Any error ends the work as failure, so WorkManager does not retry it.
            ListenableWorker.Result.failure()
        }
    }


}
