/*
 * A LinearLayout that acts as one Checkable by forwarding to its direct Checkable children. The
 * children are gathered once after inflation, so children added later are not tracked.
 */
package com.main.gopuff.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout

class CheckableLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Checkable {

    private val checkables = mutableListOf<Checkable>()

    override fun onFinishInflate() {
        super.onFinishInflate()
        (0 until childCount).forEach { index ->
            val view = getChildAt(index)
            if (view is Checkable) {
                checkables.add(view)
            }
        }
    }

    /**
     * Reports only the first Checkable child. With no such child, the result is false.
     */
    override fun isChecked(): Boolean = checkables.getOrNull(0)?.isChecked ?: false

    override fun setChecked(checked: Boolean) {
        checkables.forEach { it.isChecked = checked }
    }

    override fun toggle() {
        // Each child flips on its own, so mixed states stay mixed. A checked and B unchecked
        // become A unchecked and B checked, and isChecked then returns false.
        checkables.forEach { it.toggle() }
    }
}
