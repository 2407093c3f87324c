package app.account.support;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import e.h.b.d.r.J;

import java.util.Objects;

public final class GoogleSignInHelper {
    public final GoogleSignInOptions signInOptions;

    public GoogleSignInHelper(GoogleSignInOptions googleSignInOptions) {
        Intrinsics.checkNotNullParameter(googleSignInOptions, "googleSignInOptions");
        this.signInOptions = googleSignInOptions;
    }

    /**
     * Starts Google sign-out for these options and returns the task, with a no-op success listener
     * attached first.
     */
    public final e.h.b.d.r.l<Void> signOut(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Fails with "null reference" before anything else runs.
        Objects.requireNonNull(this.signInOptions, "null reference");
        e.h.b.d.r.l<Void> signOutTask = new e.h.b.d.b.a.i.a(context, this.signInOptions).d();
        SignOutCallback signOutCallback = SignOutCallback.INSTANCE;
        // The cast assumes the returned task is a J.
        J task = (J) signOutTask;
        Objects.requireNonNull(task);
        task.g(e.h.b.d.r.n.a, signOutCallback);
        Intrinsics.checkNotNullExpressionValue(task, "createGoogleClient(conte….addOnSuccessListener {}");
        return task;
    }
}
