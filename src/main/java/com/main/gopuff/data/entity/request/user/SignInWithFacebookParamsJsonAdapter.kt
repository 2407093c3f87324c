/*
 * Converts SignInWithFacebookParams to and from a JSON object with one token key. fromJson scans
 * all keys, keeps the token and discards the others, throwing if the token is null or absent, so a
 * returned object has a non-null token. toJson throws when handed a null object and otherwise
 * writes the single key.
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
internal class SignInWithFacebookParamsJsonAdapter(moshi: Moshi) : JsonAdapter<SignInWithFacebookParams>() {
    /**
     * selectName returns 0 for the token key and -1 for anything else, matching the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("facebook_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "facebookToken")

    override fun fromJson(reader: JsonReader): SignInWithFacebookParams {
        var facebookToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> facebookToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("facebookToken",
                    "facebook_token", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject comes before the missing check so the closing brace is consumed first; a body
        // of {} reaches here with facebookToken still null and throws missingProperty.
        reader.endObject()
        return SignInWithFacebookParams(
            facebookToken = facebookToken ?: throw Util.missingProperty("facebookToken", "facebook_token",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SignInWithFacebookParams?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("facebook_token")
        stringAdapter.toJson(writer, value.facebookToken)
        writer.endObject()
    }

    override fun toString(): String {
        return (
            "GeneratedJsonAdapter(SignInWithFacebookParams" +
                ")"
            )
    }
}
