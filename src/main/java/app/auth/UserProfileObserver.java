/*
 * Receives the loaded profile for EmailPresenter and copies its email and id into the presenter,
 * so that later submissions can choose a path and post identification events. It then posts a
 * UserIdEvent and, when a view is attached, shows the profile's phone number.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;
import app.analytics.event.ApplicationEventManager;
import app.analytics.event.UserIdEvent;
import app.mvp.BaseView;
import app.mvp.base.BasePresenter;
import com.main.gopuff.data.entity.UserProfileEntity;

public final class UserProfileObserver extends BasePresenter.SingleViewObserver {
    public final EmailPresenter presenter;
    public final EmailView view;

    public UserProfileObserver(EmailPresenter emailPresenter, EmailView emailView, BaseView baseView) {
        emailPresenter.super(baseView);
        this.presenter = emailPresenter;
        this.view = emailView;
    }

    @Override
    public void onSuccess(Object value) {
        UserProfileEntity userProfileEntity = (UserProfileEntity) value;
        Intrinsics.checkNotNullParameter(userProfileEntity, "user");
        this.presenter.email = userProfileEntity.email;
        this.presenter.userId = Long.valueOf(userProfileEntity.id);
        ApplicationEventManager applicationEventManager = this.presenter.applicationEventManager;
        long id = userProfileEntity.id;
        applicationEventManager.eventBus.post(new UserIdEvent(id));
        EmailView emailView = (EmailView) this.presenter.getView();
        if (emailView != null) {
            String phone = userProfileEntity.phone;
            // A profile without a phone number fails here with an exception, after the presenter
            // state and the event have already been updated.
            Intrinsics.checkNotNull(phone);
            emailView.showPhoneNumber(phone);
        }
    }
}
