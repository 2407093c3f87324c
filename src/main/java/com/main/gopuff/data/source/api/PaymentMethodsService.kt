/*
 * Retrofit endpoint that fetches the payment methods as one unpaged list.
 */
package com.main.gopuff.data.source.api

import io.reactivex.Single
import com.main.gopuff.data.entity.PaymentMethodEntity
import retrofit2.http.GET

interface PaymentMethodsService {

    @GET("payment_methods")
    fun getPaymentMethods(): Single<List<PaymentMethodEntity>>

}
