/*
 * Shares media to Instagram Stories by sending a "com.instagram.share.ADD_TO_STORY" intent from
 * the held Activity. canShareToStory checks whether any installed app handles that action. share
 * builds the intent from an optional background and an optional sticker, each a MediaAsset that
 * pairs a Uri with its MIME type. It adds the two gradient colours and starts the activity only
 * when something resolves the intent.
 */
package app.account.support;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public final class InstagramShareHelper {
    public final Activity activity;

    /**
     * Value type that pairs a Uri with its MIME type, and equals and hashCode compare both fields.
     * The constructor rejects nulls.
     */
    public static final class MediaAsset {
        public final String mimeType;
        public final Uri uri;

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof MediaAsset) {
                    MediaAsset mediaAsset = (MediaAsset) obj;
                    if (!Intrinsics.areEqual(this.uri, mediaAsset.uri) || !Intrinsics.areEqual(this.mimeType, mediaAsset.mimeType)) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            int i = 0;
            Uri uri = this.uri;
            // The hash is 31 times the uri hash plus the type hash, with 0 for a null field.
            // Example: hashes 2 and 5 give 67.
            int hashCode = (uri != null ? uri.hashCode() : 0) * 31;
            String mimeType = this.mimeType;
            if (mimeType != null) {
                i = mimeType.hashCode();
            }
            return hashCode + i;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder("MediaAsset(uri=");
            builder.append(this.uri);
            builder.append(", mimeType=");
            builder.append(this.mimeType);
            builder.append(")");
            return builder.toString();
        }

        public MediaAsset(Uri uri, String mimeType) {
            Intrinsics.checkNotNullParameter(uri, "uri");
            Intrinsics.checkNotNullParameter(mimeType, "mimeType");
            this.uri = uri;
            this.mimeType = mimeType;
        }
    }

    public InstagramShareHelper(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    public final boolean canShareToStory() {
        PackageManager packageManager = this.activity.getPackageManager();
        Intent intent = new Intent("com.instagram.share.ADD_TO_STORY");
        intent.setType("image/*");
        return packageManager.resolveActivity(intent, 0) != null;
    }

    /**
     * Opens Instagram's story composer with the background and the sticker; either may be null. The
     * colours are hex strings for the gradient above and below the sticker.
     */
    public final void share(MediaAsset backgroundAsset, MediaAsset stickerAsset, String topBackgroundColor, String bottomBackgroundColor) {
        Intent intent = new Intent("com.instagram.share.ADD_TO_STORY");
        // This flag covers the intent's data Uri (the background), but not the sticker sent as an
        // extra.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (backgroundAsset != null) {
            // Without a background, the intent carries no data or type, only the sticker and the
            // colours.
            intent.setDataAndType(backgroundAsset.uri, backgroundAsset.mimeType);
        }
        if (stickerAsset != null) {
            intent.putExtra("interactive_asset_uri", stickerAsset.uri);
            // The sticker Uri travels as an extra, so read access is granted to the package
            // com.instagram.android by name.
            this.activity.grantUriPermission("com.instagram.android", stickerAsset.uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.putExtra("top_background_color", topBackgroundColor);
        intent.putExtra("bottom_background_color", bottomBackgroundColor);
        // When no app resolves the intent, the method returns without any notice. Request code 0
        // is what onActivityResult receives.
        if (this.activity.getPackageManager().resolveActivity(intent, 0) != null) {
            this.activity.startActivityForResult(intent, 0);
        }
    }
}
