/*
 * Helpers shared by the start-to-end tests to act as the user and the outside world. They wait for
 * the main looper and for network calls, sign a user in through the app's own services, deliver an
 * SMS to the app, and pick started screens out of Robolectric's record. All of them reach the app
 * through the current Robolectric application and its injected component, so they can be used only
 * after that application has started.
 */
package com.main.gopuff;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;
import com.main.gopuff.data.entity.request.user.PhoneNumberForConfirmationParams;
import com.main.gopuff.data.entity.request.user.SignInParams;
import com.main.gopuff.data.entity.request.user.TrialSignInParams;
import com.main.gopuff.data.source.api.UserService;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

import app.account.flow.AuthRepository;
import app.account.flow.TrialSessionConsumer;

/** What the user and the outside world do around the app's screens in the tests that run from its start. */
public final class UserScreens {
    private UserScreens() {
    }

    public static GoPuffApplication app() {
        return (GoPuffApplication) RuntimeEnvironment.getApplication();
    }

    /** Lets the main looper and the app's background requests (the backend on this machine) run, and finish (at most 10 s). */
    public static void idle() {
        Dispatcher requests = app().component.okHttpClientProvider.get().dispatcher();
        // At least 20 rounds always run, so work that a finishing request posts still gets
        // through. After that, rounds continue while the OkHttp dispatcher has running calls or
        // the looper has work, up to 1000 rounds of 10 ms.
        for (int i = 0; i < 20 || i < 1000 && (requests.runningCallsCount() > 0 || !shadowOf(Looper.getMainLooper()).isIdle()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper, while background work goes on, until the condition holds (at most 10 s). */
    public static void await(BooleanSupplier done) {
        // 400 rounds of 25 ms make the ten seconds. The final assert fails the test if the
        // condition never held, instead of returning silently.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    /** Signs a user in as a texted code does, with the web shop's session, through the app's graph. */
    public static void signIn(String phone) throws Exception {
        UserService users = app().component.userServiceProvider.get();
        AuthRepository auth = app().component.usersRepositoryProvider.get();
        // The code has to be requested first: codeSentTo reads back what the backend issued for
        // this phone in place of the text message.
        users.sendPhoneNumberToConfirm(new PhoneNumberForConfirmationParams(phone)).blockingAwait();
        auth.signInSaver.accept(users.sendConfirmationCode(
                new SignInParams(phone, TestGoPuffApplication.backend.codeSentTo(phone))).blockingGet());
        // The trial sign-in uses the token and user id the saver has just stored, so it can only
        // follow the first sign-in.
        new TrialSessionConsumer(auth).accept(auth.trialService.signIn(new TrialSignInParams(
                auth.sessionManager.authToken, "storefront", auth.sessionManager.userId)).blockingGet());
    }

    /** The SMS Retriever hands the app the message it waited for. */
    public static void smsArrives(String message) {
        // The broadcast carries a success status along with the message.
        Bundle sms = new Bundle();
        sms.putParcelable(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS);
        sms.putString(SmsRetriever.EXTRA_SMS_MESSAGE, message);
        app().sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(sms));
        // Idling afterwards lets the app's receiver and any requests it starts complete before the
        // caller checks the result.
        idle();
    }

    /** The next screen the activity started of the given class; screens of other classes are passed over. */
    public static Intent started(Activity from, Class<? extends Activity> screen) {
        // Each call takes the next recorded start off the queue, so intents passed over are
        // consumed and a later call no longer sees them.
        for (Intent intent = shadowOf(from).getNextStartedActivity(); intent != null; intent = shadowOf(from).getNextStartedActivity()) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                return intent;
            }
        }
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }
}
