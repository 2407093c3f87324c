// Small working replacement for Snap's Creative Kit media (SnapPhotoFile): a file to share.
package com.snapchat.kit.sdk.creative.media;

import java.io.File;

public final class SnapPhotoFile {
    private final File file;

    SnapPhotoFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
