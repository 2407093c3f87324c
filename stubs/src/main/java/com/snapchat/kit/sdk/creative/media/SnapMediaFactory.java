// Small working replacement for Snap's Creative Kit media factory: wraps existing files.
package com.snapchat.kit.sdk.creative.media;

import java.io.File;

public final class SnapMediaFactory {
    public SnapPhotoFile getSnapPhotoFromFile(File file) {
        return new SnapPhotoFile(checked(file));
    }

    public SnapVideoFile getSnapVideoFromFile(File file) {
        return new SnapVideoFile(checked(file));
    }

    public SnapSticker getSnapStickerFromFile(File file) {
        return new SnapSticker(checked(file));
    }

    private static File checked(File file) {
        if (!file.isFile()) {
            throw new IllegalArgumentException("No media file at " + file);
        }
        return file;
    }
}
