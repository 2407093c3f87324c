// Plain stand-in for the BlinkID UI library's result entry: one named field of a recognition
// result, with its validity. The first commit holds its String and Date entries, which write
// themselves to a parcel.
package com.microblink.documentscanflow.recognition.resultentry;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public abstract class ResultEntry<T> implements Parcelable {
    public final String key;
    public final T value;
    public boolean isValid = true;

    protected ResultEntry(String key, T value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public abstract void writeToParcel(@Nullable Parcel dest, int flags);
}
