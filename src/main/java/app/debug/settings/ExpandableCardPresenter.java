/*
 * Holds one expanded flag for a collapsible debug card in shared preferences, and redraws the
 * bound view when collapse changes it. setView binds the view and refreshes it at once.
 * getExpanded and setExpanded read and write through descriptor 0, the only entry in properties.
 */
package app.debug.settings;

import static outline.Outlines.property;

import android.content.SharedPreferences;

import app.mvp.BaseView;
import app.mvp.base.ViewBoundPresenter;
import app.prefs.BooleanPrefDelegate;
import com.squareup.moshi.Moshi;
import kotlin.reflect.KProperty;

public final class ExpandableCardPresenter extends ViewBoundPresenter<ExpandableCardView> {

    public final Moshi moshi;
    public final BooleanPrefDelegate expandedStore;

    /**
     * The descriptors are static, so every instance passes the same descriptor to its delegate.
     */
    public static final KProperty[] properties = new KProperty[]{
            property(ExpandableCardPresenter.class, "expanded", "getExpanded()Z", 0)
    };

    @Override
    public void setView(ExpandableCardView view) {
        ExpandableCardView expandableCardView = (ExpandableCardView) view;
        super.setView(expandableCardView);
        expandableCardView.refresh();
    }

    /**
     * Persists false first, then refreshes only if a view is bound. Calling collapse before any
     * view binds still collapses the stored state.
     */
    public final void collapse() {
        BooleanPrefDelegate store = expandedStore;
        KProperty p = properties[0];
        store.storeBoolean(this, p, false);
        ExpandableCardView v;
        if ((v = this.getView()) != null) {
            v.refresh();
        }
    }

    public ExpandableCardPresenter(
            final Moshi moshi, SharedPreferences sharedPrefs
    ) {

        super();
        this.moshi = moshi;
        this.expandedStore = new BooleanPrefDelegate(sharedPrefs);
    }

    public final boolean getExpanded() {
        return expandedStore.loadBoolean(this, properties[0]);
    }

    public final void setExpanded(boolean expanded) {
        expandedStore.storeBoolean(this, properties[0], expanded);
    }
}
