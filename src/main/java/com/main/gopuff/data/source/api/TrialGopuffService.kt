/*
 * Retrofit endpoints for the trial user flow. They send referral codes, read the mix user, patch
 * its address or card, and sign in to obtain a trial session.
 */
package com.main.gopuff.data.source.api

import io.reactivex.Single
import com.main.gopuff.data.entity.request.user.TrialSignInParams
import com.main.gopuff.data.entity.trial.ReferralCodeParams
import com.main.gopuff.data.entity.trial.ReferralMessage
import com.main.gopuff.data.entity.trial.TrialSession
import com.main.gopuff.data.entity.trial.TrialUser
import com.main.gopuff.data.entity.trial.UpdateMixUserParams
import com.main.gopuff.data.entity.trial.UserAddressParams
import com.main.gopuff.data.entity.trial.UserCreditCardParams
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST

interface TrialGopuffService {

    @POST("user/referral-send")
    fun sendHookups(@Body referralCodeParams: ReferralCodeParams): Single<ReferralMessage>

    @GET("mixuser")
    fun getMixUser(): Single<TrialUser>

    /**
     * Both PATCH methods hit the same mixuser path with the same params type. They differ only in
     * how the response body is parsed: as address params here and as card params below.
     */
    @PATCH("mixuser")
    fun updateMixUserAddress(@Body userParams: UpdateMixUserParams): Single<UserAddressParams>

    @PATCH("mixuser")
    fun updateMixUserCard(@Body userParams: UpdateMixUserParams): Single<UserCreditCardParams>

    @POST("session")
    fun signIn(@Body signInParams: TrialSignInParams): Single<TrialSession>

}
