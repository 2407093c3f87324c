/*
 * Background WorkManager job that fetches the versions configuration from the configuration
 * service and saves it in version storage. Dependencies are injected at the start of doWork; both
 * steps block the worker thread until done, and an exception from either step requests a retry
 * instead of a failure.
 */
package com.main.gopuff.data.source.schedule

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.storage.prefs.VersionConfigStorage
import com.main.gopuff.GoPuffApplication
import com.main.gopuff.data.source.api.ConfigurationService
import javax.inject.Inject

class RefreshVersionConfigWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    @Inject lateinit var configurationApi: ConfigurationService

    @Inject lateinit var versionPreferences: VersionConfigStorage


    override fun doWork(): Result {
        val app = applicationContext as GoPuffApplication
        app.appComponent().inject(this)
        try {
            val config =
                configurationApi.getVersionsConfig().blockingGet()

            versionPreferences.saveVersionsConfig(config).ignoreElement().blockingAwait()
        } catch (e: Exception) {
            return Result.retry()
        }
        return Result.success()
    }
}
