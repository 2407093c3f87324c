/*
 * Drives the app's background work against the test backend and checks what each worker leaves
 * behind. One test signs a user in, then runs the unique work that the sign-in and an address
 * change enqueued, one worker at a time. It checks what each left in preferences, the analytics
 * SDKs and the backend. The run helper stands in for WorkManager's timing: it starts the enqueued
 * work by id and polls until it ends. Another test stores an old version config, lets the update
 * check schedule its refresh and runs it; a third hands a push token to the declared messaging
 * service.
 */
package com.main.gopuff.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.appboy.Appboy;
import com.appsflyer.AppsFlyerProperties;
import com.main.gopuff.GoPuffApplication;
import com.main.gopuff.TestGoPuffApplication;
import com.main.gopuff.UserScreens;
import com.main.gopuff.data.entity.AddressEntity;
import com.main.gopuff.data.entity.SignInResponse;
import com.main.gopuff.data.entity.request.user.PhoneNumberForConfirmationParams;
import com.main.gopuff.data.entity.request.user.SignInParams;
import com.main.gopuff.data.source.manager.GoPuffFirebaseMessagingService;
import com.main.gopuff.data.source.schedule.AppBoyRegisterGaidWorker;
import com.main.gopuff.data.source.schedule.AppBoyRegisterUserWorker;
import com.main.gopuff.data.source.schedule.RefreshDeliveryZoneWorker;
import com.main.gopuff.data.source.schedule.RefreshVersionConfigWorker;
import com.main.gopuff.data.entity.VersionsConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.account.flow.AuthRepository;
import app.di.component.AppComponent2;
import app.storage.prefs.LoadVersionConfigCallable;
import app.storage.prefs.VersionConfigStorage;
import backend.Backend;

/**
 * A sign-in's broadcast reaches the receivers the app registers at its start, and the work they
 * enqueue runs through the graph, as does the version config's refresh; push tokens reach the messaging service the manifest declares.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    /**
     * Read per test from the application Robolectric created for that test.
     */
    private final GoPuffApplication app = (GoPuffApplication) RuntimeEnvironment.getApplication();
    private final AppComponent2 graph = app.component;
    private final Backend backend = TestGoPuffApplication.backend;

    /**
     * One waiting step: runs the main looper's queue, then sleeps 20 ms so that worker threads and
     * backend calls can advance.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
    }

    /**
     * Starts the app's unique work of this worker now, as WorkManager does once its delay and constraints are
     * met, and returns how it ended.
     */
    private WorkInfo.State run(Class<?> worker) throws Exception {
        WorkManager workManager = WorkManager.getInstance(app);
        idle(); // what earlier work changed reaches the app's listeners first
        // Only an ENQUEUED entry of the unique work is started. If there is none, get() on the
        // empty Optional throws and the test fails.
        WorkInfo work = workManager.getWorkInfosForUniqueWork(worker.getName()).get().stream()
                .filter(info -> info.getState() == WorkInfo.State.ENQUEUED).findFirst().get();
        WorkManagerImpl.getInstance(app).startWork(work.getId().toString());
        // Two loops of at most 250 steps each, about 5 s apiece. The first waits until the work is
        // running or already finished, the second until it finishes. The WorkInfo is fetched again
        // each round because a WorkInfo that has already been read does not change.
        for (int i = 0; i < 250 && !work.getState().isFinished() && work.getState() != WorkInfo.State.RUNNING; i++) {
            idle();
            work = workManager.getWorkInfoById(work.getId()).get();
        }
        for (int i = 0; i < 250 && !work.getState().isFinished(); i++) {
            idle();
            work = workManager.getWorkInfoById(work.getId()).get();
        }
        return work.getState();
    }

    @Test
    public void signingInRegistersTheUserAndRefreshesTheCurrentAddress() throws Exception {
        String phone = "+12015550170";
        // Zone 5 at zip 19106 is what the refresh must find for the address created below at that
        // zip, and the later assert expects id 5.
        backend.addZone(5, "Center", "19106", false);
        // The user signs in with the texted code, as the code screen's handler does.
        AuthRepository users = graph.usersRepositoryProvider.get();
        users.userService.sendPhoneNumberToConfirm(new PhoneNumberForConfirmationParams(phone)).blockingAwait();
        SignInResponse signedIn = users.userService.sendConfirmationCode(new SignInParams(phone, backend.codeSentTo(phone)))
                .doOnSuccess(users.signInSaver).blockingGet();
        long userId = signedIn.user.id;
        // The sign-in has two background effects: the backend receives client data for the user,
        // and the AppsFlyer registration flag is set. Both are awaited together.
        UserScreens.await(() -> backend.clientData.containsKey(userId)
                && graph.appPrefsProvider.get().preferences.getBoolean("is_appsflyer_user_registered", false));
        // The install is linked to the user in AppsFlyer and on the server.
        assertEquals(String.valueOf(userId), AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.APP_USER_ID));
        assertTrue(graph.appPrefsProvider.get().preferences.getBoolean("is_appsflyer_user_registered", false));
        // The client data the backend received for the user is this install's AppsFlyer id.
        assertEquals(graph.appsFlyerProvider.get().getAppsFlyerUID(app), backend.clientData.get(userId));

        // The stored current address is older than the server's, which now knows its delivery zone.
        AddressEntity draft = new AddressEntity();
        draft.address = "1 Main St";
        draft.zip = "19106";
        AddressEntity stale = graph.addressesServiceProvider.get().createAddress(draft).blockingGet();
        // Clearing the zone makes the stored copy older than the server's address, which now has
        // zone 5.
        stale.deliveryZone = null;
        graph.addressPreferencesProvider.get().updateAddress(stale);
        // Idling lets the stored address change reach the app's listeners before run looks for the
        // refresh work to start.
        idle();
        assertEquals(WorkInfo.State.SUCCEEDED, run(RefreshDeliveryZoneWorker.class));
        assertEquals(5L, graph.addressPreferencesProvider.get().getCurrentAddress().getDeliveryZoneId());

        // Braze learns the user and the current zip (without one the work is retried); the advertising id needs
        // Google Play services, which this host lacks.
        assertEquals(WorkInfo.State.SUCCEEDED, run(AppBoyRegisterUserWorker.class));
        assertEquals(String.valueOf(userId), Appboy.getInstance(app).getCurrentUser().getUserId());
        assertEquals(WorkInfo.State.FAILED, run(AppBoyRegisterGaidWorker.class));
    }

    /** Once a version config is stored, the update check schedules its refresh; the worker fetches the server's. */
    @Test
    public void theStoredVersionConfigIsRefreshedByItsWorker() throws Exception {
        backend.setSupportedVersions("android", "3.30.0", "3.35.0");
        VersionConfigStorage storage = graph.versionConfigStorageProvider.get();
        // The stored config is old enough to be replaced. After the refresh, its minimal
        // compatible version is the server's 3.30.0.
        storage.saveVersionsConfig(new VersionsConfig("3.0.0", "3.0.0", new ArrayList<>())).blockingGet();
        graph.updateContractProvider.get().showUpdateRequired(); // as the unsupported-version screen's button does
        // The update check schedules the refresh asynchronously, so the loop idles up to 100 times
        // until the unique work appears.
        for (int i = 0; i < 100 && WorkManager.getInstance(app).getWorkInfosForUniqueWork(
                RefreshVersionConfigWorker.class.getName()).get().isEmpty(); i++) {
            idle();
        }
        assertEquals(WorkInfo.State.SUCCEEDED, run(RefreshVersionConfigWorker.class));
        assertEquals("3.30.0", ((VersionsConfig) new LoadVersionConfigCallable<>(storage).call()).getMinimalCompatibleVersion());
    }

    /** A new push token goes to Braze (a stand-in here) and to AppsFlyer, for its uninstall measurement. */
    @Test
    public void aNewPushTokenReachesAppsFlyer() {
        GoPuffFirebaseMessagingService service = Robolectric.buildService(GoPuffFirebaseMessagingService.class).create().get();
        service.onNewToken("push-token-1");
        // The token is read from the preferences file AppsFlyer keeps, under its uninstall-token
        // key; mode 0 opens it privately.
        assertEquals("push-token-1", app.getSharedPreferences("appsflyer-data", 0).getString("afUninstallToken", null));
    }
}
