/*
 * Immutable list item that wraps one Image for a document-image row. Two items count as equal when
 * they hold equal images.
 */
package app.document;

import app.res.dimen.JsonUtils;
import app.list.adapter.ListItem;

import com.microblink.image.Image;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentImageItem implements ListItem {
    public final Image imageUri;

    public DocumentImageItem(Image imageUri) {
        Intrinsics.checkParameterIsNotNull(imageUri, "imageUri");
        this.imageUri = imageUri;
    }

    @Override
    public int getViewType() {
        // Constant for every instance, and different from the 9 that UserIdentityRow returns.
        return 8;
    }

    @Override
    public boolean equals(Object other) {
        // The same object is equal at once; otherwise only another DocumentImageItem whose image
        // compares equal, null-safely, matches.
        if (this != other) {
            if (other instanceof DocumentImageItem) {
                DocumentImageItem documentImageItem = (DocumentImageItem) other;
                if (Intrinsics.areEqual(this.imageUri, documentImageItem.imageUri)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Image imageUri = this.imageUri;
        // The null branch keeps hashCode in step with the null-safe equals, even though the
        // constructor rejects a null image.
        return imageUri != null ? imageUri.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = JsonUtils.newBuilder("DocumentImage(imageUri=");
        sb.append(this.imageUri);
        sb.append(")");
        return sb.toString();
    }
}
