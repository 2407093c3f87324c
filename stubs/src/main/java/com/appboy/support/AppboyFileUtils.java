// Small working replacement for the Braze (Appboy) SDK's file helper: deletes a file or a whole
// directory tree.
package com.appboy.support;

import java.io.File;

public class AppboyFileUtils {
    public static void deleteFileOrDirectory(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFileOrDirectory(child);
            }
        }
        file.delete();
    }
}
