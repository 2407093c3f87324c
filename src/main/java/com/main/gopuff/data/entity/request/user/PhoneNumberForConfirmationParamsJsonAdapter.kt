/*
 * Maps PhoneNumberForConfirmationParams to a JSON object keyed phone_number and back. The Kotlin
 * property phoneNumber and the JSON key differ, so the errors from Util name both, showing which
 * side failed. fromJson requires a non-null string, skips unknown keys, and checks that the key
 * was present only after endObject. toJson throws on a null value rather than writing JSON null.
 */
package com.main.gopuff.data.entity.request.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("AddVarianceModifier", "RemoveForLoopIndices", "RemoveCurlyBracesFromTemplate", "MayBeConstant",
    "UNCHECKED_CAST", "UseExpressionBody", "RedundantVisibilityModifier", "RedundantLambdaArrow", "LocalVariableName",
    "PropertyName", "RemoveExplicitTypeArguments", "unused")
internal class PhoneNumberForConfirmationParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<PhoneNumberForConfirmationParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("phone_number")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "phoneNumber")

    override fun fromJson(reader: JsonReader): PhoneNumberForConfirmationParams {
        var phoneNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull, which is a separate error
                // from the missingProperty thrown below when the key never appears.
                0 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
                    "phone_number", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PhoneNumberForConfirmationParams(
            phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phone_number", reader)
        )
    }

    /**
     * This method accepts only non-null values; callers that need null output must wrap the
     * adapter with nullSafe, as the message says.
     */
    override fun toJson(writer: JsonWriter, value: PhoneNumberForConfirmationParams?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone_number")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.endObject()
    }

    override fun toString(): String {
        return (
            "GeneratedJsonAdapter(PhoneNumberForConfirmationParams" +
                ")"
            )
    }
}
