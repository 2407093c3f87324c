/*
 * Supplies splash overlay settings for ScanActivity; isEnabled returns false, so the overlay is
 * off even though a 2-second duration, a color and a zero logo id are given.
 */
package com.main.gopuff.presentation.scan

import com.main.gopuff.R
import com.microblink.documentscanflow.ui.splashoverlay.SplashOverlaySettings
import java.util.concurrent.TimeUnit

internal class ScanOverlayConfig : SplashOverlaySettings {
    override fun isEnabled() = false
    override fun getDuration() = TimeUnit.SECONDS.toMillis(2)
    override fun getBackgroundColorResource() = R.color.background_color_base
    override fun getLogoDrawableResource() = 0
}
