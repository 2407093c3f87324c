/*
 * Checks that the version-config storage round-trips under Robolectric. A load before anything is
 * saved throws a NullPointerException, and a config that is saved and awaited loads back equal to
 * the one saved.
 */
package app.storage.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import com.main.gopuff.data.entity.VersionsConfig;
import com.squareup.moshi.Moshi;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The version check's stored version config: it loads back as saved, and a missing one fails. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsonPrefsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Moshi moshi = new Moshi.Builder().build();

    @Test
    public void savedVersionConfigLoadsBackAndAMissingOneFails() throws Exception {
        // The storage is built directly from the test application and a plain Moshi instead of
        // being taken from the app's graph. The failing load has to come first: once the save
        // below has run, the stored config would load instead.
        VersionConfigStorage storage = new VersionConfigStorage(app, moshi);
        assertThrows(NullPointerException.class, () -> new LoadVersionConfigCallable<>(storage).call());

        VersionsConfig config = new VersionsConfig("3.35.5", "3.40.0", new ArrayList<>(Arrays.asList("3.36.0")));
        // blockingGet waits for the save to complete, so the load that follows cannot run ahead of
        // it.
        storage.saveVersionsConfig(config).blockingGet();
        assertEquals(config, new LoadVersionConfigCallable<>(storage).call());
    }
}
