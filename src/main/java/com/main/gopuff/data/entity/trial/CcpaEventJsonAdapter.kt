/*
 * Converts CcpaEvent to and from a JSON object with keys message and action. fromJson records in a
 * bitmask which defaulted parameters were actually present. It then builds the event through
 * Kotlin's default-arguments constructor, found by reflection on first use and cached, so an
 * absent message takes the class default. toJson emits message through its nullable adapter, then
 * action.
 */
package com.main.gopuff.data.entity.trial

import app.bridge.PrivacyAction as CcpaAction
import app.bridge.BridgeAction as MessageType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CcpaEventJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CcpaEvent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message", "action")

  private val nullableMessageTypeAdapter: JsonAdapter<MessageType?> =
      moshi.adapter(MessageType::class.java, emptySet(),
      "message")

  private val ccpaActionAdapter: JsonAdapter<CcpaAction> = moshi.adapter(CcpaAction::class.java, emptySet(),
      "action")

  @Volatile
  private var constructorRef: Constructor<CcpaEvent>? = null

  override fun fromJson(reader: JsonReader): CcpaEvent {
    var message: MessageType? = null
    var action: CcpaAction? = null
    // With all bits set, every defaulted parameter uses its default, and clearing bit 0 marks
    // message as supplied. Example: when message is present, mask0 goes from -1 to -2, so even an
    // explicit null overrides the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          message = nullableMessageTypeAdapter.fromJson(reader)
          // "message" was present, so its default value is not used.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // Unlike message, a null action is rejected at once with unexpectedNull.
        1 -> action =
            ccpaActionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<CcpaEvent> = this.constructorRef
        ?: CcpaEvent::class.java.getDeclaredConstructor(MessageType::class.java,
        CcpaAction::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The trailing null fills the marker parameter that sets this constructor apart, and a missing
    // action throws before any instance is created.
    return localConstructor.newInstance(
        message,
        action ?: throw Util.missingProperty("action", "action", reader),
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: CcpaEvent?) {
    requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("message")
    nullableMessageTypeAdapter.toJson(writer, value.message)
    writer.name("action")
    ccpaActionAdapter.toJson(writer, value.action)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("CcpaEvent").append(')') }
}
