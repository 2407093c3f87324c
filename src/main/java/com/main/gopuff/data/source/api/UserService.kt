/*
 * Retrofit endpoints for the user account: profile reads and edits, Facebook and Google sign-in,
 * email and phone verification codes, avatar upload and removal, client data, and the session.
 * Sign-in, code confirmation and session reads return a SignInResponse, and profile changes return
 * the updated profile. Calls whose reply carries nothing useful return Completable.
 */
package com.main.gopuff.data.source.api

import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MultipartBody
import com.main.gopuff.data.entity.ClientDataEntity
import com.main.gopuff.data.entity.SignInResponse
import com.main.gopuff.data.entity.UserProfileEntity
import com.main.gopuff.data.entity.request.user.ChangeEmailParams
import com.main.gopuff.data.entity.request.user.EmailForConfirmationParams
import com.main.gopuff.data.entity.request.user.PhoneNumberForConfirmationParams
import com.main.gopuff.data.entity.request.user.SignInParams
import com.main.gopuff.data.entity.request.user.SignInWithFacebookParams
import com.main.gopuff.data.entity.request.user.SignInWithGoogleParams
import com.main.gopuff.data.entity.request.user.UpdateUserProfileParams
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part

interface UserService {

    @GET("user")
    fun getCurrentUser(): Single<UserProfileEntity>

    @POST("facebook/session")
    fun signInWithFacebook(@Body goPuffTokenParams: SignInWithFacebookParams): Single<SignInResponse>

    /**
     * The caller supplies the Authorization header value explicitly for this DELETE of the
     * session.
     */
    @DELETE("session")
    fun logout(@Header("Authorization") authorization: String): Completable

    @POST("google/session")
    fun signInWithGoogle(@Body googleTokenParams: SignInWithGoogleParams): Single<SignInResponse>

    @PATCH("user")
    fun updateUserData(@Body userDataParams: UpdateUserProfileParams): Single<UserProfileEntity>

    @POST("user/email")
    fun changeUserEmail(@Body emailParams: ChangeEmailParams): Single<UserProfileEntity>

    /**
     * ClientDataInitializer calls this after each login with the AppsFlyer UID, or an empty string
     * when that is null, and ignores the result.
     */
    @POST("client_data")
    fun sendClientData(@Body clientDataEntity: ClientDataEntity): Completable

    @POST("phone_verification_code")
    fun sendPhoneNumberToConfirm(@Body phoneNumberForConfirmationParams: PhoneNumberForConfirmationParams): Completable

    /**
     * Multipart upload: the caller builds the avatar part, including its name and media type.
     */
    @Multipart
    @POST("user/avatar")
    fun uploadUserAvatar(@Part avatar: MultipartBody.Part): Single<UserProfileEntity>

    /**
     * Removing the avatar still returns the full updated profile.
     */
    @DELETE("user/avatar")
    fun deleteAvatar(): Single<UserProfileEntity>

    @POST("email_verification_code")
    fun sendEmailToConfirm(@Body emailForConfirmationParams: EmailForConfirmationParams): Completable

    /**
     * Confirms a verification code by posting SignInParams to session. Success yields a
     * SignInResponse, the same type the social sign-ins return.
     */
    @POST("session")
    fun sendConfirmationCode(@Body signInParams: SignInParams): Single<SignInResponse>

    @GET("session")
    fun getSession(): Single<SignInResponse>
}
