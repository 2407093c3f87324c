// Stand-in for Snap Creative Kit's media factory (Snap Kit is not served): wraps a file as Snap
// media, refusing a file that is not there.
package com.snapchat.kit.sdk.creative.media;

import java.io.File;

public class SnapMediaFactory {
    public SnapPhotoFile getSnapPhotoFromFile(File file) {
        return new SnapPhotoFile(check(file));
    }

    public SnapVideoFile getSnapVideoFromFile(File file) {
        return new SnapVideoFile(check(file));
    }

    public SnapSticker getSnapStickerFromFile(File file) {
        return new SnapSticker(check(file));
    }

    private static File check(File file) {
        if (!file.isFile()) {
            throw new IllegalArgumentException("No media file at " + file);
        }
        return file;
    }
}
