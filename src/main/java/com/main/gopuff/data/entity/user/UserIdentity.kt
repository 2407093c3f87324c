/*
 * Holds a person's identity record: names, an optional address, birth and expiry dates, gender and
 * document kind. Moshi reads and writes it as JSON through a generated adapter, and Android can
 * pass it between components as a Parcel. The Parcel constructor must read fields in exactly the
 * order writeToParcel writes them, and both enums travel in a Parcel by constant name.
 */
package com.main.gopuff.data.entity.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class UserIdentity(

        @Json(name = "id")
        var id: String? = null,

        @Json(name = "full_name")
        var fullName: String,

        @Json(name = "first_name")
        var firstName: String,

        @Json(name = "last_name")
        var lastName: String,

        @Json(name = "address")
        var address: String? = null,

        @Json(name = "birthday")
        var birthday: Date?,

        @Json(name = "expiration_date")
        var expirationDate: Date?,

        @Json(name = "gender")
        var gender: Gender?,

        @Json(name = "kind")
        var kind: IdentityKind

) : Parcelable {
        enum class Gender{
                @Json(name = "male")
                MALE,

                @Json(name = "female")
                FEMALE,

                @Json(name = "unknown")
                UNKNOWN

        }
        enum class IdentityKind{
                @Json(name = "mrtd")
                MRTD,

                @Json(name = "usdl")
                USDL
        }

        /**
         * Each read matches one write in writeToParcel, in the same order. The !! reads throw if
         * the parcel holds null for the full name, first name, last name or kind. The gender
         * string is read only when the preceding flag int is nonzero.
         */
        constructor(p: Parcel) : this(
                p.readString(),
                p.readString()!!,
                p.readString()!!,
                p.readString()!!,
                p.readString(),
                p.readSerializable() as Date?,
                p.readSerializable() as Date?,
                if (p.readInt() != 0) Gender.valueOf(p.readString()!!) else null,
                IdentityKind.valueOf(p.readString()!!)
        )

        override fun describeContents() = 0

        /**
         * Dates go through writeSerializable, so a null birthday or expiry date is written as null
         * and read back as null.
         */
        override fun writeToParcel(p: Parcel, flags: Int) {
                p.writeString(id)
                p.writeString(fullName)
                p.writeString(firstName)
                p.writeString(lastName)
                p.writeString(address)
                p.writeSerializable(birthday)
                p.writeSerializable(expirationDate)
                // A present gender writes 1 and then its name, and a null gender writes only 0, so
                // the constructor knows whether a string follows.
                gender?.let {
                        p.writeInt(1)
                        p.writeString(it.name)
                } ?: p.writeInt(0)
                p.writeString(kind.name)
        }

        class UserIdentityCreator : Parcelable.Creator<UserIdentity> {
                override fun newArray(size: Int) = arrayOfNulls<UserIdentity>(size)

                override fun createFromParcel(p: Parcel) = UserIdentity(p)
        }

        /**
         * Android looks up the Parcelable factory through a static field named CREATOR, which this
         * named companion supplies by delegating to UserIdentityCreator.
         */
        companion object CREATOR : Parcelable.Creator<UserIdentity> by UserIdentityCreator()

        override fun toString(): String {
                return "UserIdentity(id=$id, fullName=$fullName, firstName=$firstName, lastName=$lastName, address=$address, birthday=$birthday, expirationDate=$expirationDate, gender=$gender, kind=$kind)"
        }
}
