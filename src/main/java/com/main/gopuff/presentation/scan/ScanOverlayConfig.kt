package com.main.gopuff.presentation.scan

import com.main.gopuff.R
import java.util.concurrent.TimeUnit

internal class ScanOverlayConfig : app.resources.C.l.b {
    override fun isEnabled() = false
    /**
     * Two seconds expressed in milliseconds, i.e. 2000.
     */
    override fun c() = TimeUnit.SECONDS.toMillis(2)
    override fun a() = R.color.background_color_base
    override fun b() = 0
}
