// Stand-in for Snap Creative Kit's API (Snap Kit is not served). The real kit hands the content to
// the Snapchat app; that host app is not here, so this plain stand-in only logs what it was sent.
package com.snapchat.kit.sdk.creative.api;

import android.content.Context;
import android.util.Log;

import com.snapchat.kit.sdk.creative.models.SnapContent;

public class SnapCreativeKitApi {
    private final Context context;

    public SnapCreativeKitApi(Context context) {
        this.context = context;
    }

    public void send(SnapContent content) {
        Log.d("SnapCreativeKit", "send " + content.getClass().getSimpleName());
    }
}
