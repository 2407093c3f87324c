/*
 * Reacts to the login broadcast by putting two one-off jobs into WorkManager:
 * RefreshDeliveryZoneWorker and then AppBoyRegisterGaidWorker. Both go through enqueue. It takes
 * the WorkManager held by the injected scheduler, requires a connected network and files each job
 * under its worker's class name.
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

import com.main.gopuff.data.source.schedule.AppBoyRegisterGaidWorker;
import com.main.gopuff.data.source.schedule.RefreshDeliveryZoneWorker;

import app.work.AppBoyRegisterScheduler;

/**
 * When a user logs in, queues the reload of the current address (its delivery zone may have
 * changed) and the registration of the advertising id with Braze for the new user, each once,
 * while a network connection is available.
 */
public final class DeliveryZoneReceiver extends BroadcastReceiver {
    public final AppBoyRegisterScheduler delayedJobScheduler;

    public DeliveryZoneReceiver(AppBoyRegisterScheduler delayedJobScheduler) {
        this.delayedJobScheduler = delayedJobScheduler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action, including a null one, is ignored. Calling equals on the literal keeps
        // a null action from throwing.
        if ("action.user.logged.in".equals(intent.getAction())) {
            enqueue(RefreshDeliveryZoneWorker.class);
            enqueue(AppBoyRegisterGaidWorker.class);
        }
    }

    private void enqueue(Class<? extends androidx.work.ListenableWorker> worker) {
        WorkManager workManager = delayedJobScheduler.workManager;
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(worker).setConstraints(constraints).build();
        // The unique name is the worker's class name and the policy is REPLACE, so a second login
        // before a job finishes cancels that worker's earlier request and queues a fresh one; each
        // worker has at most one pending run.
        workManager.enqueueUniqueWork(worker.getName(), ExistingWorkPolicy.REPLACE, request);
    }
}
