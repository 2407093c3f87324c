// Small working replacement for Snap's Creative Kit media (SnapVideoFile): a file to share.
package com.snapchat.kit.sdk.creative.media;

import java.io.File;

public final class SnapVideoFile {
    private final File file;

    SnapVideoFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
