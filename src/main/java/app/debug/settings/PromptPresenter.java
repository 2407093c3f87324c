/*
 * Persists two booleans for a debug card in shared preferences: a prompt flag at descriptor 0 and
 * the expanded flag at descriptor 1, each through its own BooleanPrefDelegate. Binding a view
 * refreshes it and then shows the current prompt value. reset clears both flags to false and
 * repeats the same two view calls.
 */
package app.debug.settings;

import static outline.Outlines.property;

import android.content.SharedPreferences;

import app.mvp.BaseView;
import app.mvp.base.ViewBoundPresenter;
import app.prefs.BooleanPrefDelegate;
import com.squareup.moshi.Moshi;
import kotlin.reflect.KProperty;

public final class PromptPresenter extends ViewBoundPresenter<PromptView> {

    public final Moshi moshi;
    public final BooleanPrefDelegate promptStore;
    public final BooleanPrefDelegate expandedStore;

    public static final KProperty[] properties = new KProperty[]{
            property(PromptPresenter.class, "prompt", "getPrompt()Z", 0),
            property(PromptPresenter.class, "expanded", "getExpanded()Z", 0)
    };

    public final boolean getPrompt() {
        return promptStore.loadBoolean(this, properties[0]);
    }


    @Override
    public void setView(PromptView view) {
        PromptView promptView = (PromptView) view;
        super.setView(promptView);
        promptView.refresh();
        // The prompt is read from the store at bind time, so the view shows the persisted value
        // rather than a cached one.
        promptView.showPrompt(this.getPrompt());
    }

    /**
     * Writes both flags before touching the view. Each of the two view calls is skipped on its own
     * when no view is bound.
     */
    public final void reset() {
        BooleanPrefDelegate promptDelegate = promptStore;
        KProperty p = properties[0];
        promptDelegate.storeBoolean(this, p, false);
        BooleanPrefDelegate expandedDelegate = expandedStore;
        KProperty p1 = properties[1];
        expandedDelegate.storeBoolean(this, p1, false);
        PromptView v;
        if ((v = this.getView()) != null) {
            v.refresh();
        }

        if ((v = this.getView()) != null) {
            // Re-reads the store instead of passing the false just written, so the view reflects
            // the persisted state.
            v.showPrompt(this.getPrompt());
        }

    }

    public PromptPresenter(final Moshi moshi, SharedPreferences sharedPrefs) {

        super();
        this.moshi = moshi;
        this.promptStore = new BooleanPrefDelegate(sharedPrefs);
        this.expandedStore = new BooleanPrefDelegate(sharedPrefs);
    }

    public final boolean getExpanded() {
        return expandedStore.loadBoolean(this, properties[1]);
    }

    public final void setExpanded(boolean expanded) {
        expandedStore.storeBoolean(this, properties[1], expanded);
    }

    public final void setPrompt(boolean prompt) {
        promptStore.storeBoolean(this, properties[0], prompt);
    }
}
