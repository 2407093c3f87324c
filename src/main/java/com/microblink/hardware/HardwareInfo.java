/*
 * Loads the native library when the class is initialized and declares private native queries for a
 * hardware description, an allocated-memory size and a memory compaction call.
 */
package com.microblink.hardware;

import internal.core.nativelib.NativeLibraryLoader;

public class HardwareInfo {

    static {
        NativeLibraryLoader.load();
    }

    private static native String hardwareInfoNativeGet();

    private static native long nativeAllocatedSize();

    private static native long doCompactNativeMemory();
}
