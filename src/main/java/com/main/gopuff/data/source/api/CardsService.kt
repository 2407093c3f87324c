/*
 * Retrofit endpoints for stored payment cards: listing, adding from card params, deleting by card
 * id, and requesting a Braintree client token.
 */
package com.main.gopuff.data.source.api

import io.reactivex.Completable
import io.reactivex.Single
import com.main.gopuff.data.entity.GetClientTokenResponseEntity
import com.main.gopuff.data.entity.PaymentMethodEntity
import com.main.gopuff.data.entity.request.AddNewCardParams
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CardsService {

    @GET("cards")
    fun getCards(): Single<List<PaymentMethodEntity>>

    @POST("cards")
    fun createCreditCard(@Body params: AddNewCardParams): Single<PaymentMethodEntity>

    /**
     * The card id fills the {cardId} segment of the DELETE path, and the Completable carries no
     * response body.
     */
    @DELETE("cards/{cardId}")
    fun deleteAddress(@Path("cardId") cardId: Long): Completable

    /**
     * Issued as a POST with no request body.
     */
    @POST("braintree_client_token")
    fun getClientToken(): Single<GetClientTokenResponseEntity>
}
