/*
 * Turns a delivery zone JSON object into a DeliveryZoneEntity and back with Moshi. fromJson starts
 * from the all-default entity and, for each recognised key, swaps in a copy with that one property
 * replaced. toJson writes the six properties under the same key names in a fixed order and hands
 * the nested message to the Message adapter from the supplied Moshi.
 */
package com.main.gopuff.data.entity.delivery_zone

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Absent keys and JSON nulls keep the defaults.
 */
class DeliveryZoneEntityJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryZoneEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "is_out_of_zone", "deliverable", "is_secondary_tier", "message")
    /**
     * Boxed Long and Boolean types are used so that a JSON null can come back as null and be
     * turned into 0L or false below instead of failing.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType)
    private val messageAdapter: JsonAdapter<Message?> = moshi.adapter(Message::class.java)

    override fun fromJson(reader: JsonReader): DeliveryZoneEntity {
        var zone = DeliveryZoneEntity()
        reader.beginObject()
        while (reader.hasNext()) {
            // Each step copies the previous result, so a repeated key keeps its last value. For
            // {"id":7,"deliverable":null} the steps are copy(id = 7) and then copy(deliverable =
            // false), leaving every other property at its default.
            zone = when (reader.selectName(options)) {
                0 -> zone.copy(id = longAdapter.fromJson(reader) ?: 0L)
                1 -> zone.copy(name = stringAdapter.fromJson(reader))
                2 -> zone.copy(isOutOfZone = booleanAdapter.fromJson(reader) ?: false)
                3 -> zone.copy(deliverable = booleanAdapter.fromJson(reader) ?: false)
                4 -> zone.copy(isSecondaryTier = booleanAdapter.fromJson(reader) ?: false)
                5 -> zone.copy(message = messageAdapter.fromJson(reader))
                else -> zone.also { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return zone
    }

    override fun toJson(writer: JsonWriter, value: DeliveryZoneEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("is_out_of_zone")
        booleanAdapter.toJson(writer, value.isOutOfZone)
        writer.name("deliverable")
        booleanAdapter.toJson(writer, value.deliverable)
        writer.name("is_secondary_tier")
        booleanAdapter.toJson(writer, value.isSecondaryTier)
        writer.name("message")
        messageAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeliveryZoneEntity)"
}
