/*
 * Converts UserCreditCardParams to and from a JSON object whose "id" key holds a string and whose
 * "gopuff" key holds a nested Params object. Both directions delegate to two adapters taken from
 * the given Moshi instance, so the nested Params is handled by whatever adapter Moshi supplies for
 * that type. Both fields are required: a JSON null or an absent key makes fromJson throw instead
 * of building a partial object.
 */
package com.main.gopuff.data.entity.trial

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserCreditCardParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UserCreditCardParams>() {

    /**
     * Option indexes match the selectName results below: 0 is "id", 1 is "gopuff", and any other
     * key yields -1.
     */
    private val options = JsonReader.Options.of("id", "gopuff")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val paramsAdapter: JsonAdapter<UserCreditCardParams.Params> =
        moshi.adapter(UserCreditCardParams.Params::class.java, emptySet(), "params")

    override fun toString() = "GeneratedJsonAdapter(UserCreditCardParams)"

    override fun fromJson(reader: JsonReader): UserCreditCardParams {
        var id: String? = null
        var params: UserCreditCardParams.Params? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )
                1 -> params = paramsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "params", "gopuff", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing keys are checked only after the whole object has been read. If a key appears
        // twice, the later value overwrites the earlier one, so the last value wins.
        return UserCreditCardParams(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            params = params ?: throw Util.missingProperty("params", "gopuff", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UserCreditCardParams?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("gopuff")
        paramsAdapter.toJson(writer, value.params)

        writer.endObject()
    }
}
