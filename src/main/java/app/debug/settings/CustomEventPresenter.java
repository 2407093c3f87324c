/*
 * Backs a debug card that describes one fixed test event with constant parameters, plus an
 * expanded flag kept in shared preferences through a BooleanPrefDelegate. The constructor builds a
 * readable description once. setView and reset both refresh the view and then show that
 * description.
 */
package app.debug.settings;

import static outline.Outlines.property;

import android.content.SharedPreferences;

import app.mvp.BaseView;
import app.mvp.base.ViewBoundPresenter;
import app.prefs.BooleanPrefDelegate;
import com.squareup.moshi.Moshi;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class CustomEventPresenter extends ViewBoundPresenter<CustomEventView> {

    public final BooleanPrefDelegate expandedStore;
    public final String eventName;
    public final int paramInt;
    public final double paramDouble;
    public final String paramString;
    public final String eventDescription;

    public static final KProperty[] properties = new KProperty[]{
            property(CustomEventPresenter.class, "expanded", "getExpanded()Z", 0)
    };


    @Override
    public void setView(CustomEventView view) {
        CustomEventView customEventView = (CustomEventView) view;
        super.setView(customEventView);
        customEventView.refresh();
        customEventView.showEventName(eventDescription);
    }

    /**
     * Stores false for the expanded flag, then redraws the card and shows the description again.
     * Each view call is skipped when no view is bound, but the stored false is written either way.
     */
    public final void reset() {
        BooleanPrefDelegate store = expandedStore;
        KProperty p = properties[0];
        store.storeBoolean(this, p, false);
        CustomEventView v;
        if ((v = this.getView()) != null) {
            v.refresh();
        }

        if ((v = this.getView()) != null) {
            v.showEventName(eventDescription);
        }

    }

    public CustomEventPresenter(
            final Moshi moshi,
            SharedPreferences sharedPrefs
    ) {
        super();

        this.expandedStore = new BooleanPrefDelegate(sharedPrefs);
        this.eventName = "custom_event";
        this.paramInt = 42;
        this.paramDouble = 3.14;
        this.paramString = "some_test_string";
        // Readable summary of the test event and its parameters
        this.eventDescription = StringsKt.trimIndent(
                "\n            event_name = \"" +
                        eventName +
                        "\"\n                int_param = " +
                        paramInt +
                        "\n                string_param = \"" +
                        paramString +
                        "\"\n                double_param = " +
                        paramDouble +
                        "\n        "
        );
    }

    public final boolean isExpanded() {
        return expandedStore.loadBoolean(this, properties[0]);
    }

    public final void setExpanded(boolean expanded) {
        expandedStore.storeBoolean(this, properties[0], expanded);
    }
}
