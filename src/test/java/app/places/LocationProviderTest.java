package app.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.libraries.places.api.Places;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.places.location.LocationContext;
import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

/** D3: the settings check comes first; a recent last fix is used as it is, an old one asks for updates. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationProviderTest {
    private final LocationProvider provider = newProvider();
    private final LocationRequest request = new LocationRequest().setNumUpdates(1);

    private static LocationProvider newProvider() {
        Places.initialize(RuntimeEnvironment.getApplication(), "places-key");
        return new LocationProvider(new LocationContext(RuntimeEnvironment.getApplication(), Looper.getMainLooper()), new Clock());
    }

    @Test
    public void failsTheSettingsCheckWhereLocationServicesAreMissing() throws InterruptedException {
        // The host has no Google Play services, so the settings client reports the API missing.
        TestObserver<Location> located = provider.checkSettingsAndLocate(request).test();
        for (int i = 0; i < 200 && located.errorCount() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        located.assertNoValues();
        assertTrue(located.errors().get(0) instanceof ApiException);
    }

    @Test
    public void usesALastFixUnderTwoMinutesOldAndOtherwiseAsksForUpdates() throws Exception {
        Location recent = fixTakenAgo(90_000);
        Location old = fixTakenAgo(150_000);
        LocationOrFallback orFallback = new LocationOrFallback(provider, request);

        assertEquals(recent, ((Observable<?>) orFallback.apply(recent)).blockingFirst());
        TestObserver<?> updates = ((Observable<?>) orFallback.apply(old)).test();
        ShadowLooper.idleMainLooper();
        updates.assertNoValues().assertNotComplete();
    }

    private static Location fixTakenAgo(long millis) {
        Location location = new Location("fused");
        location.setTime(System.currentTimeMillis() - millis);
        return location;
    }
}
