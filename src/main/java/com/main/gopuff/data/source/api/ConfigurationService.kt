/*
 * Retrofit endpoint that fetches the supported app versions, with the Android platform fixed in
 * the query string.
 */
package com.main.gopuff.data.source.api

import io.reactivex.Single
import com.main.gopuff.data.entity.VersionsConfig
import retrofit2.http.GET

interface ConfigurationService {
    @GET("supported_versions?platform=android")
    fun getVersionsConfig(): Single<VersionsConfig>
}
