/*
 * Converts ChangeEmailParams to and from a JSON object with the keys email and verification_code,
 * using one String adapter from Moshi for both values. Reading stores each field in a nullable
 * local, skips unknown keys, and builds the object only after the closing brace. A missing or null
 * key therefore throws instead of yielding a partial object. Writing emits both keys in a fixed
 * order.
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
internal class ChangeEmailParamsJsonAdapter(moshi: Moshi) : JsonAdapter<ChangeEmailParams>() {
    /**
     * Index order here drives the when branches in fromJson: 0 is email and 1 is
     * verification_code, so reordering these names breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "verification_code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): ChangeEmailParams {
        var email: String? = null
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once, naming both the Kotlin property and the JSON key; a
                // repeated key simply overwrites the earlier value.
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
                    reader)
                1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "verification_code",
                    reader)
                -1 -> {
                    // Unknown keys give -1; skipping both the name and the value keeps the reader
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChangeEmailParams(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            code = code ?: throw Util.missingProperty("code", "verification_code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ChangeEmailParams?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("verification_code")
        stringAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChangeEmailParams)"
    }
}
