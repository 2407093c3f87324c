/*
 * Carries one feedback question tied to an order, read from JSON and passed between Android
 * components as a Parcelable. sentiment maps the optional answer onto a three-way enum.
 * writeToParcel and FeedbackCreator must keep the same field order, because the parcel stores
 * values without names.
 */
package com.main.gopuff.data.entity.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Feedback(
    @Json(name = "question_text") @JvmField val questionText: String?,
    @Json(name = "positive_answer") @JvmField val positiveAnswer: Boolean? = null,
    @Json(name = "feedback_question_id") @JvmField val questionId: Long,
    @Json(name = "webview_link") @JvmField val webviewLink: String?,
    @Json(name = "negative_webview_link") @JvmField val negativeWebviewLink: String?,
    @Json(name = "order_id") @JvmField val orderId: String?
) : Parcelable {

    /**
     * A missing answer gives None, so callers can tell an unanswered question from a negative one.
     */
    val sentiment: Sentiment
        get() = when (positiveAnswer) {
            null -> Sentiment.None
            true -> Sentiment.Positive
            false -> Sentiment.Negative
        }

    enum class Sentiment {
        Positive, Negative, None
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(questionText)
        // A presence flag precedes the optional answer.
        if (positiveAnswer != null) {
            dest.writeInt(1)
            // Example: false is written as 1 then 0, and true as 1 then 1; null is the single 0 on
            // the other branch.
            dest.writeInt(if (positiveAnswer) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeLong(questionId)
        dest.writeString(webviewLink)
        dest.writeString(negativeWebviewLink)
        dest.writeString(orderId)
    }

    class FeedbackCreator : Parcelable.Creator<Feedback> {
        override fun createFromParcel(parcel: Parcel): Feedback {
            // Reads fields in writeToParcel order. For the answer, the first int decides whether a
            // second int is read, so the pair 1,0 comes back as false and a lone 0 as null.
            return Feedback(
                questionText = parcel.readString(),
                positiveAnswer = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                questionId = parcel.readLong(),
                webviewLink = parcel.readString(),
                negativeWebviewLink = parcel.readString(),
                orderId = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Feedback?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR = FeedbackCreator()
    }
}
