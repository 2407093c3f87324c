/*
 * Serializes SignInParams, in which phone_number may be null but verification_code may not. Both
 * String adapters come from the same Moshi instance: a nullable one for the phone number and a
 * strict one for the code. fromJson accepts a null or absent phone_number and leaves it null, but
 * throws if the code is null or missing. toJson writes the name for both keys.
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
internal class SignInParamsJsonAdapter(moshi: Moshi) : JsonAdapter<SignInParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("phone_number", "verification_code")

    /**
     * The nullable adapter lets a JSON null through without error; when writing a null phone
     * number, whether the key appears depends on the writer's serializeNulls setting.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "phoneNumber")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): SignInParams {
        var phoneNumber: String? = null
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here: {"phone_number":null,"verification_code":"1234"}
                // yields phoneNumber null and code 1234.
                0 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                    "verification_code", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SignInParams(
            phoneNumber = phoneNumber,
            code = code ?: throw Util.missingProperty("code", "verification_code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SignInParams?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone_number")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.name("verification_code")
        stringAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SignInParams)"
    }
}
