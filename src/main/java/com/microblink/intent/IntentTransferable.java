/*
 * Carries an object from one activity to another through an Intent, keyed by a UUID string.
 * writeToIntent assigns the UUID on first use and stores it under the subclass's getExtraKey(). In
 * STANDARD SDK mode it then parcels the object into a byte array kept in the intent under that
 * UUID. In every other mode it puts the object in the shared IntentRegistry map and, when
 * JsonUtils.shouldPersist is true, posts a RegisterTask to the registry's worker; register and
 * unregister repeat that registry step.
 */
package com.microblink.intent;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;

import com.microblink.MicroblinkSDK;

import internal.common.base.util.mode.JsonUtils;
import internal.core.intent.IntentRegistry;
import internal.core.intent.RegisterTask;
import internal.core.intent.SdkMode;
import internal.core.intent.UnregisterTask;

import java.util.UUID;

/**
 * Abstract base class for objects that can be transferred between two activities via intent.
 */
public abstract class IntentTransferable<T extends IntentTransferable> implements ParcelableIntentData {

    /**
     * register and unregister do nothing while this is null; writeToIntent generates it if it is
     * still null.
     */
    public String uuid;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Removes this object's registry entry and, when persisting, posts an UnregisterTask; in
     * STANDARD mode nothing was registered, so nothing is removed.
     */
    public void unregister() {
        String key = uuid;
        if (key != null) {
            SdkMode sdkMode = MicroblinkSDK.sdkMode;
            if (sdkMode != SdkMode.STANDARD) {
                IntentRegistry registry = IntentRegistry.getInstance();
                Context context = MicroblinkSDK.applicationContext;
                boolean persist = JsonUtils.shouldPersist(sdkMode);
                registry.transferables.remove(key);
                if (persist) {
                    registry.worker.post(new UnregisterTask(registry, context, key));
                }
            }
        }
    }

    /**
     * Re-adds the object under its existing UUID, as writeToIntent does outside STANDARD mode, but
     * never generates a UUID.
     */
    public void register() {
        String key = uuid;
        if (key != null) {
            SdkMode sdkMode = MicroblinkSDK.sdkMode;
            if (sdkMode != SdkMode.STANDARD) {
                IntentRegistry registry = IntentRegistry.getInstance();
                Context context = MicroblinkSDK.applicationContext;
                boolean persist = JsonUtils.shouldPersist(sdkMode);
                registry.transferables.put(key, this);
                if (persist) {
                    registry.worker.post(new RegisterTask(registry, context, key, this));
                }
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base form writes only the UUID, so in STANDARD mode the marshalled bytes are just
        // the key unless a subclass overrides this.
        dest.writeString(uuid);
    }

    public void writeToIntent(Intent intent) {
        if (uuid == null) {
            // The UUID is generated once and then reused, so writing the same object to several
            // intents keeps a single key and registry entry.
            uuid = UUID.randomUUID().toString();
        }
        intent.putExtra(getExtraKey(), uuid);
        String key = uuid;
        SdkMode sdkMode = MicroblinkSDK.sdkMode;
        if (sdkMode == SdkMode.STANDARD) {
            // The object's own parcel is marshalled into the byte array stored in the intent, and
            // the Parcel is recycled once marshall has returned.
            Parcel p = Parcel.obtain();
            writeToParcel(p, 0);
            byte[] data = p.marshall();
            p.recycle();

            // refuse payloads larger than 64 kB, too large to carry in an intent
            if (data.length > 64 * 1024) {
                // For example, a 65,536-byte payload passes and a 65,537-byte one throws.
                throw new IllegalStateException("Data cannot be saved to intent because its size exceeds intent limit!");
            }

            // The bytes go in under the UUID itself, so they are found by first reading the UUID
            // stored under getExtraKey().
            intent.putExtra(key, data);
        } else {
            Context context = MicroblinkSDK.applicationContext;
            // Outside STANDARD mode the RegisterTask needs the application context, so a missing
            // context fails here before anything is registered.
            if (context == null) {
                throw new IllegalStateException("Application context has not been passed to the Microblink SDK. Please check whether you have set the license key for the Microblink SDK, where application context also has to be provided.");
            }
            IntentRegistry registry = IntentRegistry.getInstance();
            boolean persist = JsonUtils.shouldPersist(sdkMode);
            // The in-memory map entry is made whether or not it is also persisted.
            registry.transferables.put(key, this);
            if (persist) {
                registry.worker.post(new RegisterTask(registry, context, key, this));
            }
        }
    }

    /**
     * Names the extra that holds the UUID; each subclass supplies its own.
     */
    public abstract String getExtraKey();
}
