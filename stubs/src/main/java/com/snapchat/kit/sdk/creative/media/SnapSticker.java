// Stand-in for Snap Creative Kit's SnapSticker (Snap Kit is not served): the file it wraps.
package com.snapchat.kit.sdk.creative.media;

import java.io.File;

public class SnapSticker {
    public final File file;

    SnapSticker(File file) {
        this.file = file;
    }
}
