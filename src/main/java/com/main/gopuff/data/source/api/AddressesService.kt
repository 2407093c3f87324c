/*
 * Declares the Retrofit endpoints for saved addresses: paged listing, lookup by id, creation and
 * deletion by id. Each returns an RxJava Single or Completable.
 */
package com.main.gopuff.data.source.api

import io.reactivex.Completable
import io.reactivex.Single
import com.main.gopuff.data.entity.AddressEntity
import com.main.gopuff.data.entity.PageCollectionEntity
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AddressesService {
    /**
     * The page number goes in the page query parameter, and results come back wrapped in a page
     * collection.
     */
    @GET("addresses")
    fun getAddresses(@Query("page") page: Int): Single<PageCollectionEntity<AddressEntity>>

    @GET("addresses/{addressId}")
    fun getAddressById(@Path("addressId") id: Long): Single<AddressEntity>

    @POST("addresses")
    fun createAddress(@Body addressEntity: AddressEntity): Single<AddressEntity>

    @DELETE("addresses/{addressId}")
    fun deleteAddress(@Path("addressId") addressId: Long): Completable
}
