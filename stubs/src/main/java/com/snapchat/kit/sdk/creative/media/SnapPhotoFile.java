// Stand-in for Snap Creative Kit's SnapPhotoFile (Snap Kit is not served): the file it wraps.
package com.snapchat.kit.sdk.creative.media;

import java.io.File;

public class SnapPhotoFile {
    public final File file;

    SnapPhotoFile(File file) {
        this.file = file;
    }
}
