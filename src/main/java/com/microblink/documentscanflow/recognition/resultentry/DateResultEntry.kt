package com.microblink.documentscanflow.recognition.resultentry

import android.os.Parcel
import android.os.Parcelable

import com.microblink.results.date.Date as SimpleDate

/**
 * Class representing a date result entry. Holds data that belongs to a field that returns a date.
 */
class DateResultEntry : ResultEntry<SimpleDate> {

    /**
     * Constructors
     */
    constructor(key: String, value: SimpleDate) : super(key, value)
    /**
     * Reads in exactly the order writeToParcel writes: key, day, month, year, then the validity
     * flag. Arguments are evaluated left to right, so the three ints keep that order. A null key
     * throws at the !! check.
     */
    constructor(source: Parcel) : super(
        source.readString()!!,
        SimpleDate(
            source.readInt(),
            source.readInt(),
            source.readInt()
        )
    ) {
        // Any stored value other than 1 restores as invalid.
        isValid = source.readInt() == 1
    }

    /**
     * Used to describe any special kinds of objects contained by result data. In our case we can
     * ignore this as we have none of the mentioned objects in out result data. For this reason
     * this method should always return 0.
     */
    override fun describeContents(): Int { return 0 }

    /**
     * Writes the key, the three date parts and the validity flag in the order the parcel
     * constructor reads them back.
     */
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        // With a null dest nothing at all is written.
        dest?.writeString(key)
        dest?.writeInt(value.day)
        dest?.writeInt(value.month)
        dest?.writeInt(value.year)
        dest?.writeInt(if (isValid) 1 else 0)
    }

    companion object {
        /**
         * Creator used by Android for restoring date result entries from a parcel.
         */
        @JvmField val CREATOR: Parcelable.Creator<DateResultEntry> = object : Parcelable.Creator<DateResultEntry> {
            override fun createFromParcel(source: Parcel): DateResultEntry = DateResultEntry(source)
            override fun newArray(size: Int): Array<DateResultEntry?> = arrayOfNulls(size)
        }
    }
}
