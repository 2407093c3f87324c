// Small working replacement for Snap's Creative Kit live camera content: no media, Snapchat opens its
// camera with the sticker, caption and link.
package com.snapchat.kit.sdk.creative.models;

import java.io.File;

public final class SnapLiveCameraContent extends SnapContent {
    @Override
    public String getMimeType() {
        return "*/*";
    }

    @Override
    public File getMediaFile() {
        return null;
    }
}
