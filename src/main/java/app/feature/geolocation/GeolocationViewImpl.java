/*
 * Cart web view for LocationPresenter that pushes location data into the cart page's JavaScript
 * and starts the Play services resolution flow for settings errors. The outcome of that flow comes
 * back through onActivityResult under request code 101.
 */
package app.feature.geolocation;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;

import androidx.fragment.app.Fragment;

import app.cart.web.BaseWebCartView;

import com.google.android.gms.common.api.ResolvableApiException;

public final class GeolocationViewImpl extends BaseWebCartView<LocationPresenter> implements GeolocationView {

  public GeolocationViewImpl(final LocationPresenter presenter) {
    super(presenter);
  }

  @Override
  public void updateGeolocation(GeolocationState geolocationMessage) {
    // Serializes the state with the view's Moshi instance and passes it to the page's
    // GeoLocationUpdate function as data.
    String script = "\n            var data = "
            + app.res.dimen.JsonUtils.toJson(geolocationMessage, this.moshi)
            + ";\n            GeoLocationUpdate(data);\n        ";
    this.requireCartView().runJavascript(script);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // 101 is the request code of the location settings resolution started in showResolution
    if(requestCode == 101) {
      switch(resultCode) {
        // Result code 0 reports GEOLOCATION_DISABLED through the presenter; other result codes are
        // ignored.
        case 0:
          LocationPresenter locationPresenter = (LocationPresenter)this.presenter;
          locationPresenter.showError(LocationError.GEOLOCATION_DISABLED);
          break;
      }

    }
  }

  @Override
  public void showResolution(ResolvableApiException e) {
    try {
      Fragment fragment = this.requireCartView();
      PendingIntent resolution = e.getResolution();
      fragment.startIntentSenderForResult(resolution.getIntentSender(), 101, null, 0, 0, 0, null);
    } catch (IntentSender.SendIntentException ignored) {
    }
  }
}
