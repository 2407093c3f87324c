/*
 * Retrofit endpoint that fetches the brand phrase list for one kind, which is sent as the kind
 * query parameter.
 */
package com.main.gopuff.data.source.api

import io.reactivex.Single
import com.main.gopuff.data.entity.BrandPhrase
import retrofit2.http.GET
import retrofit2.http.Query

interface BrandPhrasesService {
    @GET("phrase_pools")
    fun getBrandPhrases(@Query("kind") kind: String): Single<List<BrandPhrase>>
}
