/*
 * Converts SaveToStorageActionPresenter.KeyValueModel to and from a JSON object with key, value
 * and canDeleteCurrent. Reading matches each name by its index in the options table and records in
 * a bit mask which properties appeared. It then builds the model through the data class's defaults
 * constructor, which is looked up by reflection once and cached. Writing emits all three names in
 * a fixed order.
 */
package com.main.gopuff.presentation.settings.developer.web

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SaveToStorageActionPresenter_KeyValueModelJsonAdapter(moshi: Moshi) : JsonAdapter<SaveToStorageActionPresenter.KeyValueModel>() {

  /**
   * Volatile, so a constructor cached by one thread is visible to others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SaveToStorageActionPresenter.KeyValueModel>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("key", "value", "canDeleteCurrent")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "key")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "canDeleteCurrent")

  override fun fromJson(reader: JsonReader): SaveToStorageActionPresenter.KeyValueModel {
    var canDeleteCurrent: Boolean? = false
    reader.beginObject()
    // Each cleared bit marks a property that was present in the JSON.
    var mask = -1
    var key: String? = null
    var value: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          key = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          value = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          canDeleteCurrent = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("canDeleteCurrent", "canDeleteCurrent", reader)
          mask = mask and 0xfffffffb.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The synthetic defaults constructor fills in the properties missing from the JSON.
    val constructor = this.constructorRef
        ?: SaveToStorageActionPresenter.KeyValueModel::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // The arguments are the three properties, then the presence mask, then null for the
    // DefaultConstructorMarker slot.
    return constructor.newInstance(key, value, canDeleteCurrent, mask, null)
  }

  override fun toJson(writer: JsonWriter, value: SaveToStorageActionPresenter.KeyValueModel?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    nullableStringAdapter.toJson(writer, value.key)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value.value)
    writer.name("canDeleteCurrent")
    booleanAdapter.toJson(writer, value.canDeleteCurrent)
    writer.endObject()
  }

  override fun toString(): String {
    return StringBuilder(64).append("GeneratedJsonAdapter(").append("SaveToStorageActionPresenter.KeyValueModel").append(')').toString()
  }
}
