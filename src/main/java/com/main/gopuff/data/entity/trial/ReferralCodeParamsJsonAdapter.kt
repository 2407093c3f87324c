/*
 * Converts ReferralCodeParams to and from a JSON object keyed to_phones, to_contacts, code and
 * user_id. On reading, each key is matched against options by its position. Its value goes to the
 * adapter for its type, and the object is built only after the whole JSON object is consumed.
 * Writing emits all four keys in that same fixed order. Every field is required and must be
 * non-null when reading.
 */
package com.main.gopuff.data.entity.trial

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ReferralCodeParamsJsonAdapter(moshi: Moshi) : JsonAdapter<ReferralCodeParams>() {
    /**
     * Each name's index here is the case number matched in fromJson, so reordering these strings
     * means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "to_phones", "to_contacts", "code",
        "user_id"
    )

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), setOf(),
            "phones")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
        "code")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, setOf(),
        "userId")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ReferralCodeParams")
        append(')')
    }

    /**
     * Keys may arrive in any order, unknown ones are skipped, and a repeated key keeps its last
     * value. A key present with JSON null fails at once through unexpectedNull. A key never seen
     * fails after endObject through missingProperty, checked in argument order, so {"code":"x"}
     * alone throws for phones first.
     */
    override fun fromJson(reader: JsonReader): ReferralCodeParams {
        var phones: List<String>? = null
        var contacts: List<String>? = null
        var code: String? = null
        var userId: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> phones = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("phones", "to_phones", reader)
                1 -> contacts = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("contacts", "to_contacts", reader)
                2 -> code = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)
                3 -> userId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userId", "user_id", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return ReferralCodeParams(
            phones = phones ?: throw Util.missingProperty("phones", "to_phones", reader),
            contacts = contacts ?: throw Util.missingProperty("contacts", "to_contacts", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader),
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ReferralCodeParams?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("to_phones")
        listOfStringAdapter.toJson(writer, value.phones)
        writer.name("to_contacts")
        listOfStringAdapter.toJson(writer, value.contacts)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("user_id")
        longAdapter.toJson(writer, value.userId)
        writer.endObject()
    }

}
