/*
 * Converts SharingEvent objects to and from JSON objects with the keys message, method and data,
 * passing each value to an adapter obtained from the Moshi instance at construction. Reading walks
 * the object key by key, records in a bit mask which defaulted properties were seen, then builds
 * the instance through a reflectively found constructor that is cached after first use. Writing
 * emits the three keys in a fixed order.
 */
package com.main.gopuff.data.entity.trial

import app.bridge.BridgeAction
import app.cart.sharing.SharingMethodType
import com.main.gopuff.presentation.cart.sharing.SharingDataObject
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class SharingEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SharingEvent>() {
  /**
   * Position in this list is the index selectName returns, so the when branches in fromJson must
   * keep the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "method", "data")

  private val nullableMessageTypeAdapter: JsonAdapter<BridgeAction?> =
      moshi.adapter(BridgeAction::class.java, emptySet(), "message")

  private val nullableSharingMethodTypeAdapter: JsonAdapter<SharingMethodType?> =
      moshi.adapter(SharingMethodType::class.java, emptySet(), "method")

  private val sharingDataObjectAdapter: JsonAdapter<SharingDataObject> =
      moshi.adapter(SharingDataObject::class.java, emptySet(), "data")

  /**
   * Filled on the first fromJson call; if two threads race, both resolve the same constructor, so
   * the later write only stores an equal value.
   */
  @Volatile
  private var constructorRef: Constructor<SharingEvent>? = null

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): SharingEvent = reader.run {
    var message: BridgeAction? = null
    var method: SharingMethodType? = null
    var data: SharingDataObject? = null
    // All bits start set; bit 0 stands for message and is cleared once that key is read, so input
    // holding only data leaves mask0 at -1 and message takes its default value.
    var mask0 = -1
    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        0 -> {
          message = nullableMessageTypeAdapter.fromJson(reader)
          // "message" was present, so its default must not be applied
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> method = nullableSharingMethodTypeAdapter.fromJson(reader)
        // A JSON null for data fails here at once, while an absent data key is only reported after
        // the loop by missingProperty.
        2 -> data = sharingDataObjectAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("data", "data", reader)
        -1 -> { // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    // The synthetic constructor applies defaults for every bit still set in mask0
    val localConstructor: Constructor<SharingEvent> = constructorRef
        ?: SharingEvent::class.java.getDeclaredConstructor(BridgeAction::class.java,
        SharingMethodType::class.java, SharingDataObject::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    localConstructor.newInstance(
        message,
        method,
        data ?: throw Util.missingProperty("data", "data", reader),
        mask0,
        null
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: SharingEvent?): Unit = writer.run {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    beginObject()
    name("message")
    nullableMessageTypeAdapter.toJson(writer, value.message)
    name("method")
    nullableSharingMethodTypeAdapter.toJson(writer, value.method)
    name("data")
    sharingDataObjectAdapter.toJson(writer, value.data)
    endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SharingEvent)"
}
