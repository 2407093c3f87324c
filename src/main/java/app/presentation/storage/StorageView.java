/*
 * Callbacks a storage presenter uses to report a failed operation, or the key-value map produced
 * by a delete, existence check, get or set.
 */
package app.presentation.storage;

import app.mvp.BaseView;

import com.main.gopuff.data.storage.StorageError;

import java.util.Map;

public interface StorageView extends BaseView {
    void notifyStorageOperationFailed(StorageError error);
    void notifyValueDeleted(Map<String, ?> values);
    void notifyValueExists(Map<String, ?> values);
    void notifyValueRetrieved(Map<String, ?> values);
    void notifyValueSet(Map<String, ?> values);
}
