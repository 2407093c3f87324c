/*
 * Observer that relays a LocationPresenter's location stream to its GeolocationView and keeps the
 * live subscription in the presenter's pendingDisposable field. onSubscribe disposes any earlier
 * subscription before storing the new one, so at most one stays active, and onComplete and onError
 * dispose it. Each Location becomes GeolocationData for the view, and is dropped if no view is
 * attached. Resolvable API errors go to the view for a resolution prompt; any other error is
 * reported as UnknownLocationException.
 */
package app.feature.geolocation;

import android.location.Location;

import com.main.gopuff.presentation.cart.geolocation.GeolocationData;

import app.mvp.BaseView;
import app.mvp.base.BasePresenter;

import io.reactivex.disposables.Disposable;

import com.google.android.gms.common.api.ResolvableApiException;

public final class GeolocationSubscriber extends BasePresenter.ViewObserver {
  public final LocationPresenter presenter;

  public GeolocationSubscriber(LocationPresenter presenter, BaseView view) {
    // Qualified super call: ViewObserver is an inner class of BasePresenter, so it needs the
    // enclosing presenter instance.
    presenter.super(view);
    this.presenter = presenter;
  }

  @Override
  public void onComplete() {
    Disposable disposable = this.presenter.pendingDisposable;
    if (disposable != null) {
        disposable.dispose();
    }

  }

  @Override
  public void onError(Throwable e) {
    Disposable disposable = this.presenter.pendingDisposable;
    if (disposable != null) {
        disposable.dispose();
    }

    if (e instanceof ResolvableApiException) {
    GeolocationView view = (GeolocationView) this.presenter.getView();
    if (view != null) {
        view.showResolution((ResolvableApiException) e);
    }
	} else {
        LocationPresenter.reportLocationError(this.presenter, new UnknownLocationException());
	}

  }

  @Override
  public void onNext(Object value) {
    Location location = (Location)value;
    GeolocationView view = (GeolocationView) this.presenter.getView();
    if (view != null) {
        GeolocationData geolocationData = new GeolocationData(location.getLatitude(), location.getLongitude(), location.getAccuracy());
        view.updateGeolocation((GeolocationState)geolocationData);
	}

  }

  @Override
  public void onSubscribe(Disposable disposable) {
    Disposable previous = this.presenter.pendingDisposable;
    if (previous != null) {
        previous.dispose();
    }

    this.presenter.pendingDisposable = disposable;
  }
}
