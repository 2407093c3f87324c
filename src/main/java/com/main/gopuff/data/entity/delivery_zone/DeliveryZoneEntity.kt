/*
 * Holds one delivery zone as parsed from JSON and lets it travel between Android components as a
 * Parcelable. Every property has a default, so DeliveryZoneEntity() builds an all-default zone,
 * which the JSON adapter starts from. writeToParcel and the nested creator must agree on field
 * order: id, name, the three flags, then the message.
 */
package com.main.gopuff.data.entity.delivery_zone

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The delivery zone the server attaches to an address ("delivery_zone"), with the message shown
 * when it changes.
 */
@JsonClass(generateAdapter = true)
data class DeliveryZoneEntity(
    @Json(name = "id") @JvmField val id: Long = 0L,
    @Json(name = "name") @JvmField val name: String? = null,
    @Json(name = "is_out_of_zone") @JvmField val isOutOfZone: Boolean = false,
    @Json(name = "deliverable") @JvmField val deliverable: Boolean = false,
    @Json(name = "is_secondary_tier") @JvmField val isSecondaryTier: Boolean = false,
    @Json(name = "message") @JvmField val message: Message? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        // Booleans travel as the ints 1 or 0. createFromParcel reads them back with != 0, so any
        // nonzero int means true.
        parcel.writeInt(if (isOutOfZone) 1 else 0)
        parcel.writeInt(if (deliverable) 1 else 0)
        parcel.writeInt(if (isSecondaryTier) 1 else 0)
        parcel.writeParcelable(message, flags)
    }

    override fun describeContents(): Int = 0

    class DeliveryZoneCreator : Parcelable.Creator<DeliveryZoneEntity> {
        /**
         * Reads in exactly the order writeToParcel wrote. The message is loaded with Message's
         * class loader so that its CREATOR can be found.
         */
        override fun createFromParcel(parcel: Parcel): DeliveryZoneEntity = DeliveryZoneEntity(
            parcel.readLong(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0,
            parcel.readInt() != 0, parcel.readParcelable(Message::class.java.classLoader))

        override fun newArray(size: Int): Array<DeliveryZoneEntity?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryZoneEntity> = DeliveryZoneCreator()
    }
}
