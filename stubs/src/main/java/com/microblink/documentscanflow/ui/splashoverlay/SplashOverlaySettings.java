// Plain stand-in for the BlinkID UI library's splash overlay settings: the screen shown before the
// camera starts.
package com.microblink.documentscanflow.ui.splashoverlay;

public interface SplashOverlaySettings {
    boolean isEnabled();

    int getBackgroundColorResource();

    int getLogoDrawableResource();

    long getDuration();
}
