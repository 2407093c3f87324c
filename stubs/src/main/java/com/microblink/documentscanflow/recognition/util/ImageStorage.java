// Plain stand-in for the BlinkID UI library's image storage: the images of the last scanned document,
// kept between the scan screen and the screen that shows its result.
package com.microblink.documentscanflow.recognition.util;

import com.microblink.image.Image;

public final class ImageStorage {
    public static Image frontImage;
    public static Image backImage;
    public static Image faceImage;
    public static Image signatureImage;

    private ImageStorage() {
    }
}
