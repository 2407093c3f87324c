/*
 * Serializes SignInWithGoogleParams as a one-key JSON object keyed auth_code. Reading skips
 * unknown keys and throws on a null or missing code, so the object is built only when a real
 * string was read. Writing throws on a null object and emits auth_code only.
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
internal class SignInWithGoogleParamsJsonAdapter(moshi: Moshi) : JsonAdapter<SignInWithGoogleParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("auth_code")

    /**
     * The empty annotation set means no qualifier, so Moshi supplies its plain String adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "authCode")

    override fun fromJson(reader: JsonReader): SignInWithGoogleParams {
        var authCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> authCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authCode",
                    "auth_code", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Given {"auth_code":"abc","extra":[1,2]}, the array is skipped whole and authCode is
        // already abc when this closing check runs.
        reader.endObject()
        return SignInWithGoogleParams(
            authCode = authCode ?: throw Util.missingProperty("authCode", "auth_code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SignInWithGoogleParams?) {
        // This method accepts only non-null values; wrap the adapter with nullSafe to write JSON
        // null instead.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("auth_code")
        stringAdapter.toJson(writer, value.authCode)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SignInWithGoogleParams)"
    }
}
