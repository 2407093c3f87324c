/*
 * Converts AnswerParams to and from a JSON object with Moshi. Neither property has a default, so
 * reading requires both keys. A missing key throws missingProperty once the object ends, and an
 * explicit null throws unexpectedNull as soon as it is read. Unknown keys are skipped, and writing
 * always emits both keys in a fixed order.
 */
package com.main.gopuff.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class AnswerParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AnswerParams>() {

    /**
     * The position of each name is the index that selectName returns, and the when branches in
     * fromJson depend on it.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("positive_answer", "feedback_question_id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isPositive")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "questionId")

    override fun fromJson(reader: JsonReader): AnswerParams {
        reader.beginObject()
        // Nullable locals stand for "not seen yet" until the object ends. This is what lets the
        // constructor call below tell a missing key from a present one.
        var isPositive: Boolean? = null
        var questionId: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isPositive =
                            booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPositive", "positive_answer",
                                    reader)
                }
                1 -> {
                    questionId =
                            longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionId", "feedback_question_id",
                                    reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The check happens only after endObject, so a duplicate key simply overwrites the earlier
        // value, and absence is reported for the whole object.
        return AnswerParams(
            isPositive = isPositive ?: throw Util.missingProperty("isPositive", "positive_answer", reader),
            questionId = questionId ?: throw Util.missingProperty("questionId", "feedback_question_id", reader)
        )
    }

    /**
     * A null value throws here instead of writing JSON null, so callers must wrap the adapter with
     * nullSafe() for that.
     */
    override fun toJson(writer: JsonWriter, value: AnswerParams?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("positive_answer")
        booleanAdapter.toJson(writer, value.isPositive)
        writer.name("feedback_question_id")
        longAdapter.toJson(writer, value.questionId)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter").append("(AnswerParams)")
    }
}
