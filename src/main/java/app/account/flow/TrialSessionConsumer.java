package app.account.flow;

import com.main.gopuff.data.entity.trial.TrialSession;

import app.account.support.SessionManager;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class TrialSessionConsumer implements Consumer {
    public final AuthRepository manager;

    public TrialSessionConsumer(AuthRepository authRepository) {
        this.manager = authRepository;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        TrialSession trialSession = (TrialSession) obj;
        SessionManager sessionManager = this.manager.sessionManager;
        String str = trialSession.eldenixSession;
        // A null eldenixSession throws NullPointerException here, so null is never stored as the
        // trial auth token.
        Intrinsics.checkNotNull(str);
        sessionManager.setTrialAuthToken(str);
    }
}
