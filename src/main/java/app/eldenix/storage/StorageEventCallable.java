/*
 * call() picks a branch from the ordinal of the event type and checks the field that branch needs:
 * keys, key or valueBundle. If that field is null it throws MissingFieldException naming it,
 * before any storage is touched. Results go into a LinkedHashMap keyed by the event's keys, so
 * iteration follows request order. Each write is committed immediately, and the stored value is
 * read back through EldenixStorage.
 */
package app.eldenix.storage;

import android.content.SharedPreferences;

import com.main.gopuff.data.entity.trial.StorageEvent;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import unnamed.EditorPutFunction;

/**
 * Runs one StorageEvent against EldenixStorage and returns a map from each key to its result.
 */
public final class StorageEventCallable implements Callable<Map<String, Object>> {
    /**
     * Supplies error messages and, through its storage field, the EldenixStorage every branch acts
     * on.
     */
    public final EldenixErrorFormatter helper;

    public final StorageEvent event;

    @Override
    public Map<String, Object> call() throws MissingFieldException
    {
        // Insertion-ordered; a repeated key keeps its first position but takes its last value.
        Map result = new LinkedHashMap();
        // 0: add or update, 1: read, 2: read and remove, 3: contains
        switch (this.event.eventType.ordinal()) {
            case 2:
                EldenixErrorFormatter helper = this.helper;
                StorageEvent event = this.event;
                Objects.requireNonNull(helper);
                // Keys are popped in order; a key that is absent yields a null entry rather than
                // an error.
                if (event.keys == null) {
                    throw new MissingFieldException(helper.formatMandatoryMessage("keys"));
                } else {
                    Iterable<String> keys = this.event.keys;
                    if (keys != null) {
                        for (String str : keys) {
                            // popValue reads before removing, so the map holds the value that was
                            // deleted.
                            result.put(str, this.helper.storage.popValue(str));
                        }
                    }
                }
                break;
            case 1:
                EldenixErrorFormatter readHelper = this.helper;
                StorageEvent readEvent = this.event;
                Objects.requireNonNull(readHelper);
                // Reads leave storage unchanged. Absent keys map to null, and stored longs come
                // back decoded as in getValue.
                if (readEvent.keys == null) {
                    throw new MissingFieldException(readHelper.formatMandatoryMessage("keys"));
                } else {
                    Iterable<String> keys = this.event.keys;
                    if (keys != null) {
                        for (String str : keys) {
                            result.put(str, this.helper.storage.getValue(str));
                        }
                    }
                }
                break;
            case 3:
                EldenixErrorFormatter containsHelper = this.helper;
                StorageEvent containsEvent = this.event;
                Objects.requireNonNull(containsHelper);
                // Only the single key field is used here, not keys; the Boolean from
                // SharedPreferences.contains is boxed into the map.
                if (containsEvent.key == null) {
                    throw new MissingFieldException(containsHelper.formatMandatoryMessage("key"));
                } else {
                    String key = this.event.key;
                    Intrinsics.checkNotNull(key);
                    EldenixStorage storage = this.helper.storage;
                    String keyToCheck = this.event.key;
                    Intrinsics.checkNotNull(keyToCheck);
                    Objects.requireNonNull(storage);
                    Intrinsics.checkNotNullParameter(keyToCheck, "key");
                    result.put(key, storage.preferences.contains(keyToCheck));
                }
                break;
            case 0:
                EldenixErrorFormatter updateHelper = this.helper;
                StorageEvent updateEvent = this.event;
                Objects.requireNonNull(updateHelper);
                // Each entry is committed on its own before the next one is handled.
                if (updateEvent.valueBundle == null) {
                    throw new MissingFieldException(updateHelper.formatMandatoryMessage("value_bundle"));
                } else {
                    Map map = this.event.valueBundle;
                    if (map != null) {
                        Iterable<Map.Entry> entries = map.entrySet();
                        if (entries != null) {
                            for (Map.Entry entry : entries) {
                                Object entryKey = entry.getKey();
                                EldenixStorage storage = this.helper.storage;
                                // Keys must be Strings; any other key type fails this cast with
                                // ClassCastException.
                                String keyName = (String) entry.getKey();
                                Object value = entry.getValue();
                                SharedPreferences sharedPreferences;
                                Function1<? super SharedPreferences.Editor, ? extends SharedPreferences.Editor> editAction;
                                Objects.requireNonNull(storage);
                                Intrinsics.checkNotNullParameter(keyName, "key");
                                // Double goes through DoublePutEditor as long bits; Integer,
                                // Boolean and String go through EditorPutFunction with selectors
                                // 0, 1 and 2. Values of any other type, including Long and null,
                                // are not written.
                                if (value instanceof Double) {
                                    sharedPreferences = storage.preferences;
                                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "sharedPreferences");
                                    editAction = new DoublePutEditor(storage, keyName, value);
                                    storage.commitEdit(sharedPreferences, editAction);
                                } else if (value instanceof Integer) {
                                    sharedPreferences = storage.preferences;
                                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "sharedPreferences");
                                    editAction = new EditorPutFunction(0, keyName, value);
                                    storage.commitEdit(sharedPreferences, editAction);
                                } else if (value instanceof Boolean) {
                                    sharedPreferences = storage.preferences;
                                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "sharedPreferences");
                                    editAction = new EditorPutFunction(1, keyName, value);
                                    storage.commitEdit(sharedPreferences, editAction);
                                } else if (value instanceof String) {
                                    sharedPreferences = storage.preferences;
                                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "sharedPreferences");
                                    editAction = new EditorPutFunction(2, keyName, value);
                                    storage.commitEdit(sharedPreferences, editAction);
                                }
                                // The map gets the value read back after the write, so Double 4.0
                                // comes back as Long 4. For an unwritten type it is whatever was
                                // already stored.
                                result.put(entryKey, storage.getValue(keyName));
                            }
                        }
                    }
                }
                break;
            default:
                // Reached only for an ordinal outside 0 to 3.
                throw new NoWhenBranchMatchedException();
        }
        return result;
    }

    public StorageEventCallable(EldenixErrorFormatter helper, StorageEvent storageEvent)
    {
        this.helper = helper;
        this.event = storageEvent;
    }
}
