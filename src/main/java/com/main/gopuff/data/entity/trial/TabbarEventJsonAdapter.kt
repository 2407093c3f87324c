/*
 * Converts TabbarEvent to and from JSON objects whose home, cart and profile keys hold booleans,
 * all through one shared Boolean adapter. No property has a default, so fromJson needs no bit mask
 * or reflection and calls the constructor directly.
 */
package com.main.gopuff.data.entity.trial

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class TabbarEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TabbarEvent>() {

  private val options: JsonReader.Options = JsonReader.Options.of("home", "cart", "profile")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isHomeVisible")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): TabbarEvent = reader.run {
    // Nullable holders separate a key never seen, reported after the loop by missingProperty, from
    // an explicit JSON null, reported at once by unexpectedNull; for example
    // {"home":true,"cart":false} fails on profile after endObject.
    var isHomeVisible: Boolean? = null
    var isCartVisible: Boolean? = null
    var isProfileVisible: Boolean? = null
    beginObject()
    while (hasNext()) {
      // Indices follow the options order home, cart, profile; keys may come in any order, and a
      // repeated key keeps its last value.
      when (selectName(options)) {
        0 -> isHomeVisible = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("isHomeVisible", "home", reader)
        1 -> isCartVisible = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("isCartVisible", "cart", reader)
        2 -> isProfileVisible = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("isProfileVisible", "profile", reader)
        -1 -> { // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    TabbarEvent(
        isHomeVisible = isHomeVisible ?: throw Util.missingProperty("isHomeVisible", "home",
            reader),
        isCartVisible = isCartVisible ?: throw Util.missingProperty("isCartVisible", "cart",
            reader),
        isProfileVisible = isProfileVisible ?: throw Util.missingProperty("isProfileVisible",
            "profile", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: TabbarEvent?): Unit = writer.run {
    // Writing always emits all three keys in the fixed order home, cart, profile.
    if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    beginObject()
    name("home")
    booleanAdapter.toJson(writer, value.isHomeVisible)
    name("cart")
    booleanAdapter.toJson(writer, value.isCartVisible)
    name("profile")
    booleanAdapter.toJson(writer, value.isProfileVisible)
    endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TabbarEvent)"
}
