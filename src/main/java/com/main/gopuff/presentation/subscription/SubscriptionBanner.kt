/*
 * Inflates the subscription banner layout into this FrameLayout. It fails fast if the fam_message
 * text view is missing.
 */
package com.main.gopuff.presentation.subscription

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout

import com.main.gopuff.R
import com.main.gopuff.presentation.common.widget.TextViewWithFont

class SubscriptionBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    init {
        // Inflated with attachToRoot false and then added explicitly, so the returned view is the
        // layout's own root, which the cast below relies on.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_subscription_banner, this, false)
        addView(view)
        // Throws a NullPointerException naming the missing ID if the layout lacks fam_message.
        view.findViewById<TextViewWithFont>(R.id.fam_message)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.fam_message)
            )
        // The inflated layout's root is expected to be a RelativeLayout
        view as RelativeLayout
    }
}
