/*
 * Sets up the verification screen when a view is bound by making two subscriptions. The first is
 * to the verification manager's event stream and feeds SmsEventObserver. The second is to the
 * repository's confirmation relay, which drops repeats, filters, runs each value through the
 * repository, forwards the result, and delivers it on the Android main thread to CommandObserver.
 * Both observers read this presenter's view and services.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;
import app.analytics.event.ApplicationEventManager;
import app.mvp.BaseView;
import app.mvp.base.ViewBoundPresenter;
import app.attribution2.AbstractBase;
import app.attribution2.VerificationManager;
import app.attribution2.VerificationRunnable;
import app.auth.prefs.NetworkManager;
import app.account.flow.AuthRepository;
import app.account.flow.ConfirmationCodeFilter;
import app.account.flow.ConfirmationCodeHandler;
import app.account.flow.ResultForwarder;

public final class VerificationPresenter extends ViewBoundPresenter<VerificationView> {
    public String verificationCode;
    public final AuthRepository usersRepository;
    public final NetworkManager networkManager;
    public final ApplicationEventManager applicationEventManager;
    public final VerificationManager verificationCodeManager;

    public VerificationPresenter(AuthRepository usersRepository, NetworkManager networkManager, ApplicationEventManager applicationEventManager, VerificationManager verificationCodeManager) {
        Intrinsics.checkNotNullParameter(usersRepository, "usersRepository");
        Intrinsics.checkNotNullParameter(networkManager, "networkManager");
        Intrinsics.checkNotNullParameter(applicationEventManager, "applicationEventManager");
        Intrinsics.checkNotNullParameter(verificationCodeManager, "verificationCodeManager");
        this.usersRepository = usersRepository;
        this.networkManager = networkManager;
        this.applicationEventManager = applicationEventManager;
        this.verificationCodeManager = verificationCodeManager;
    }

    @Override
    public void setView(VerificationView verificationView) {
        Intrinsics.checkNotNullParameter(verificationView, "view");
        super.setView(verificationView);
        VerificationManager verificationManager = this.verificationCodeManager;
        // The dispose hook runs VerificationRunnable on the manager when this subscription is
        // disposed.
        io.reactivex.Observable<AbstractBase> doOnDispose = verificationManager.events.doOnDispose(new VerificationRunnable(verificationManager));
        Intrinsics.checkNotNullExpressionValue(doOnDispose, "smsSubject.doOnDispose {\u2026t(VerificationCode(\"\")) }");
        BaseView smsView = getView();
        // getView must return the view that was just set; a null view fails here, before anything
        // is subscribed.
        Intrinsics.checkNotNull(smsView);
        doOnDispose.subscribe(new SmsEventObserver(this, smsView));
        AuthRepository authRepository = this.usersRepository;
        // Because of distinctUntilChanged, a value sent twice in a row, such as a repeated code,
        // is confirmed only once, and flatMap runs each confirmation through
        // ConfirmationCodeHandler.
        io.reactivex.Observable observeOn = authRepository.confirmationRelay.distinctUntilChanged().filter(ConfirmationCodeFilter.INSTANCE)
                .flatMap(new ConfirmationCodeHandler(authRepository)).doOnNext(new ResultForwarder<>(authRepository))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(observeOn, "codeConfirmationRelay\n  \u2026dSchedulers.mainThread())");
        BaseView commandView = getView();
        Intrinsics.checkNotNull(commandView);
        // observeOn above makes CommandObserver receive results on the main thread, so its view
        // calls run there.
        observeOn.subscribe(new CommandObserver(this, commandView));
    }
}
