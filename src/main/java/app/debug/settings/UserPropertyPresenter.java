/*
 * Persists the value of one fixed test user property, named test_user_property, plus an expanded
 * flag in shared preferences. The value goes through a StringPrefDelegate at descriptor 0 and the
 * flag through a BooleanPrefDelegate at descriptor 1. The constructor seeds an empty string when
 * the value loads as null. setView and reset both refresh the view and then show the name with the
 * stored value, which must not be null.
 */
package app.debug.settings;

import static outline.Outlines.property;

import android.content.SharedPreferences;

import app.mvp.BaseView;
import app.mvp.base.ViewBoundPresenter;
import app.prefs.BooleanPrefDelegate;
import app.prefs.StringPrefDelegate;
import com.squareup.moshi.Moshi;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class UserPropertyPresenter extends ViewBoundPresenter<UserPropertyView> {

    public final StringPrefDelegate userPropertyStore;
    public final BooleanPrefDelegate expandedStore;
    public final String userPropertyName;

    public static final KProperty[] properties = new KProperty[]{
            property(UserPropertyPresenter.class, "userPropertyValue", "getUserPropertyValue()Ljava/lang/String;", 0),
            property(UserPropertyPresenter.class, "expanded", "getExpanded()Z", 0)
    };

    public final String getUserPropertyValue() {
        return (String) this.userPropertyStore.loadString(this, properties[0]);
    }


    @Override
    public void setView(UserPropertyView view) {
        UserPropertyView userPropertyView = (UserPropertyView) view;
        super.setView(userPropertyView);
        userPropertyView.refresh();
        String name = userPropertyName;
        String value = this.getUserPropertyValue();
        // Fails fast on a null value instead of passing it to the view. The constructor seed and
        // reset both store an empty string, not null, so this check holds after either of them.
        Intrinsics.checkNotNull(value);

        userPropertyView.showUserProperty(name, value);
    }

    public final void reset() {
        BooleanPrefDelegate store = expandedStore;
        KProperty p = properties[1];
        store.storeBoolean(this, p, false);
        // Stores an empty string rather than null, unlike TextExpandablePresenter.clearState, so
        // the non-null check in the redisplay below passes.
        userPropertyStore.storeString(this, properties[0], "");
        UserPropertyView v;
        if ((v = this.getView()) != null) {
            v.refresh();
        }

        if ((v = this.getView()) != null) {
            String name = userPropertyName;
            String value = this.getUserPropertyValue();
            Intrinsics.checkNotNull(value);

            v.showUserProperty(name, value);
        }

    }

    public UserPropertyPresenter(
            final Moshi moshi,
            SharedPreferences sharedPrefs
    ) {
        super();
        this.userPropertyStore = new StringPrefDelegate(sharedPrefs);
        this.expandedStore = new BooleanPrefDelegate(sharedPrefs);
        this.userPropertyName = "test_user_property";
        // Runs after userPropertyStore is assigned. On first use it writes an empty string, so
        // later reads in setView pass the null check.
        if (this.getUserPropertyValue() == null) {
            this.userPropertyStore.storeString(this, properties[0], "");
        }
    }

    public final boolean isExpanded() {
        return expandedStore.loadBoolean(this, properties[1]);
    }

    public final void setExpanded(boolean expanded) {
        expandedStore.storeBoolean(this, properties[1], expanded);
    }

    public final void setUserPropertyValue(String value) {
        userPropertyStore.storeString(this, properties[0], value);
    }
}
