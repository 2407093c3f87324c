/*
 * Retrofit endpoints for order feedback: fetching feedback still awaiting an answer, and posting
 * one answer for a given order.
 */
package com.main.gopuff.data.source.api

import io.reactivex.Completable
import io.reactivex.Single
import com.main.gopuff.data.entity.AnswerParams
import com.main.gopuff.data.entity.order.Feedback
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface FeedbackService {

    @GET("feedback_answers")
    fun getNotAnsweredFeedback(): Single<Feedback>

    /**
     * The order id is a String here and fills the order_id path segment.
     */
    @POST("orders/{order_id}/feedback_answers")
    fun sendAnswer(
            @Path("order_id") orderId: String,
            @Body answer: AnswerParams
    ): Completable

}
