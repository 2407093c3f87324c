/*
 * Completes the profile load started in AddressSearchPresenter.attachView. It stores the profile
 * id as the presenter's userId, which the analytics callbacks wait for, and posts a
 * ForegroundEvent with that id.
 */
package app.address.addnew;

import com.main.gopuff.data.entity.UserProfileEntity;

import app.analytics.event.ApplicationEventManager;
import app.analytics.event.ForegroundEvent;
import app.mvp.BaseView;
import app.mvp.base.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileObserver extends BasePresenter.SingleViewObserver {
    public final AddressSearchPresenter presenter;
    public final AddressSearchView searchView;

    public ProfileObserver(AddressSearchPresenter addressSearchPresenter, AddressSearchView addressSearchView, BaseView baseView) {
        addressSearchPresenter.super(baseView);
        this.presenter = addressSearchPresenter;
        this.searchView = addressSearchView;
    }

    @Override
    public void onSuccess(Object obj) {
        UserProfileEntity userProfileEntity = (UserProfileEntity) obj;
        Intrinsics.checkNotNullParameter(userProfileEntity, "profile");
        this.presenter.userId = userProfileEntity.id;
        AddressSearchPresenter addressSearchPresenter = this.presenter;
        ApplicationEventManager applicationEventManager = addressSearchPresenter.applicationEventManager;
        Long l = addressSearchPresenter.userId;
        // Throws if the profile has no id; userId has already been set to null by then, and no
        // event is posted.
        Intrinsics.checkNotNull(l);
        long longValue = l;
        applicationEventManager.eventBus.post(new ForegroundEvent(longValue));
    }
}
