/*
 * Reads and writes EmailForConfirmationParams as a one-key JSON object. fromJson walks every key,
 * keeps email and skips the rest, throwing when email is null or absent, so a returned object has
 * a non-null email. toJson rejects a null value and writes just the email key.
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
internal class EmailForConfirmationParamsJsonAdapter(moshi: Moshi) : JsonAdapter<EmailForConfirmationParams>() {
    /**
     * With a single option, selectName yields 0 for email and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): EmailForConfirmationParams {
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
                    reader)
                -1 -> {
                    // Skipping the name and then the value leaves the cursor on the next key; for
                    // {"x":1,"email":"a"}, x is skipped and email is still read as a.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key check runs after endObject, so an absent email is reported only once the
        // whole object has been consumed.
        return EmailForConfirmationParams(
            email = email ?: throw Util.missingProperty("email", "email", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EmailForConfirmationParams?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EmailForConfirmationParams)"
    }
}
