/*
 * Carries the app's version limits, read from JSON and passed between Android components in a
 * Parcel. writeToParcel and VersionsConfigCreator must handle the three fields in the same order,
 * because a Parcel is read back sequentially.
 */
package com.main.gopuff.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VersionsConfig(
        @Json(name = "minimum_supported_version") var minimalCompatibleVersion: String?,
        @Json(name = "minimum_recommended_version") var minimalRecommendedVersion: String?,
        @Json(name = "blocked_versions") var blockedVersions: MutableList<String> = ArrayList()
) : Parcelable {
    /**
     * Writes in the order createFromParcel reads, so a new field must go at the same position in
     * both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(minimalCompatibleVersion)
        parcel.writeString(minimalRecommendedVersion)
        parcel.writeStringList(blockedVersions)
    }

    override fun describeContents(): Int {
        return 0
    }

    class VersionsConfigCreator : Parcelable.Creator<VersionsConfig> {
        override fun createFromParcel(parcel: Parcel): VersionsConfig {
            return VersionsConfig(parcel.readString(), parcel.readString(),
                    parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<VersionsConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VersionsConfig> = VersionsConfigCreator()
    }
}
