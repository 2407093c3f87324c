// Small working replacement for Snap's Creative Kit: hands the content to the Snapchat app with a
// send intent (media as the stream, sticker, caption and link as extras). Without Snapchat
// installed, starting the intent fails and the caller gets the error.
package com.snapchat.kit.sdk.creative.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.snapchat.kit.sdk.creative.models.SnapContent;

import java.io.File;

public final class SnapCreativeKitApi {
    static final String SNAPCHAT_PACKAGE = "com.snapchat.android";

    private final Context context;

    public SnapCreativeKitApi(Context context) {
        this.context = context;
    }

    public void send(SnapContent content) {
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(SNAPCHAT_PACKAGE)
                .setType(content.getMimeType()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File media = content.getMediaFile();
        if (media != null) {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(media));
        }
        if (content.getSnapSticker() != null) {
            intent.putExtra("sticker", Uri.fromFile(content.getSnapSticker().getFile()));
        }
        if (content.getCaptionText() != null) {
            intent.putExtra(Intent.EXTRA_TEXT, content.getCaptionText());
        }
        if (content.getAttachmentUrl() != null) {
            intent.putExtra("attachmentUrl", content.getAttachmentUrl());
        }
        context.startActivity(intent);
    }
}
