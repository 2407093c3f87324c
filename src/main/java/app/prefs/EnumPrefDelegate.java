/*
 * Property delegate that stores a DownloadImagePresenter.Action in SharedPreferences by its
 * constant name, under '<owner's simple class name>::<property name>'. An absent key reads as
 * null, and writes go through EnumPrefWriter and the shared edit helper.
 */
package app.prefs;

import android.content.SharedPreferences;

import app.debug.settings.DownloadImagePresenter;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;

public final class EnumPrefDelegate implements ReadWriteProperty<Object, DownloadImagePresenter.Action> {
    public final SharedPreferences prefs;

    @Override // kotlin.properties.ReadWriteProperty
    public void setValue(
            Object thisRef, KProperty<?> property, DownloadImagePresenter.Action action) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        app.res.dimen.JsonUtils.edit(this.prefs, new EnumPrefWriter(thisRef, property, action));
    }

    public EnumPrefDelegate(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPrefs");
        this.prefs = sharedPreferences;
    }

    @Override // kotlin.properties.ReadWriteProperty
    public DownloadImagePresenter.Action getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        String string = this.prefs.getString(thisRef.getClass().getSimpleName() + "::" + property.getName(), null);
        if (string == null) {
            return null;
        }
        Intrinsics.checkNotNullExpressionValue(string, "actionOrdinal");
        // valueOf needs an exact constant name. A stored string that matches no constant throws
        // IllegalArgumentException instead of reading as null.
        return DownloadImagePresenter.Action.valueOf(string);
    }
}
