/*
 * Declares native accessors that set the five mode flags on the object behind a handle and read
 * them back as a boolean array.
 */
package com.microblink.entities.recognizers.blinkid.generic;

public class RecognitionModeFilterOptions {

    private static native void recognitionModeFilterNativeSet(long nativeHandle, boolean modeFlagA, boolean modeFlagB, boolean modeFlagC, boolean modeFlagD, boolean modeFlagE);

    private static native boolean[] recognitionModeFilterNativeGet(long nativeHandle);
}
