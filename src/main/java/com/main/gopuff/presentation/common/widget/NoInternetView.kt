/*
 * An empty-state view inflated from layout_no_internet, with a title, a message and a reload
 * button. The setters change their labels, and a button click calls reloadListener.onReload.
 */
package com.main.gopuff.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import com.main.gopuff.R

class NoInternetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Read at click time, so it can be set after construction. When it is null, a click does
     * nothing.
     */
    var reloadListener: ReloadListener? = null

    private var title: TextView? = null
    private var text: TextView? = null
    private var reloadButton: Button? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        // Makes the view consume clicks itself, so taps on empty areas do not reach views beneath
        // it.
        isClickable = true
        LayoutInflater.from(context).inflate(R.layout.layout_no_internet, this, true)
        title = findViewById(R.id.text_empty_view_title)
        text = findViewById(R.id.text_empty_view)
        reloadButton = findViewById(R.id.button_reload)
        reloadButton?.setOnClickListener {
            reloadListener?.onReload()
        }
    }

    fun setButtonText(@StringRes textRes: Int) {
        // The setters depend on the layout containing these ids. A missing view leaves its field
        // null, and !! throws here.
        reloadButton!!.setText(textRes)
    }

    fun setButtonText(text: String?) {
        reloadButton!!.text = text
    }

    fun setText(@StringRes textRes: Int) {
        text!!.setText(textRes)
    }

    fun setText(text: String?) {
        this.text!!.text = text
    }

    fun setTitle(@StringRes titleRes: Int) {
        title!!.setText(titleRes)
    }

    fun setTitle(title: String?) {
        this.title!!.text = title
    }

    fun interface ReloadListener {
        fun onReload()
    }
}
