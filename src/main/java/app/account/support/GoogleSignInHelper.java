/*
 * Signs the user out of Google Sign-In using the injected sign-in options. It returns the Play
 * services Task so callers can react when sign-out completes.
 */
package app.account.support;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.Objects;

public final class GoogleSignInHelper {
    public final GoogleSignInOptions signInOptions;

    public GoogleSignInHelper(GoogleSignInOptions googleSignInOptions) {
        Intrinsics.checkNotNullParameter(googleSignInOptions, "googleSignInOptions");
        this.signInOptions = googleSignInOptions;
    }

    /**
     * Each call builds a new sign-in client for the given context and starts sign-out. It attaches
     * the empty SignOutCallback on the main-thread executor and returns that same Task.
     */
    public final Task<Void> signOut(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Objects.requireNonNull(this.signInOptions, "null reference");
        Task<Void> signOutTask = GoogleSignIn.getClient(context, this.signInOptions).signOut();
        SignOutCallback signOutCallback = SignOutCallback.INSTANCE;
        Task<Void> task = signOutTask;
        Objects.requireNonNull(task);
        // Only a success listener is attached, so callers that care about failure must add their
        // own listener to the returned Task.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, signOutCallback);
        Intrinsics.checkNotNullExpressionValue(task, "createGoogleClient(conte….addOnSuccessListener {}");
        return task;
    }
}
