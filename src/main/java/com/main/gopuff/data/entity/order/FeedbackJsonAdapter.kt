/*
 * Converts Feedback to and from JSON with Moshi, sharing child adapters for the strings, the
 * optional Boolean and the Long id. fromJson reads keys in any order into locals and then calls
 * Kotlin's synthetic default constructor. In its mask only positiveAnswer's bit is ever cleared,
 * since that is the only parameter with a default. feedback_question_id is the only required key,
 * and decoding fails if it is missing or null. toJson writes all six keys in declaration order.
 */
package com.main.gopuff.data.entity.order

import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeedbackJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<Feedback>() {

    /**
     * The indices 0 to 5 that selectName returns follow this key order, which also matches the
     * constructor's parameter order.
     */
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of(
        "question_text", "positive_answer", "feedback_question_id", "webview_link",
        "negative_webview_link", "order_id")

    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, kotlin.collections.emptySet(), "questionText")
    private val nullableBooleanAdapter: com.squareup.moshi.JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, kotlin.collections.emptySet(), "positiveAnswer")
    private val longAdapter: com.squareup.moshi.JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType, kotlin.collections.emptySet(), "questionId")

    @Volatile
    private var constructorRef: Constructor<Feedback>? = null

    override fun toString(): String { return "GeneratedJsonAdapter(" + "Feedback" + ")" }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): Feedback {
        var mask0 = -1
        var questionText: String? = null
        // Boxed so that a missing key can be told apart from any real id, including 0; a missing
        // key reaches the missingProperty throw below.
        var questionId: Long? = null
        var positiveAnswer: Boolean? = null
        // These two locals feed webviewLink and negativeWebviewLink. Absent keys leave them null,
        // and null is passed straight through because these parameters have no defaults.
        var webViewLinkPositive: String? = null
        var webViewLinkNegative: String? = null
        var orderId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {

                    questionText = nullableStringAdapter.fromJson(reader)
                }

                1 -> {

                    positiveAnswer = nullableBooleanAdapter.fromJson(reader)
                    // Clearing bit 1 tells the synthetic constructor to keep the decoded answer,
                    // even a JSON null. If the key is absent the bit stays set and the declared
                    // default, also null, is used.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {

                    // A JSON null id is rejected here with unexpectedNull, which is a different
                    // error from the missingProperty thrown for an absent key.
                    questionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionId",
                        "feedback_question_id", reader)
                }

                3 -> {

                    webViewLinkPositive = nullableStringAdapter.fromJson(reader)
                }

                4 -> {

                    webViewLinkNegative = nullableStringAdapter.fromJson(reader)
                }

                5 -> {

                    orderId = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // Absent parameters take their defaults through the synthetic constructor.
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef ?: Feedback::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaObjectType, Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Bits for parameters without defaults stay set, but the synthetic constructor does not
        // consult them, so only bit 1 matters here; the final null fills the marker parameter.
        return localConstructor.newInstance(questionText, positiveAnswer, questionId ?: throw Util.missingProperty("questionId", "feedback_question_id", reader),
            webViewLinkPositive, webViewLinkNegative, orderId, mask0, null)
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: Feedback?) {
        if (value_ == null)
            throw kotlin.NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("question_text")
        nullableStringAdapter.toJson(writer, value_.questionText)
        writer.name("positive_answer")
        nullableBooleanAdapter.toJson(writer, value_.positiveAnswer)
        writer.name("feedback_question_id")
        longAdapter.toJson(writer, value_.questionId)
        writer.name("webview_link")
        nullableStringAdapter.toJson(writer, value_.webviewLink)
        writer.name("negative_webview_link")
        nullableStringAdapter.toJson(writer, value_.negativeWebviewLink)
        writer.name("order_id")
        nullableStringAdapter.toJson(writer, value_.orderId)
        writer.endObject()
    }
}
