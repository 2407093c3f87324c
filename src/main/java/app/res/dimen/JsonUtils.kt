/*
 * Thin static wrappers, callable from Java through JvmStatic, over Moshi adapters,
 * SharedPreferences editing, theme attribute lookup, fragment view bindings and string building.
 * Every preferences write goes through edit, which applies rather than commits. The JSON readers
 * return null when the adapter reads a JSON null.
 */
package app.res.dimen

import android.content.Context
import android.content.SharedPreferences
import android.util.TypedValue
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.prefs.FragmentBindingProperty
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * The app's small JSON, preferences, event-params, theme and text helpers.
 */
object JsonUtils {
    @JvmStatic
    fun <T> fromJson(json: String, moshi: Moshi, type: Class<T>): T? = moshi.adapter(type).fromJson(json)

    /**
     * The Type overload serves generic targets such as a parameterized list, which a Class cannot
     * describe; the caller's T is not checked against type.
     */
    @JvmStatic
    fun <T> fromJson(json: String, moshi: Moshi, type: Type): T? = moshi.adapter<T>(type).fromJson(json)

    /** Writes the value with the adapter for its runtime class; a list (an ArrayList) as a List. */
    @JvmStatic
    fun toJson(value: Any, moshi: Moshi): String =
        moshi.adapter<Any>(if (value is List<*>) List::class.java else value.javaClass).toJson(value)

    /** Runs the block on an editor of the preferences, then applies it. */
    @JvmStatic
    fun edit(preferences: SharedPreferences, block: (SharedPreferences.Editor) -> Unit) {
        val editor = preferences.edit()
        block(editor)
        // apply updates memory at once and writes to disk later without reporting failure; a block
        // that throws leaves the edit unapplied.
        editor.apply()
    }

    @JvmStatic
    fun putString(preferences: SharedPreferences, key: String, value: String?) = edit(preferences) { it.putString(key, value) }

    @JvmStatic
    fun remove(preferences: SharedPreferences, key: String) = edit(preferences) { it.remove(key) }

    /** The analytics parameters of an event: its type under "event_type". */
    @JvmStatic
    fun eventParams(eventType: String): MutableMap<String, String> = mutableMapOf("event_type" to eventType)

    /**
     * With resolveRefs true, a reference attribute is followed to its final value; if the theme
     * lacks attr, the returned TypedValue stays at its defaults.
     */
    @JvmStatic
    fun resolveAttribute(context: Context, attr: Int): TypedValue =
        TypedValue().also { context.theme.resolveAttribute(attr, it, true) }

    /** A fragment's view binding, held while the fragment's view lives. */
    @JvmStatic
    fun <F : Fragment, T : ViewBinding> viewBinding(fragment: F, viewBinder: (F) -> T?) = FragmentBindingProperty<F, T>(viewBinder)

    @JvmStatic
    fun newBuilder(start: String) = StringBuilder(start)

    @JvmStatic
    fun appendValueAndClose(builder: StringBuilder, value: Any?, end: String) = builder.append(value).append(end).toString()
}
