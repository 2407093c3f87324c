/*
 * Lets a developer enter and apply a replacement URL. The widget inflates its own layout, forwards
 * clicks and text edits to helper listeners, and acts as the view for the URL presenter. The
 * presenter is attached when the widget joins a window, so it must be assigned before then.
 * Confirmation requests go to a callback supplied by the host.
 */
package com.main.gopuff.presentation.settings.developer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import app.core.ui.databinding.LayourUrlSettingBinding
import app.flow.EldenixUrlSettingsPresenter
import app.flow.EldenixUrlTextWatcher
import app.flow.UrlSettingsView

import com.main.gopuff.R

import unnamed.EldenixSettingsClickListener

internal class EldenixUrlSettingsWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr: Int=0, defStyleRes: Int=0) : LinearLayout(context, attrs, defStyleAttr, defStyleRes),
        UrlSettingsView {

    @JvmField val binding: LayourUrlSettingBinding

    /**
     * Set by the host and given the action to run after confirmation. While it is null,
     * showConfirmDialog drops the action without running it.
     */
    var showRestartAlertAndInvokeActionListener: (((() -> Unit) -> Unit))? = null

    @JvmField var presenter: EldenixUrlSettingsPresenter? = null

    override fun getViewContext(): Context = context

    override fun showUrlError() {
        binding.eldenixUrlErrorMessage.visibility = VISIBLE
    }

    override fun showConfirmDialog(action:  (() -> Unit)){
        showRestartAlertAndInvokeActionListener?.invoke(action)
    }

    override fun setProgressVisible(isShow: Boolean) {

    }

    override fun handleEvent(params: app.attribution2.AttributionParams) {}

    override fun showDialog(title: String, message: String) {}

    override fun showTitle(errorMessage: String) {

    }

    override fun setupView() {
        // Prefills the scheme and places the cursor after it so typing continues the URL.
        binding.eldenixUrlEt.setText("https://")
        binding.eldenixUrlEt.setSelection(binding.eldenixUrlEt.text!!.length)
        binding.eldenixUrl.text = presenter?.title
        binding.tvCurrentEldenixUrl.text = context.getString(R.string.developer_settings_current_eldenix_url, presenter?.defaultUrl)
        // The environment line is shown only when the presenter has a storage key; otherwise it
        // keeps its layout visibility.
        presenter?.storageKey?.let {
            binding.tvEnvironment.visibility = VISIBLE
            binding.tvEnvironment.text = context.getString(R.string.developer_settings_environment, it)
        }
    }

    override fun onNotAuthorized() {

    }

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layour_url_setting, this)
        // Binding happens after inflating into this, so it finds the child views now owned by the
        // widget.
        binding = LayourUrlSettingBinding.bind(this)
        orientation = VERTICAL
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Both buttons use the same listener class, told apart by the number passed first.
        binding.btnApplyEldenixUrl.setOnClickListener(EldenixSettingsClickListener(0, this))
        binding.btnResetEldenixUrl.setOnClickListener(EldenixSettingsClickListener(1, this))
        binding.eldenixUrlEt.addTextChangedListener(EldenixUrlTextWatcher(this))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter?.attachView(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter?.detach()
    }
}
