/*
 * An AppCompatTextView whose typeface is loaded through TypefaceCache from the font name in its
 * TextViewWithFont styleable, with the textViewStyle theme attribute as its default style.
 */
package com.main.gopuff.presentation.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.StyleableRes
import androidx.appcompat.widget.AppCompatTextView
import app.alert.TypefaceCache
import com.main.gopuff.R.styleable as FontStyleables

class TextViewWithFont @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @SuppressLint("SupportAnnotationUsage") @AttrRes @StyleableRes defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // Layout previews skip the font lookup. Elsewhere, a missing first attribute makes !!
        // throw.
        if (!isInEditMode) {
            val attributes = this.context.obtainStyledAttributes(attrs, FontStyleables.TextViewWithFont)
            typeface = TypefaceCache.getTypeface(this.context, attributes.getString(0)!!)
            // Recycling returns the TypedArray for reuse, so no attribute can be read from it
            // after this line.
            attributes.recycle()
        }
    }
}
