/*
 * Background WorkManager job that reloads the currently selected address by its id from the
 * address repository and stores the fetched copy back through the address preferences, keeping the
 * saved delivery zone current. Fields are injected at the start of doWork, before first use; with
 * no current address it succeeds without a fetch, and any exception during fetch or save requests
 * a retry.
 */
package com.main.gopuff.data.source.schedule

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.account.support.AddressPreferences
import app.account.flow.AddressRepository
import com.main.gopuff.GoPuffApplication
import javax.inject.Inject

class RefreshDeliveryZoneWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    @Inject
    lateinit var addressesRepository: AddressRepository

    @Inject
    lateinit var addressManager: AddressPreferences


    override fun doWork(): Result {
        val app = applicationContext as GoPuffApplication
        app.appComponent().inject(this)
        try {
            // Reload the current address so its delivery zone is up to date
            if (addressManager.getCurrentAddress() != null) {
                val addressEntity =
                    addressesRepository.getAddressById(addressManager.getCurrentAddress()!!.id).blockingGet()
                addressManager.updateAddress(addressEntity)
            }
        } catch (e: Exception) {
            return Result.retry()
        }
        return Result.success()
    }
}
