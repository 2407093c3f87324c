// Small working replacement for Snap's Creative Kit media (SnapSticker): a file to share.
package com.snapchat.kit.sdk.creative.media;

import java.io.File;

public final class SnapSticker {
    private final File file;

    SnapSticker(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
