/*
 * Retrofit endpoint that posts phone number params to user/phone and receives the updated user
 * profile in reply.
 */
package com.main.gopuff.data.source.api

import io.reactivex.Single
import com.main.gopuff.data.entity.UserProfileEntity
import com.main.gopuff.data.entity.request.user.UpdatePhoneParams
import retrofit2.http.Body
import retrofit2.http.POST

interface UpdateUserPhoneNumberService {
    @POST("user/phone")
    fun updateUserPhoneNumber(@Body params: UpdatePhoneParams): Single<UserProfileEntity>
}
