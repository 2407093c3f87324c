/*
 * Persists one text string and an expanded flag for a collapsible debug card in shared
 * preferences, through a StringPrefDelegate at descriptor 0 and a BooleanPrefDelegate at
 * descriptor 1. Binding a view refreshes it. clearState writes null text and false, then refreshes
 * any bound view. getText has no seed, so its value before any write is whatever the delegate
 * loads.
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

public final class TextExpandablePresenter extends ViewBoundPresenter<TextExpandableView> {

    public final Moshi moshi;
    public final StringPrefDelegate textStore;
    public final BooleanPrefDelegate expandedStore;

    /**
     * Text comes first and expanded second, the same order KeyPresenter uses.
     */
    public static final KProperty[] properties = new KProperty[]{
            property(TextExpandablePresenter.class, "text", "getText()Ljava/lang/String;", 0),
            property(TextExpandablePresenter.class, "expanded", "getExpanded()Z", 0)
    };

    @Override
    public void setView(TextExpandableView view) {
        TextExpandableView textExpandableView = (TextExpandableView) view;
        super.setView(textExpandableView);
        textExpandableView.refresh();
    }

    /**
     * The text is cleared to null rather than to an empty string. Both writes finish before the
     * refresh, and with no view bound only the writes happen.
     */
    public final void clearState() {
        StringPrefDelegate textDelegate = textStore;
        KProperty p = properties[0];
        textDelegate.storeString(this, p, null);
        BooleanPrefDelegate expandedDelegate = expandedStore;
        KProperty p1 = properties[1];
        expandedDelegate.storeBoolean(this, p1, false);
        TextExpandableView v;
        if ((v = this.getView()) != null) {
            v.refresh();
        }
    }

    public TextExpandablePresenter(
            final Moshi moshi,
            SharedPreferences sharedPrefs
    ) {

        super();
        this.moshi = moshi;
        this.textStore = new StringPrefDelegate(sharedPrefs);
        this.expandedStore = new BooleanPrefDelegate(sharedPrefs);
    }

    public final String getText() {
        return this.textStore.loadString(this, properties[0]);
    }

    public final boolean getExpanded() {
        return expandedStore.loadBoolean(this, properties[1]);
    }

    public final void setExpanded(boolean expanded) {
        expandedStore.storeBoolean(this, properties[1], expanded);
    }

    public final void setText(String text) {
        textStore.storeString(this, properties[0], text);
    }
}
