// Small working replacement for Snap's Creative Kit video content.
package com.snapchat.kit.sdk.creative.models;

import com.snapchat.kit.sdk.creative.media.SnapVideoFile;

import java.io.File;

public final class SnapVideoContent extends SnapContent {
    private final SnapVideoFile video;

    public SnapVideoContent(SnapVideoFile video) {
        this.video = video;
    }

    @Override
    public String getMimeType() {
        return "video/*";
    }

    @Override
    public File getMediaFile() {
        return video.getFile();
    }
}
