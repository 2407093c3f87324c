/*
 * Carries a zone message's four optional strings, parsed from JSON and passed between Android
 * components as a Parcelable through the CREATOR in its companion object.
 */
package com.main.gopuff.data.entity.delivery_zone

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The delivery zone's message: its id and name, and the title and text of the alert that shows
 * it.
 */
@JsonClass(generateAdapter = true)
data class Message(
    @Json(name = "id") @JvmField val id: String? = null,
    @Json(name = "name") @JvmField val name: String? = null,
    @Json(name = "title") @JvmField val title: String? = null,
    @Json(name = "description") @JvmField val description: String? = null
) : Parcelable {

    /**
     * The strings are written as id, name, title, description, and MessageCreator reads them back
     * in that same order; swapping either side would mix the fields up. Parcel strings may be
     * null, so null values survive the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(title)
        parcel.writeString(description)
    }

    override fun describeContents(): Int = 0

    class MessageCreator : Parcelable.Creator<Message> {
        override fun createFromParcel(parcel: Parcel): Message =
            Message(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<Message?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Message> = MessageCreator()
    }
}
