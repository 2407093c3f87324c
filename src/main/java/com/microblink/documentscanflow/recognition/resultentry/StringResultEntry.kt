/*
 * Holds a keyed string result that can pass through a Parcel, carrying its validity flag along
 * with the key and value.
 */
package com.microblink.documentscanflow.recognition.resultentry

import android.os.Parcel
import android.os.Parcelable

/**
 * Class representing a string field result entry. Holds data that belongs to a field that returns
 * a string value.
 */
class StringResultEntry(key: String, value: String) : ResultEntry<String>(key, value) {
    override fun describeContents(): Int { return 0 }
    /**
     * Writes the key, then the value, then validity as 1 or 0. createFromParcel reads them back in
     * this same order, so the two must change together.
     */
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeString(key)
        dest?.writeString(value)
        dest?.writeInt(if (isValid) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<StringResultEntry> =
            object : Parcelable.Creator<StringResultEntry> {
                override fun createFromParcel(source: Parcel): StringResultEntry {
                    // Reads the key first and then the value. A null in either slot throws a
                    // NullPointerException at the non-null assertion.
                    return StringResultEntry(source.readString()!!, source.readString()!!)
                        .apply {
                            isValid = source.readInt() == 1
                        }
                }

                override fun newArray(size: Int): Array<StringResultEntry?> {
                    return arrayOfNulls(size)
                }

            }
    }

}
