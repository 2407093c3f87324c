/*
 * Reads and writes ClientDataEntity as a JSON object with the single key appsflyer_id. Unknown
 * keys are skipped. The value must be a non-null string and the key must be present, or reading
 * throws. Because the property has no default, the object is built with its plain constructor,
 * with no mask and no reflection.
 */
package com.main.gopuff.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ClientDataEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ClientDataEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("appsflyer_id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "appsflyerId")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ClientDataEntity)"
    }

    override fun fromJson(reader: JsonReader): ClientDataEntity {
        var appsflyerId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null fails here with unexpectedNull, while an absent key is caught
                // after the loop by missingProperty, so the two cases raise different errors.
                0 -> appsflyerId = this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("appsflyerId", "appsflyer_id", reader)
            }
        }
        reader.endObject()
        if (appsflyerId == null)
            throw Util.missingProperty("appsflyerId", "appsflyer_id", reader)
        return ClientDataEntity(appsflyerId)
    }

    override fun toJson(writer: JsonWriter, value: ClientDataEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appsflyer_id")
        this.stringAdapter.toJson(writer, value.appsflyerId)
        writer.endObject()
    }
}
