/*
 * A FrameLayout that inflates layout_fish_progress_bar into itself at construction. The layout's
 * views become its children, so it can be placed as a single view.
 */
package com.main.gopuff.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.main.gopuff.R

class FishProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_fish_progress_bar, this, true)
    }
}
