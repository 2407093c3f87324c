/*
 * A TextInputEditText whose typeface comes from the font name in the TextViewWithFont styleable
 * via TypefaceCache, defaulting to the editTextStyle theme attribute.
 */
package com.main.gopuff.presentation.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.StyleableRes
import com.google.android.material.textfield.TextInputEditText
import app.alert.TypefaceCache
import com.main.gopuff.R.styleable as FontStyleables

class EditTextWithFont @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        @SuppressLint("SupportAnnotationUsage") @AttrRes @StyleableRes defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : TextInputEditText(context, attrs, defStyleAttr) {

    init {
        // Skipped in the layout editor preview, so there the default typeface stays and the font
        // attribute is not required.
        if (!isInEditMode) {
            val attributes = this.context.obtainStyledAttributes(attrs, FontStyleables.TextViewWithFont)
            // Outside preview, the first styleable attribute must be set, or !! throws during
            // inflation.
            typeface = TypefaceCache.getTypeface(this.context, attributes.getString(0)!!)
            attributes.recycle()
        }
    }
}
