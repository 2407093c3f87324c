/*
 * Retrofit endpoint that fetches orders as a page collection, with only_active=true fixed in the
 * query string.
 */
package com.main.gopuff.data.source.api

import io.reactivex.Single
import com.main.gopuff.data.entity.PageCollectionEntity
import com.main.gopuff.data.entity.order.OrderEntity
import retrofit2.http.GET

interface OrderService {

    @GET("orders?only_active=true")
    fun getActiveOrders(): Single<PageCollectionEntity<OrderEntity>>

}
