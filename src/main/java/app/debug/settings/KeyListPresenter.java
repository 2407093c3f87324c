/*
 * Holds the same persisted key list and expanded flag as ExpandableKeyListPresenter, but with keys
 * at descriptor 0 and expanded at 1. The list is stored as Moshi JSON through a JsonPrefDelegate
 * typed List<String>, and the flag through a BooleanPrefDelegate, both on the shared preferences
 * passed in. The constructor seeds an empty list if loading yields null. clearState writes false
 * and an empty list, then refreshes any bound view.
 */
package app.debug.settings;

import static outline.Outlines.property;

import android.content.SharedPreferences;

import app.mvp.BaseView;
import app.mvp.base.ViewBoundPresenter;
import app.prefs.BooleanPrefDelegate;
import app.prefs.JsonPrefDelegate;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KProperty;

import java.lang.reflect.ParameterizedType;
import java.util.List;

public final class KeyListPresenter extends ViewBoundPresenter<KeyListView> {

    public final Moshi moshi;
    public final JsonPrefDelegate<List<String>> keysStore;
    public final BooleanPrefDelegate expandedStore;

    /**
     * The index order is keys then expanded. Every accessor, clearState and the seeding step
     * depend on it.
     */
    public static final KProperty[] properties = new KProperty[]{
            property(KeyListPresenter.class, "keys", "getKeys()Ljava/util/List;", 0),
            property(KeyListPresenter.class, "expanded", "getExpanded()Z", 0)
    };

    @Override
    public void setView(KeyListView view) {
        KeyListView keyListView = (KeyListView) view;
        super.setView(keyListView);
        keyListView.refresh();
    }

    /**
     * Writes the flag before the list and redraws last, so the view can read both reset values.
     * With no view bound, only the writes happen.
     */
    public final void clearState() {
        BooleanPrefDelegate expandedDelegate = expandedStore;
        KProperty p = properties[1];
        expandedDelegate.storeBoolean(this, p, false);
        JsonPrefDelegate keysDelegate = keysStore;
        KProperty p1 = properties[0];
        keysDelegate.storeJson(this, p1, CollectionsKt.emptyList());
        KeyListView v;
        if ((v = this.getView()) != null) {
            v.refresh();
        }
    }

    public KeyListPresenter(
            final Moshi moshi,
            SharedPreferences sharedPrefs
    ) {

        super();
        this.moshi = moshi;
        ParameterizedType type = Types.newParameterizedType(List.class, String.class);
        // Assigned before the getKeys check below, which would otherwise read through a null
        // field.
        this.keysStore = new JsonPrefDelegate<>(sharedPrefs, moshi, type);
        this.expandedStore = new BooleanPrefDelegate(sharedPrefs);
        // Seed an empty list the first time
        if (this.getKeys() == null) {
            this.keysStore.storeJson(this, properties[0], CollectionsKt.emptyList());
        }
    }

    public final List<String> getKeys() {
        return this.keysStore.loadJson(this, properties[0]);
    }

    public final boolean getExpanded() {
        return expandedStore.loadBoolean(this, properties[1]);
    }

    public final void setExpanded(boolean expanded) {
        expandedStore.storeBoolean(this, properties[1], expanded);
    }

    public final void setKeys(List<String> keys) {
        keysStore.storeJson(this, properties[0], keys);
    }
}
