/*
 * Reports storage results to the web page. Each notify method serializes its argument to JSON and
 * runs a call to the matching global JavaScript function, such as onValueGet for retrieved values.
 * Value maps go through one map adapter built in the constructor, while errors use JsonUtils with
 * the inherited Moshi instance.
 */
package app.presentation.storage;

import app.cart.web.BaseWebCartView;

import com.main.gopuff.data.storage.StorageError;
import com.squareup.moshi.JsonAdapter;

import app.res.dimen.JsonUtils;


import java.util.Map;

public final class StorageJsBridge extends BaseWebCartView<EldenixStoragePresenter> implements StorageView {
    public final JsonAdapter<Map<String, Object>> valueAdapter;

    public StorageJsBridge(EldenixStoragePresenter presenter) {
        super(presenter);
        JsonAdapter<Map<String, Object>> adapter = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(Map.class, String.class, Object.class));
        // Delegating wrapper around the map adapter
        this.valueAdapter = adapter.serializeNulls();
    }

    @Override
    public void notifyStorageOperationFailed(StorageError error) {
        requireCartView().runJavascript(new StringBuilder("onStorageOperationFailed(").append(JsonUtils.toJson(error, moshi)).append(')').toString());
    }

    @Override
    public void notifyValueDeleted(Map<String, ?> values) {
        // The unchecked cast only satisfies the adapter's declared type; toJson just reads the
        // map.
        requireCartView().runJavascript(new StringBuilder("onValueDelete(").append(this.valueAdapter.toJson((Map<String, Object>) values)).append(')').toString());
    }

    @Override
    public void notifyValueExists(Map<String, ?> values) {
        requireCartView().runJavascript(new StringBuilder("onValueExists(").append(this.valueAdapter.toJson((Map<String, Object>) values)).append(')').toString());
    }

    @Override
    public void notifyValueRetrieved(Map<String, ?> values) {
        // For example, a map with key a and value 1 runs onValueGet({"a":1}).
        requireCartView().runJavascript(new StringBuilder("onValueGet(").append(this.valueAdapter.toJson((Map<String, Object>) values)).append(')').toString());
    }

    @Override
    public void notifyValueSet(Map<String, ?> values) {
        requireCartView().runJavascript(new StringBuilder("onValueSet(").append(this.valueAdapter.toJson((Map<String, Object>) values)).append(')').toString());
    }
}
