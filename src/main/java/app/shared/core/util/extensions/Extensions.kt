package app.shared.core.util.extensions

import android.content.SharedPreferences
import app.res.dimen.JsonUtils
import com.squareup.moshi.Moshi

/** This value as JSON, written with the adapter for its class. */
fun Any.toJson(moshi: Moshi): String = JsonUtils.toJson(this, moshi)

/** Runs the edit on these preferences and applies it. */
fun SharedPreferences.trackEvent(edit: (SharedPreferences.Editor) -> Unit) = JsonUtils.edit(this, edit)
