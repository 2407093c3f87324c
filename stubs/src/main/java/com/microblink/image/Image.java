// Plain stand-in for the Microblink (BlinkID) SDK's image: a bitmap of a scanned document side, face
// or signature. The stand-in recognises nothing, so only a test's own call makes one.
package com.microblink.image;

import android.graphics.Bitmap;

public class Image {
    private Bitmap bitmap;

    public Image(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Null once disposed. */
    public Bitmap convertToBitmap() {
        return bitmap;
    }

    public void dispose() {
        bitmap = null;
    }
}
