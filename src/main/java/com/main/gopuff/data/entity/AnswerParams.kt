/*
 * Carries a yes-or-no feedback answer together with the id of the question it answers, as JSON
 * keys positive_answer and feedback_question_id.
 */
package com.main.gopuff.data.entity

import app.data.mapping.JsonFieldName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonFieldName("feedback_answer")
@JsonClass(generateAdapter = true)
data class AnswerParams(
    @Json(name = "positive_answer") var isPositive: Boolean,
    @Json(name = "feedback_question_id") var questionId: Long,
)
