/*
 * WorkManager worker that refreshes the brand phrases through the repository and asks for a retry
 * when that fails.
 */
package com.main.gopuff.data.source.schedule

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.account.flow.BrandPhraseRepository
import com.main.gopuff.GoPuffApplication
import javax.inject.Inject

class RefreshBrandPhrasesWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    @Inject
    lateinit var brandPhrasesRepository: BrandPhraseRepository

    override fun doWork(): ListenableWorker.Result {
        (applicationContext as GoPuffApplication).appComponent().injectBrandPhrasesWorker(this)

        return try {
            // ignoreElement drops the fetched value, so only completion or error matters.
            // blockingAwait rethrows an error, which the catch turns into retry.
            brandPhrasesRepository.fetchBrandPhrases().ignoreElement().blockingAwait()
            ListenableWorker.Result.success()
        } catch (exception: Exception) {
            ListenableWorker.Result.retry()
        }
    }


}
