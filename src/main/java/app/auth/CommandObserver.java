/*
 * Reacts to the code-confirmation results that VerificationPresenter streams in. A ProfileLoaded
 * result posts a background event with the user id, posts the phone-number session timing when its
 * timer returns a value, and then hides progress and tells the view the code was sent. A
 * ProfileError result hides progress, shows the invalid-code error, and runs the wrapped error
 * through an isolated handler keyed by status code. Results of any other type are ignored.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;
import app.analytics.event.ApplicationEventManager;
import app.analytics.event.AuthProvider;
import app.analytics.event.BackgroundEvent;
import app.timing.EventTimer;
import app.mvp.BaseView;
import app.mvp.base.BasePresenter;
import app.attribution2.CodeMatcherFactory;
import app.account.flow.NamedModel;
import app.account.flow.ProfileError;
import app.account.flow.ProfileLoaded;
import com.main.gopuff.data.entity.UserProfileEntity;
import unnamed.ErrorConsumer;

public final class CommandObserver extends BasePresenter.ViewObserver {
    public final VerificationPresenter presenter;

    public CommandObserver(VerificationPresenter verificationPresenter, BaseView baseView) {
        verificationPresenter.super(baseView);
        this.presenter = verificationPresenter;
    }

    @Override
    public void onNext(Object value) {
        NamedModel namedModel = (NamedModel) value;
        Intrinsics.checkNotNullParameter(namedModel, "command");
        if (namedModel instanceof ProfileLoaded) {
            ApplicationEventManager applicationEventManager = this.presenter.applicationEventManager;
            UserProfileEntity userProfileEntity = ((ProfileLoaded) namedModel).profile;
            // A missing profile is reported with id -1 instead of failing.
            applicationEventManager.eventBus.post(new BackgroundEvent(userProfileEntity != null ? userProfileEntity.id : -1L));
            Number stop = EventTimer.stop("EVENT_PHONE_NUMBER_SESSION_CREATED");
            // The timing goes out only when the named timer returned a value, and it is tagged
            // with the phone-number-code provider.
            if (stop != null) {
                this.presenter.applicationEventManager.postOrderEvent(stop.longValue(), AuthProvider.PhoneNumberCode);
            }
            VerificationView verificationView = (VerificationView) this.presenter.getView();
            if (verificationView != null) {
                verificationView.setProgressVisible(false);
            }
            VerificationView sentView = this.presenter.getView();
            if (sentView != null) {
                sentView.showCodeSent();
            }
        } else if (namedModel instanceof ProfileError) {
            VerificationView progressView = (VerificationView) this.presenter.getView();
            if (progressView != null) {
                progressView.setProgressVisible(false);
            }
            VerificationView errorView = this.presenter.getView();
            if (errorView != null) {
                errorView.showInvalidCodeError();
            }
            // HTTP 422 has its own action, everything else goes to the fallback action
            com.workable.errorhandler.ErrorHandler matcher = com.workable.errorhandler.ErrorHandler.createIsolated();
            System.out.println("Create matcher factory");
            CodeMatcherFactory codeMatcherFactory = CodeMatcherFactory.INSTANCE;
            // This binding turns the integer 422 below into a matcher through CodeMatcherFactory.
            matcher.bindClass(Integer.class, codeMatcherFactory);
            matcher.on(422, new ErrorConsumer(0, this));
            // The fallback, as in AddressSaveObserver2, runs for every code but 422.
            ErrorConsumer fallbackConsumer = new ErrorConsumer(1, this);
            matcher.otherwise(fallbackConsumer);
            // By this point the view already shows the invalid-code error, whichever action the
            // handler picks.
            matcher.handle(((ProfileError) namedModel).error);
        }
    }
}
