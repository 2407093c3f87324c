/*
 * Persists a collapsible list of string keys plus its expanded flag in shared preferences. The
 * flag goes through a BooleanPrefDelegate at descriptor 0, and the list is stored as JSON through
 * a Moshi-backed JsonPrefDelegate at descriptor 1. The constructor seeds an empty list when
 * nothing loads. reset clears both values and refreshes the bound view, and setView refreshes on
 * binding.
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

public final class ExpandableKeyListPresenter extends ViewBoundPresenter<ExpandableKeyListView> {

    public final Moshi moshi;
    public final BooleanPrefDelegate expandedStore;
    public final JsonPrefDelegate<List<String>> keysStore;

    /**
     * Here index 0 is expanded and index 1 is keys. KeyListPresenter uses the opposite order, so
     * the indexes are not interchangeable between the two classes.
     */
    public static final KProperty[] properties = new KProperty[]{
            property(ExpandableKeyListPresenter.class, "expanded", "getExpanded()Z", 0),
            property(ExpandableKeyListPresenter.class, "keys", "getKeys()Ljava/util/List;", 0)
    };

    @Override
    public void setView(ExpandableKeyListView view) {
        ExpandableKeyListView expandableKeyListView = (ExpandableKeyListView) view;
        super.setView(expandableKeyListView);
        expandableKeyListView.refresh();
    }

    public final void reset() {
        BooleanPrefDelegate expandedDelegate = expandedStore;
        KProperty p = properties[0];
        expandedDelegate.storeBoolean(this, p, false);
        JsonPrefDelegate keysDelegate = keysStore;
        KProperty p1 = properties[1];
        // Stores an empty list, not null, to match the constructor's seed.
        keysDelegate.storeJson(this, p1, CollectionsKt.emptyList());
        ExpandableKeyListView v;
        if ((v = this.getView()) != null) {
            v.refresh();
        }

    }


    public ExpandableKeyListPresenter(
            final Moshi moshi,
            SharedPreferences sharedPrefs
    ) {

        super();
        this.moshi = moshi;
        this.expandedStore = new BooleanPrefDelegate(sharedPrefs);
        // The delegate gets the parameterized List<String> type rather than List.class, so the
        // element type is kept for Moshi.
        ParameterizedType type = Types.newParameterizedType(List.class, String.class);
        // keysStore must be assigned before the seeding check below, because getKeys reads through
        // it and would throw on a null field.
        this.keysStore = new JsonPrefDelegate<>(sharedPrefs, moshi, type);
        // Seed an empty list the first time
        if (this.getKeys() == null) {
            this.keysStore.storeJson(this, properties[1], CollectionsKt.emptyList());
        }
    }

    public final List<String> getKeys() {
        return this.keysStore.loadJson(this, properties[1]);
    }

    public final boolean isExpanded() {
        return expandedStore.loadBoolean(this, properties[0]);
    }

    public final void setExpanded(boolean expanded) {
        expandedStore.storeBoolean(this, properties[0], expanded);
    }

    public final void setKeys(List<String> keys) {
        keysStore.storeJson(this, properties[1], keys);
    }
}
