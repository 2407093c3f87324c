/*
 * View contract that receives location data and prompts the user to fix location settings errors.
 */
package app.feature.geolocation;

import app.mvp.BaseView;

import com.google.android.gms.common.api.ResolvableApiException;

public interface GeolocationView extends BaseView {
	void updateGeolocation(GeolocationState geolocationMessage);

	void showResolution(ResolvableApiException resolvableException);
}
