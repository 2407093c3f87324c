/*
 * Converts SharingMethods to and from a JSON object whose only known key, "sharing_methods", holds
 * an array. Each element is read and written through the List<SharingMethod> adapter that Moshi
 * supplies, which in turn uses whatever SharingMethod adapter is registered. Unknown keys are
 * skipped, and a null or absent array is an error. An empty array is accepted.
 */
package com.main.gopuff.presentation.cart.sharing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class SharingMethodsJsonAdapter(moshi: Moshi) : JsonAdapter<SharingMethods>() {
    private val listOfSharingMethodAdapter: JsonAdapter<List<SharingMethod>>
    private val options: JsonReader.Options

    override fun toString(): String {
        return "GeneratedJsonAdapter(SharingMethods)"
    }

    init {
        val of: JsonReader.Options = JsonReader.Options.of("sharing_methods")
        this.options = of
        // Parameterized List<SharingMethod> type
        val adapter: JsonAdapter<List<SharingMethod>> = moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SharingMethod::class.java
            ), emptySet(), "sharingMethods"
        )
        this.listOfSharingMethodAdapter = adapter
    }

    override fun fromJson(reader: JsonReader): SharingMethods {
        reader.beginObject()
        var sharingMethods: List<SharingMethod>? = null
        while (reader.hasNext()) {
            // Index 0 is the only possible match. A result of -1 marks an unknown key, whose name
            // must still be consumed by skipName before skipValue.
            val index: Int = reader.selectName(this.options)
            if (index != -1) {
                if (index == 0) {
                    val value: List<SharingMethod>? = listOfSharingMethodAdapter.fromJson(reader)
                    // An explicit null array throws here, naming both the Kotlin property and the
                    // JSON key. A repeated key overwrites the earlier list.
                    if (value == null) {
                        val exception: JsonDataException = Util.unexpectedNull(
                            "sharingMethods",
                            "sharing_methods",
                            reader
                        )
                        throw exception
                    }
                    sharingMethods = value
                }
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // After the object closes, an absent key raises missingProperty. {"sharing_methods":[]}
        // passes, because only a missing or null value is rejected.
        if (sharingMethods != null) {
            return SharingMethods(sharingMethods)
        }
        val exception: JsonDataException = Util.missingProperty("sharingMethods", "sharing_methods", reader)
        throw exception
    }

    override fun toJson(writer: JsonWriter, value: SharingMethods?) {
        // The adapter rejects null; callers that may pass null need nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sharing_methods")
        listOfSharingMethodAdapter.toJson(writer, value.sharingMethods)
        writer.endObject()
    }
}
