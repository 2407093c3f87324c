/*
 * Persists one free-text key string and an expanded flag for a debug card in shared preferences,
 * through a StringPrefDelegate at descriptor 0 and a BooleanPrefDelegate at descriptor 1. Binding
 * a view refreshes it. Unlike the list presenters, this class has no reset method and no seed
 * value, so getKey returns whatever the delegate loads when nothing was stored.
 */
package app.debug.settings;

import static outline.Outlines.property;

import android.content.SharedPreferences;

import app.mvp.BaseView;
import app.mvp.base.ViewBoundPresenter;
import app.prefs.BooleanPrefDelegate;
import app.prefs.StringPrefDelegate;
import com.squareup.moshi.Moshi;
import kotlin.reflect.KProperty;

public final class KeyPresenter extends ViewBoundPresenter<KeyView> {

    public final Moshi moshi;
    public final StringPrefDelegate keyStore;
    public final BooleanPrefDelegate expandedStore;

    /**
     * The key comes first and expanded second. Each getter and setter pair shares one index.
     */
    public static final KProperty[] properties = new KProperty[]{
            property(KeyPresenter.class, "key", "getKey()Ljava/lang/String;", 0),
            property(KeyPresenter.class, "expanded", "getExpanded()Z", 0)
    };

    @Override
    public void setView(KeyView view) {
        KeyView keyView = (KeyView) view;
        super.setView(keyView);
        keyView.refresh();
    }

    public KeyPresenter(final Moshi moshi, SharedPreferences sharedPrefs) {
        super();
        this.moshi = moshi;
        this.keyStore = new StringPrefDelegate(sharedPrefs);
        this.expandedStore = new BooleanPrefDelegate(sharedPrefs);
    }

    public final String getKey() {
        return this.keyStore.loadString(this, properties[0]);
    }

    public final boolean getExpanded() {
        return expandedStore.loadBoolean(this, properties[1]);
    }

    public final void setExpanded(boolean expanded) {
        expandedStore.storeBoolean(this, properties[1], expanded);
    }

    public final void setKey(String key) {
        keyStore.storeString(this, properties[0], key);
    }
}
