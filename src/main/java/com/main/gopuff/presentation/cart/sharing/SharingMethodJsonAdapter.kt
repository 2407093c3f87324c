/*
 * Converts a SharingMethod to and from a JSON object with the keys "method" and "name", passing
 * each value to an adapter taken from the Moshi instance at construction. Reading walks the
 * object's keys once, keeps the value for each known key, skips unknown keys, and builds
 * SharingMethod only when both keys were seen with non-null values. Writing emits both keys,
 * "method" first.
 */
package com.main.gopuff.presentation.cart.sharing

import app.cart.sharing.SharingMethodType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SharingMethodJsonAdapter(moshi: Moshi) : JsonAdapter<SharingMethod>() {
    /**
     * Key table matched by selectName; its order fixes the indexes tested in fromJson, so "method"
     * is 0 and "name" is 1, and reordering it would swap the branches.
     */
    private val options: JsonReader.Options
    private val sharingMethodTypeAdapter: JsonAdapter<SharingMethodType>
    private val stringAdapter: JsonAdapter<String>

    override fun toString(): String {
        return "GeneratedJsonAdapter(SharingMethod)"
    }

    init {
        val of: JsonReader.Options = JsonReader.Options.of("method", "name")
        this.options = of
        val adapter: JsonAdapter<SharingMethodType> =
            moshi.adapter(SharingMethodType::class.java, emptySet(), "method")
        this.sharingMethodTypeAdapter = adapter
        val adapter2: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "name")
        this.stringAdapter = adapter2
    }

    override fun fromJson(reader: JsonReader): SharingMethod {
        reader.beginObject()
        var genericMethod: SharingMethodType? = null
        var name: String? = null
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options and leaves that name unread, which is
            // why the else branch calls skipName before skipValue.
            val index: Int = reader.selectName(this.options)
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        val value: String? = stringAdapter.fromJson(reader)
                        // A JSON null for "name" fails at once with unexpectedNull rather than
                        // counting as absent, so {"method":…,"name":null} is an error.
                        if (value == null) {
                            val exception: JsonDataException = Util.unexpectedNull("name", "name", reader)
                            throw exception
                        }
                        name = value
                    }
                } else {
                    val type: SharingMethodType? = sharingMethodTypeAdapter.fromJson(reader)
                    if (type == null) {
                        val exception: JsonDataException = Util.unexpectedNull("method", "method", reader)
                        throw exception
                    }
                    genericMethod = type
                }
            } else {
                // Unknown keys are dropped together with their whole value, nested or not, so
                // extra fields in the input do not break parsing.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // The checks run after endObject, so a missing key is reported only once the object is
        // fully read. "method" is checked first, so an object lacking both keys reports "method".
        if (genericMethod == null) {
            val exception: JsonDataException = Util.missingProperty("method", "method", reader)
            throw exception
        }
        if (name != null) {
            return SharingMethod(genericMethod, name)
        }
        val exception: JsonDataException = Util.missingProperty("name", "name", reader)
        throw exception
    }

    override fun toJson(writer: JsonWriter, value: SharingMethod?) {
        // The adapter rejects null; callers that may pass null need nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("method")
        sharingMethodTypeAdapter.toJson(writer, value.method)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
