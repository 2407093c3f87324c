/*
 * Tests the location provider from the application graph: first its settings check, then the
 * fallback applied to a last known fix. LocationOrFallback is applied directly to a Location and
 * returns an Observable; a fix taken 90 seconds ago is emitted as it is, while one taken 150
 * seconds ago yields an observable that waits for location updates.
 */
package app.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.LocationRequest;
import com.main.gopuff.GoPuffApplication;
import com.main.gopuff.UserScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

/** The settings check comes first; a recent last fix is used as it is, an old one asks for updates. */
@RunWith(RobolectricTestRunner.class)
public class LocationProviderTest {
    private final LocationProvider provider = ((GoPuffApplication) RuntimeEnvironment.getApplication()).component.locationClientProvider.get();
    /**
     * setNumUpdates(1) limits the request to a single update.
     */
    private final LocationRequest request = new LocationRequest().setNumUpdates(1);

    @Test
    public void failsTheSettingsCheckWhereLocationServicesAreMissing() {
        // The host has no Google Play services, so the settings client reports the API missing.
        TestObserver<Location> located = provider.checkSettingsAndLocate(request).test();
        // The check reports its error asynchronously, so the test waits for it before asserting.
        UserScreens.await(() -> located.errorCount() > 0);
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
        // Running the main looper's pending tasks lets the update request proceed; no fix arrives,
        // so the stream neither emits nor completes.
        ShadowLooper.idleMainLooper();
        updates.assertNoValues().assertNotComplete();
    }

    private static Location fixTakenAgo(long millis) {
        Location location = new Location("fused");
        // The age is counted from the wall clock when the fix is made, so 90 and 150 seconds stay
        // on either side of the two-minute limit even if apply runs a little later.
        location.setTime(System.currentTimeMillis() - millis);
        return location;
    }
}
