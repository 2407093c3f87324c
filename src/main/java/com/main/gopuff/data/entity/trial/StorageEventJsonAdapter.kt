/*
 * Converts StorageEvent to and from JSON with six keys, using one nested adapter per value type;
 * uuid and key share the same nullable string adapter. fromJson reads keys in any order and skips
 * unknown ones. It tracks in a bit mask which defaulted properties appeared, so the cached
 * synthetic constructor can fill the rest with the defaults declared on StorageEvent. type is the
 * only property that must be present and non-null, and toJson writes all six keys in declaration
 * order.
 */
package com.main.gopuff.data.entity.trial

import app.bridge.BridgeAction
import app.bridge.StorageOperation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class StorageEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StorageEvent>() {
  /**
   * The indices 0 to 5 that selectName returns follow this order and pick the when branch;
   * value_bundle is the JSON spelling of valueBundle.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "type", "uuid",
      "value_bundle", "key", "keys")

  private val nullableMessageTypeAdapter: JsonAdapter<BridgeAction?> =
      moshi.adapter(BridgeAction::class.java, emptySet(), "message")

  private val storageEventTypeAdapter: JsonAdapter<StorageOperation> =
      moshi.adapter(StorageOperation::class.java, emptySet(), "type")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "uuid")

  private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(com.squareup.moshi.Types.newParameterizedType(Map::class.java, String::class.java,
      Any::class.java), emptySet(), "values")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "keys")

  @Volatile
  private var constructorRef: Constructor<StorageEvent>? = null

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): StorageEvent = reader.run {
    var eventMessage: BridgeAction? = null
    var eventType: StorageOperation? = null
    var uuid: String? = null
    var valueBundle: Map<String, Any?>? = null
    var key: String? = null
    var keys: List<String>? = null
    // Bit n matches constructor parameter n, and bits 0, 3, 4 and 5 are cleared below for message,
    // value_bundle, key and keys. For input with only type and key, mask0 ends as 0xffffffef, so
    // key keeps its read value while message, valueBundle and keys get their null defaults.
    var mask0 = -1
    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        0 -> {
          eventMessage = nullableMessageTypeAdapter.fromJson(reader)
          // Present properties clear their default-value bit
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // type and uuid clear no bit; neither has a default in StorageEvent, so the constructor
        // ignores bits 1 and 2.
        1 -> eventType = storageEventTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        // A missing uuid key and a JSON null both leave uuid null, since the property is nullable
        // and has no default.
        2 -> uuid = nullableStringAdapter.fromJson(reader)
        3 -> {
          valueBundle = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          key = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          keys = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> { // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    // The synthetic constructor applies defaults for every bit still set in mask0
    val localConstructor: Constructor<StorageEvent> = constructorRef
        ?: StorageEvent::class.java.getDeclaredConstructor(BridgeAction::class.java,
        StorageOperation::class.java, String::class.java, Map::class.java, String::class.java,
        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { constructorRef = it }
    // The trailing null fills the DefaultConstructorMarker slot of the synthetic constructor; a
    // repeated key has already overwritten its local, so the last occurrence wins.
    localConstructor.newInstance(
        eventMessage,
        eventType ?: throw Util.missingProperty("type", "type", reader),
        uuid,
        valueBundle,
        key,
        keys,
        mask0,
        null
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: StorageEvent?): Unit = writer.run {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    beginObject()
    name("message")
    nullableMessageTypeAdapter.toJson(writer, value.message)
    name("type")
    storageEventTypeAdapter.toJson(writer, value.eventType)
    name("uuid")
    nullableStringAdapter.toJson(writer, value.uuid)
    name("value_bundle")
    nullableMapOfStringNullableAnyAdapter.toJson(writer, value.valueBundle)
    name("key")
    nullableStringAdapter.toJson(writer, value.key)
    name("keys")
    nullableListOfStringAdapter.toJson(writer, value.keys)
    endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(StorageEvent)"
}
