/*
 * A ConstraintLayout that hides mapTip, if one has been assigned, whenever a touch event passes
 * through its interception step. It then returns the default interception result, so children
 * still receive the touch.
 */
package com.main.gopuff.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class MapContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    var mapTip: View? = null
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (mapTip != null) mapTip!!.visibility = GONE
        return super.onInterceptTouchEvent(ev)
    }
}
