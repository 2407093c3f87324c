/*
 * Holds five immutable boolean flags, modeFlagA to modeFlagE, and moves them across a Parcel as
 * one byte each. The default constructor sets all five true. The Parcel constructor and
 * writeToParcel must keep the same A-to-E order, because the bytes carry no field names.
 */
package com.microblink.entities.recognizers.blinkid.generic;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Set of five flags, each of which enables one recognition mode.
 */
public class RecognitionModeFilter implements Parcelable {

    public final boolean modeFlagA;

    public final boolean modeFlagB;

    public final boolean modeFlagC;

    public final boolean modeFlagD;

    public final boolean modeFlagE;


    /**
     * Default constructor. Enables all recognition modes.
     */
    public RecognitionModeFilter() {
        modeFlagA = true;
        modeFlagC = true;
        modeFlagB = true;
        modeFlagD = true;
        modeFlagE = true;
    }

    /**
     * Any non-zero byte reads as true, so the 1 and 0 written by writeToParcel round-trip exactly;
     * reading in a different order than writing would silently swap flags.
     */
    public RecognitionModeFilter(Parcel parcel) {
        modeFlagA = parcel.readByte() != 0;
        modeFlagB = parcel.readByte() != 0;
        modeFlagC = parcel.readByte() != 0;
        modeFlagD = parcel.readByte() != 0;
        modeFlagE = parcel.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes 1 for true and 0 for false, five bytes in total, in the order the Parcel
        // constructor reads them.
        parcel.writeByte((byte) (modeFlagA ? 1 : 0));
        parcel.writeByte((byte) (modeFlagB ? 1 : 0));
        parcel.writeByte((byte) (modeFlagC ? 1 : 0));
        parcel.writeByte((byte) (modeFlagD ? 1 : 0));
        parcel.writeByte((byte) (modeFlagE ? 1 : 0));
    }

    /**
     * Android uses CREATOR to rebuild the object through the Parcel constructor.
     */
    public static final Creator<RecognitionModeFilter> CREATOR = new Creator<RecognitionModeFilter>() {
        @Override
        public RecognitionModeFilter createFromParcel(Parcel in) {
            return new RecognitionModeFilter(in);
        }

        @Override
        public RecognitionModeFilter[] newArray(int size) {
            return new RecognitionModeFilter[size];
        }
    };
}
