/*
 * Makes entity wrappers intent-transferable while forbidding the bare wrapper from being written
 * to a Parcel.
 */
package com.microblink.entities.util;

import android.os.Parcel;

import com.microblink.entities.Entity;
import com.microblink.intent.IntentTransferable;

public abstract class IntentTransferableEntity<E extends Entity> extends IntentTransferable<IntentTransferableEntity<E>> {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // In STANDARD mode writeToIntent calls writeToParcel, so a subclass that keeps this method
        // fails there with this exception.
        throw new IllegalStateException("Unable to parcelize wrapper without entity!");
    }

}
