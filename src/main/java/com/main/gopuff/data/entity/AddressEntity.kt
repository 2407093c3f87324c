/*
 * Holds one delivery address as a mutable record that Moshi maps to and from JSON, Android passes
 * between components as a Parcelable, and list code shows through ListItem. Identity rests on id
 * alone: equals and hashCode ignore every other field, so two copies with the same id but
 * different text compare equal and collapse together in sets and maps. writeToParcel and
 * ParcelCreator.createFromParcel must handle the same fields in the same order, with the optional
 * delivery zone written after an int presence flag.
 */
package com.main.gopuff.data.entity

import android.os.Parcel
import android.os.Parcelable
import app.data.mapping.JsonFieldName
import app.list.adapter.ListItem
import com.main.gopuff.data.entity.delivery_zone.DeliveryZoneEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonFieldName("address")
@JsonClass(generateAdapter = true)
data class AddressEntity(
    @Json(name = "id") @JvmField var id: Long = 0L,
    @Json(name = "address") @JvmField var address: String? = null,
    @Json(name = "apt") @JvmField var apartment: String? = null,
    @Json(name = "zip") @JvmField var zip: String? = null,
    @Json(name = "state") @JvmField var state: String? = null,
    @Json(name = "latitude") @JvmField var latitude: Double = 0.0,
    @Json(name = "longitude") @JvmField var longitude: Double = 0.0,
    @Json(name = "street_number") @JvmField var streetNumber: String? = null,
    @Json(name = "route") @JvmField var route: String? = null,
    @Json(name = "delivery_zone") @JvmField var deliveryZone: DeliveryZoneEntity? = null,
    @Json(name = "reason") @JvmField var reason: String? = null
) : Parcelable, ListItem {

    /**
     * Falls back to -1 when no delivery zone is attached.
     */
    val deliveryZoneId get() = deliveryZone?.id ?: -1

    /**
     * Every address returns the same view type, whatever its contents.
     */
    override fun getViewType(): Int = 3

    /**
     * Builds the text by appending, skipping null parts, and adds ", " only when both address and
     * zip are present. For example, address "1 Main St" with zip "19104" and withZip true gives "1
     * Main St, 19104". A null address gives just "19104", and withZip false gives just the
     * address. Apartment, state, street number and route never appear in the result.
     */
    fun formatAddress(withZip: Boolean): String {
        var addressString = ""
        if (address != null)
            addressString += address
        if (zip != null && withZip) {
            if (address != null) {
                addressString += ", "
            }
            addressString += zip
        }
        return addressString
    }

    /**
     * The order of these writes is the contract with createFromParcel, so adding, removing or
     * moving a field means changing both in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(address)
        parcel.writeString(apartment)
        parcel.writeString(zip)
        parcel.writeString(state)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(streetNumber)
        parcel.writeString(route)
        // A presence flag precedes the optional delivery zone
        val deliveryZone = this.deliveryZone
        if (deliveryZone != null) {
            parcel.writeInt(1)
            deliveryZone.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(reason)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Requires the exact same class and then compares only id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || AddressEntity::class.java != other.javaClass) {
            return false
        }
        val that = other as AddressEntity?
        return id == that!!.id
    }

    /**
     * Hashes id alone so that it stays consistent with equals.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "AddressEntity(id=$id, address=$address, apartment=$apartment, " +
                "zip=$zip, state=$state, latitude=$latitude, longitude=$longitude, " +
                "streetNumber=$streetNumber, route=$route, deliveryZone=$deliveryZone, " +
                "reason=$reason)"
    }

    class ParcelCreator : Parcelable.Creator<AddressEntity> {

        override fun newArray(size: Int): Array<AddressEntity?> {
            return arrayOfNulls(size)
        }

        /**
         * The arguments follow the order of writeToParcel. A nonzero flag means a
         * DeliveryZoneEntity follows in the parcel, and zero means the zone is null.
         */
        override fun createFromParcel(parcel: Parcel): AddressEntity {
            return AddressEntity(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) DeliveryZoneEntity.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()
            )
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AddressEntity> = ParcelCreator()
    }
}
