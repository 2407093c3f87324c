/*
 * Exposes the scan-line image id as a constant; the class cannot be instantiated.
 */
package app.resources;

import com.main.gopuff.R;

/**
 * View ids of the scan frame.
 */
public final class ScanViewIds {
    public static final int scanLineImg = R.id.scanLineImg;

    private ScanViewIds() {
    }
}
