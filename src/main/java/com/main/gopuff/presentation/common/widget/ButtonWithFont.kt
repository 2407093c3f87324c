/*
 * A button whose typeface is set at construction from the font name in the TextViewWithFont
 * styleable, loaded through TypefaceCache.
 */
package com.main.gopuff.presentation.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.StyleableRes
import androidx.appcompat.widget.AppCompatButton
import app.alert.TypefaceCache
import com.main.gopuff.R.styleable as FontStyleables

class ButtonWithFont @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @SuppressLint("SupportAnnotationUsage") @AttrRes @StyleableRes defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    init {
        val attributes = this.context.obtainStyledAttributes(attrs, FontStyleables.TextViewWithFont)
        // Index 0 is the styleable's first attribute. If the layout or style leaves it unset,
        // getString returns null and !! throws, so every use must supply it, including in the
        // layout preview.
        typeface = TypefaceCache.getTypeface(this.context, attributes.getString(0)!!)
        attributes.recycle()
    }
}
