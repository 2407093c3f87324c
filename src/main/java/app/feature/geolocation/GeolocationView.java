package app.feature.geolocation;

import app.mvp.BaseView;

import e.h.b.d.e.k.i;

public interface GeolocationView extends BaseView {
	void updateGeolocation(GeolocationState geolocationMessage);

	/**
	 * Receives the error from the location stream so the view can start its resolution.
	 */
	void showResolution(i resolvableException);
}
