/*
 * Declares private static native setters that attach a class filter and three callbacks
 * (classifier, dewarped image, barcode scanning started) to the native object behind a long
 * handle. Each one passes the handle first, then the wrapper object.
 */
package com.microblink.entities.recognizers.blinkid.generic;

import internal.core.template.ProviderHelper;

/**
 * Native setters for the recognizer's callbacks and filters.
 */
public class BlinkIdRecognizerTemplate extends ProviderHelper {

    private static native void classFilterNativeSet(long nativeHandle, NativeClassFilter classFilterNative);

    private static native void classifierCallbackNativeSet(long nativeHandle, NativeClassifierCallback classifierCallbackNative);

    private static native void dewarpedImageCallbackNativeSet(long nativeHandle, NativeDewarpedImageCallback dewarpedImageCallback);

    private static native void barcodeScanningStartedCallbackNativeSet(long nativeHandle, NativeBarcodeScanningStartedCallbackCallback barcodeScanningStartedCallbackNative);
}
