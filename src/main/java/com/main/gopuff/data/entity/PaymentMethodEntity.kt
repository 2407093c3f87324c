/*
 * Describes a stored payment method, either a card or Venmo. It is decoded from JSON through
 * Moshi, shown as a list item, and passed between Android components as a Parcelable. Equality and
 * hashing use only id. reason is marked @Transient, so the JSON adapter leaves it out, but it is
 * still written to and read from the Parcel. writeToParcel and ParcelCreator must keep the same
 * field order.
 */
package com.main.gopuff.data.entity

import android.os.Parcel
import android.os.Parcelable
import app.list.adapter.ListItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentMethodEntity(
    @Json(name = "id")
    @JvmField var id: Long = 0,
    @Json(name = "card_type")
    @JvmField val cardType: CardType? = null,
    @Json(name = "number")
    var number: String? = null,
    @Json(name = "payment_system")
    var paymentSystem: PaymentSystem2? = null,
    @Json(name = "venmo_username")
    var venmoUsername: String? = null,
    @Transient
    @JvmField var reason: String? = null
) : Parcelable, ListItem {
  override fun getViewType(): Int = 7
  override fun describeContents(): Int = 0
  /**
   * Only id is compared. Two entries with the same id but a different number or cardType count as
   * equal and collapse into one in sets or map keys.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other == null || javaClass != other.javaClass) {
      return false
    }
    val that = other as PaymentMethodEntity
    return id == that.id
  }

  override fun hashCode(): Int {
    return id.hashCode()
  }

  override fun toString(): String = number.orEmpty()

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(id)
    // Each nullable enum is written as a 1/0 presence flag, followed by its constant name when the
    // flag is 1. createFromParcel reads the flag first and rebuilds the constant with valueOf, so
    // constant names must match on both sides.
    if (cardType != null) {
      parcel.writeInt(1)
      parcel.writeString(cardType.name)
    } else {
      parcel.writeInt(0)
    }
    parcel.writeString(number)
    val paymentSystem = this.paymentSystem
    if (paymentSystem != null) {
      parcel.writeInt(1)
      parcel.writeString(paymentSystem.name)
    } else {
      parcel.writeInt(0)
    }
    parcel.writeString(venmoUsername)
    parcel.writeString(reason)
  }

  enum class CardType(val value: String) {
    @Json(name = "Visa")
    VISA("Visa"),
    @Json(name = "MasterCard")
    MASTER_CARD("MasterCard"),
    @Json(name = "American Express")
    AMERICAN_EXPRESS("American Express"),
    @Json(name = "Dinners Club")
    DINERS_CLUB("Dinners Club"),
    @Json(name = "Discover")
    DISCOVER("Discover"),
    @Json(name = "JCB")
    JCB("JCB"),
    @Json(name = "Carte Blanche")
    CARTE_BLANCHE("Carte Blanche"),
    @Json(name = "China UnionPay")
    CHINA_UNION_PAY("China UnionPay"),
    @Json(name = "Laser")
    LASER("Laser"),
    @Json(name = "Maestro")
    MAESTRO("Maestro"),
    @Json(name = "Solo")
    SOLO("Solo"),
    @Json(name = "Switch")
    SWITCH("Switch"),
    @Json(name = "Unknown")
    UNKNOWN("Unknown")

  }

  enum class PaymentSystem2(val value: String) {
    @Json(name = "credit_card")
    CREDIT_CARD("credit_card"),
    @Json(name = "venmo")
    VENMO("venmo")
  }

  class ParcelCreator : Parcelable.Creator<PaymentMethodEntity> {
    override fun createFromParcel(parcel: Parcel): PaymentMethodEntity {
      // Reads in exactly the order writeToParcel writes: id, card-type flag and name, number,
      // payment-system flag and name, venmoUsername, reason.
      val result = PaymentMethodEntity(parcel.readLong(),
          if (parcel.readInt() != 0) CardType.valueOf(parcel.readString()!!) else null, parcel.readString(),
          if (parcel.readInt() != 0) PaymentSystem2.valueOf(parcel.readString()!!) else null, parcel.readString(),
          parcel.readString())
      return result
    }

    override fun newArray(size: Int) = arrayOfNulls<PaymentMethodEntity>(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PaymentMethodEntity> = ParcelCreator()
  }
}
