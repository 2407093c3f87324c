/*
 * Every intent that reaches this receiver clears the cached state first, whatever its action. Only
 * the logged-out action skips the follow-up work, so the filter the receiver is registered with
 * decides which events trigger the clearing.
 */
package com.main.gopuff.data.broadcast_receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.main.gopuff.data.source.schedule.RefreshBrandPhrasesWorker;

import java.util.Collections;

import app.account.flow.PaymentMethodRepository;
import app.storage.prefs.PrefManager;

/**
 * Drops what is cached for the previous user or delivery zone, the cards and the brand phrases,
 * when a user logs in or out or the delivery zone changes; unless the user logged out, the brand
 * phrases are then fetched again once a network connection is available.
 */
public final class CacheReceiver extends BroadcastReceiver {
    public final PaymentMethodRepository paymentMethodRepository;
    public final PrefManager prefManager;

    public CacheReceiver(PaymentMethodRepository paymentMethodRepository, PrefManager prefManager) {
        this.paymentMethodRepository = paymentMethodRepository;
        this.prefManager = prefManager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PaymentMethodRepository.updateCards(paymentMethodRepository, Collections.emptyList());
        // The stored phrases are removed before any refresh is queued, so the worker can never
        // start while the previous zone's or user's phrases are still stored.
        prefManager.remove("brand_phrases");
        // An intent with no action counts as not logged out and so queues the refresh.
        if (!"action.user.logged.out".equals(intent.getAction())) {
            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(RefreshBrandPhrasesWorker.class)
                    .setConstraints(constraints).build();
            // Unique work named after the worker class, with REPLACE: a second broadcast before
            // the first request runs cancels that request and queues the new one, so at most one
            // refresh is pending.
            WorkManager.getInstance(context).enqueueUniqueWork(RefreshBrandPhrasesWorker.class.getName(),
                    ExistingWorkPolicy.REPLACE, request);
        }
    }
}
