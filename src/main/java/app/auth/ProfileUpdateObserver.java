/*
 * Single observer for a profile update made from the email step. On success it updates the email
 * view and, when the presenter holds a userId, posts a SignInCompletedEvent with that id, the
 * profileId and the elapsed time. On failure it hides progress and matches the error in an
 * isolated ErrorHandler, sending code 422 and all other errors to separate ProfileErrorHandler
 * branches.
 */
package app.auth;

import com.main.gopuff.data.entity.UserProfileEntity;

import app.analytics.event.ApplicationEventManager;
import app.analytics.event.SignInCompletedEvent;
import app.attribution2.CodeMatcherFactory;
import app.mvp.BaseView;
import app.mvp.base.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileUpdateObserver extends BasePresenter.SingleViewObserver {
    public final EmailPresenter presenter;
    public final EmailView emailView;
    public final String profileId;

    @Override
    public void onSuccess(Object item) {
        Intrinsics.checkNotNullParameter((UserProfileEntity) item, "userProfile");
        // Progress is hidden and showProgress called before analytics, so the UI updates even
        // without a userId.
        this.emailView.setProgressVisible(false);
        this.emailView.showProgress();
        Number userId = this.presenter.userId;
        if (userId != null) {
            long id = userId.longValue();
            EmailPresenter emailPresenter = this.presenter;
            ApplicationEventManager applicationEventManager = emailPresenter.applicationEventManager;
            String profileId = this.profileId;
            long startTime = emailPresenter.startTime;
            org.greenrobot.eventbus.EventBus eventBus = applicationEventManager.eventBus;
            // profileId may be null in the constructor but must be non-null here, or checkNotNull
            // throws before the event is posted.
            Intrinsics.checkNotNull(profileId);
            // Elapsed milliseconds since the presenter's startTime; for example, a startTime 4,000
            // ms before now yields 4000.
            long elapsed = System.currentTimeMillis() - startTime;
            eventBus.post(new SignInCompletedEvent(id, profileId, elapsed));
        }

    }

    @Override
    public void onError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "e");
        // Progress is hidden before matching, so it is off for 422 and for all other errors alike.
        this.emailView.setProgressVisible(false);
        com.workable.errorhandler.ErrorHandler matcher = com.workable.errorhandler.ErrorHandler.createIsolated();
        System.out.println("Create matcher factory");
        CodeMatcherFactory codeMatcherFactory = CodeMatcherFactory.INSTANCE;
        matcher.bindClass(Integer.class, codeMatcherFactory);
        matcher.on(422, new ProfileErrorHandler(0, this));
        ProfileErrorHandler otherwiseHandler = new ProfileErrorHandler(1, this);
        matcher.otherwise(otherwiseHandler);
        matcher.handle(error);
    }

    public ProfileUpdateObserver(EmailPresenter presenter, EmailView emailView, String profileId, BaseView baseView) {
        presenter.super(baseView);
        this.presenter = presenter;
        this.emailView = emailView;
        this.profileId = profileId;
    }
}
