// Small working replacement for Snap's Creative Kit content: the media, sticker, caption and link to
// share (see SnapCreativeKitApi).
package com.snapchat.kit.sdk.creative.models;

import com.snapchat.kit.sdk.creative.media.SnapSticker;

import java.io.File;

public abstract class SnapContent {
    private SnapSticker snapSticker;
    private String captionText;
    private String attachmentUrl;

    public abstract String getMimeType();

    public abstract File getMediaFile();

    public SnapSticker getSnapSticker() {
        return snapSticker;
    }

    public void setSnapSticker(SnapSticker snapSticker) {
        this.snapSticker = snapSticker;
    }

    public String getCaptionText() {
        return captionText;
    }

    public void setCaptionText(String captionText) {
        this.captionText = captionText;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }
}
