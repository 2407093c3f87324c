// Small working replacement for Snap's Creative Kit photo content.
package com.snapchat.kit.sdk.creative.models;

import com.snapchat.kit.sdk.creative.media.SnapPhotoFile;

import java.io.File;

public final class SnapPhotoContent extends SnapContent {
    private final SnapPhotoFile photo;

    public SnapPhotoContent(SnapPhotoFile photo) {
        this.photo = photo;
    }

    @Override
    public String getMimeType() {
        return "image/*";
    }

    @Override
    public File getMediaFile() {
        return photo.getFile();
    }
}
