/*
 * Wires the Appboy SDK into the app when initialize runs. It subscribes the session subscriber to
 * Appboy session updates, installs a custom in-app message listener on the shared message manager,
 * registers Appboy's activity lifecycle callbacks, and registers an event listener with
 * PrefManager. The custom listener is built once in the constructor. Its only real decision is
 * whether a message shows now or later. Every other callback does nothing or returns false.
 */
package app.startup;

import android.app.Application;
import android.view.View;

import app.account.support.AppboySessionSubscriber;
import app.storage.prefs.PrefManager;

import com.appboy.Appboy;
import com.appboy.AppboyLifecycleCallbackListener;
import com.appboy.models.IInAppMessage;
import com.appboy.models.MessageButton;
import com.appboy.support.AppboyLogger;
import com.appboy.ui.inappmessage.AppboyInAppMessageManager;
import com.appboy.ui.inappmessage.AppboyInAppMessageManagerBase;
import com.appboy.ui.inappmessage.InAppMessageCloser;
import com.appboy.ui.inappmessage.InAppMessageOperation;
import com.appboy.ui.inappmessage.listeners.IInAppMessageManagerListener;
import com.main.gopuff.GoPuffApplication;
import com.main.gopuff.presentation.event.AppEventAppboyListener;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class BrazeInitializer implements GoPuffApplication.Initializer {
    public final Application application;
    public final AppEventAppboyListener appEventAppboyListener;
    /**
     * Its public sessionActive flag is read on every display decision made by the listener below.
     */
    public final AppboySessionSubscriber brazeInAppNotificationManager;
    /**
     * Created in the constructor and handed to the in-app message manager by initialize.
     */
    public final IInAppMessageManagerListener listener;
    public final PrefManager prefManager;

    @Override
    public void initialize() {
        Appboy.getInstance(this.application).subscribeToSessionUpdates(this.brazeInAppNotificationManager);
        AppboyInAppMessageManagerBase instance = AppboyInAppMessageManager.getInstance();
        IInAppMessageManagerListener customListener = this.listener;
        Objects.requireNonNull(instance);
        AppboyLogger.d(AppboyInAppMessageManagerBase.TAG, "Custom InAppMessageManagerListener set");
        // The manager is a process-wide singleton, so this assignment replaces any listener set on
        // it earlier, and a later assignment elsewhere would replace this one.
        instance.mCustomInAppMessageManagerListener = customListener;
        // Each call adds a new callback listener to the application. Calling initialize twice
        // would therefore register two of them.
        this.application.registerActivityLifecycleCallbacks(new AppboyLifecycleCallbackListener());
        this.prefManager.registerListener(this.appEventAppboyListener);
    }

    public BrazeInitializer(Application application, PrefManager prefManager, AppEventAppboyListener appEventAppboyListener, AppboySessionSubscriber brazeInAppNotificationManager) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(prefManager, "prefManager");
        Intrinsics.checkNotNullParameter(appEventAppboyListener, "appEventAppboyListener");
        Intrinsics.checkNotNullParameter(brazeInAppNotificationManager, "brazeInAppNotificationManager");
        this.application = application;
        this.prefManager = prefManager;
        this.appEventAppboyListener = appEventAppboyListener;
        this.brazeInAppNotificationManager = brazeInAppNotificationManager;
        // Built once per initializer. It reads sessionActive each time a message is about
        // to show, so the subscriber's current flag decides, not its value at construction.
        this.listener = new IInAppMessageManagerListener() {
            // In-app messages are shown right away only when the session subscriber allows it.
            @Override
            public InAppMessageOperation beforeInAppMessageDisplayed(IInAppMessage message) {
                return BrazeInitializer.this.brazeInAppNotificationManager.sessionActive ? InAppMessageOperation.DISPLAY_NOW : InAppMessageOperation.DISPLAY_LATER;
            }

            @Override
            public void afterInAppMessageViewClosed(IInAppMessage message) {
            }

            @Override
            public void afterInAppMessageViewOpened(View view, IInAppMessage message) {
            }

            @Override
            public void beforeInAppMessageViewClosed(View view, IInAppMessage message) {
            }

            @Override
            public void beforeInAppMessageViewOpened(View view, IInAppMessage message) {
            }

            @Override
            public boolean onInAppMessageButtonClicked(IInAppMessage message, MessageButton button, InAppMessageCloser closer) {
                // Returning false leaves button clicks to the SDK's own handling.
                return false;
            }

            @Override
            public boolean onInAppMessageClicked(IInAppMessage message, InAppMessageCloser closer) {
                // Returning false leaves message clicks to the SDK's own handling.
                return false;
            }

            @Override
            public void onInAppMessageDismissed(IInAppMessage message) {
            }

            @Override
            public boolean onInAppMessageReceived(IInAppMessage message) {
                // Returning false here keeps every received message; none is discarded by this
                // listener.
                return false;
            }
        };
    }
}
