// Stand-in for Snap Creative Kit's video content (Snap Kit is not served).
package com.snapchat.kit.sdk.creative.models;

import com.snapchat.kit.sdk.creative.media.SnapVideoFile;

public class SnapVideoContent extends SnapContent {
    public final SnapVideoFile video;

    public SnapVideoContent(SnapVideoFile video) {
        this.video = video;
    }
}
