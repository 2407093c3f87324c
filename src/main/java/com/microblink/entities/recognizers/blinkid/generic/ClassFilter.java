package com.microblink.entities.recognizers.blinkid.generic;

import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.generic.classinfo.ClassInfo;

/**
 * Callback interface that is used to decide whether to accept a particular class or not.
 */
public interface ClassFilter extends Parcelable {

    /**
     * Decides whether the classified document should be accepted.
     *
     * @param classInfo information about the classified document
     * @return true if the document should be accepted, false otherwise
     */
    boolean accept(ClassInfo classInfo);
}
