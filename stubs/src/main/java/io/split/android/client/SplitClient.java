// Small working replacement for the Split.io Android client: answers treatments from the local
// configuration, the asset file split.properties (lines "split_name=treatment"). A split that is not
// there, or not in the configured filter, gets "control", as it would from Split.
package io.split.android.client;

import android.content.Context;

import io.split.android.client.events.SplitEvent;
import io.split.android.client.events.SplitEventTask;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Map;
import java.util.Properties;

public final class SplitClient {
    public static final String CONFIG_FILE = "split.properties";

    private final Properties treatments = new Properties();
    private boolean destroyed;

    SplitClient(Context context, Collection<String> splitNames) {
        Properties all = new Properties();
        try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
            all.load(in);
        } catch (IOException noConfiguration) {
            // no local configuration: every split answers "control"
        }
        for (String name : all.stringPropertyNames()) {
            if (splitNames == null || splitNames.contains(name)) {
                treatments.setProperty(name, all.getProperty(name).trim());
            }
        }
    }

    public String getTreatment(String split, Map<String, Object> attributes) {
        return destroyed ? "control" : treatments.getProperty(split, "control");
    }

    /**
     * The configuration is read when the client is made, so it is ready at once (and ready from
     * its cache); the ready timeout never comes.
     */
    public void on(SplitEvent event, SplitEventTask task) {
        if (!destroyed && event != SplitEvent.SDK_READY_TIMED_OUT) {
            task.onPostExecution(this);
        }
    }

    void destroy() {
        destroyed = true;
    }
}
