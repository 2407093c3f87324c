/*
 * Identifies an order by id with an optional web-view link. It is read from JSON and passed as a
 * Parcelable that writes and reads the id first and then the link.
 */
package com.main.gopuff.data.entity.order

import android.os.Parcel
import android.os.Parcelable
import app.data.mapping.JsonClassMarker
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClassMarker
@JsonClass(generateAdapter = true)
data class OrderEntity(
    @Json(name = "id")
    val id: String = "",

    @Json(name = "order_info_webview_link")
    @JvmField val orderInfoWebViewLink: String? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only id is compared, so two entities with the same id but different links are equal;
     * hashCode uses only id as well, so both agree in hashed collections.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as OrderEntity

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(orderInfoWebViewLink)
    }

    class OrderEntityCreator : Parcelable.Creator<OrderEntity> {
        override fun createFromParcel(parcel: Parcel): OrderEntity {
            // A null id read from the parcel throws here; writeToParcel writes the non-null id
            // property, so a parcel it wrote reads back.
            return OrderEntity(id = parcel.readString()!!, orderInfoWebViewLink = parcel.readString())
        }

        override fun newArray(size: Int): Array<OrderEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = OrderEntityCreator()
    }
}
