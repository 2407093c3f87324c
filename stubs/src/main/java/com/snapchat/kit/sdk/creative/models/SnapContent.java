// Stand-in for Snap Creative Kit's content model (Snap Kit is not served): the members the app sets.
package com.snapchat.kit.sdk.creative.models;

import com.snapchat.kit.sdk.creative.media.SnapSticker;

public abstract class SnapContent {
    private SnapSticker snapSticker;
    private String captionText;
    private String attachmentUrl;

    public void setSnapSticker(SnapSticker snapSticker) {
        this.snapSticker = snapSticker;
    }

    public SnapSticker getSnapSticker() {
        return snapSticker;
    }

    public void setCaptionText(String captionText) {
        this.captionText = captionText;
    }

    public String getCaptionText() {
        return captionText;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }
}
