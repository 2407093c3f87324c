/*
 * Shows a debug card that sends text to the web cart for copying to the clipboard. A text watcher
 * copies each edit into the presenter and updates the copy button, which is enabled only while the
 * presenter holds non-empty text. The copy button serializes a request event carrying that text
 * and passes the posting script to restore on the presenter's view with the command screen.
 * Watchers are registered while the view is attached to the window. Refresh pushes the presenter's
 * text and expanded state back into the views.
 */
package com.main.gopuff.presentation.settings.developer.web

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.bridge.BridgeAction
import app.bridge.NativeCapability
import app.common.core.databinding.LayoutCopyToClipboardActionBinding
import app.navigation.Screen
import app.debug.settings.TextExpandablePresenter
import app.debug.settings.TextExpandableView
import app.res.dimen.JsonUtils
import com.main.gopuff.R
import com.main.gopuff.data.entity.trial.RequestEvent
import com.main.gopuff.presentation.common.widget.EditTextWithFont

class CopyToClipboardActionWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ActionWidget<TextExpandablePresenter>(context, attrs, defStyleAttr), TextExpandableView {

    private val binding: LayoutCopyToClipboardActionBinding
    /**
     * Holds pairs of edit field and watcher, so attach and detach add and remove exactly the same
     * instances.
     */
    private lateinit var textWatchers: List<Pair<EditTextWithFont, CallbackTextWatcher>>

    /**
     * Declared inner so each edit can call updateCopyButtonState on the owning widget.
     */
    inner class CallbackTextWatcher(private val callback: (String?) -> Unit) : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { /*no-op*/
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // Empty input is stored as null, so clearing the field leaves the presenter's text
            // null and the button disabled.
            callback.invoke(if (p0.isNullOrEmpty()) null else p0.toString())
            updateCopyButtonState()
        }

        override fun afterTextChanged(p0: Editable?) { /*no-op*/
        }
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_copy_to_clipboard_action, this)
        binding = LayoutCopyToClipboardActionBinding.bind(view).apply {

            textWatchers = listOf(
                text to CallbackTextWatcher { text -> presenter?.text = text }
            )

            btnCopyAction.setOnClickListener {
                val p = presenter ?: return@setOnClickListener
                val view = p.getView() ?: return@setOnClickListener
                val requestEvent = RequestEvent(
                    BridgeAction.Request,
                    NativeCapability.CopyToClipboard,
                    null,
                    p.text!!
                )
                val jsonObj = JsonUtils.toJson(requestEvent, p.moshi)
                // Script that posts the request event to the web cart bridge
                val command = """
                var message = $jsonObj
                window.WebCartAndroid.postMessage(JSON.stringify(message))
            """.trimIndent()

                val args = Bundle().apply {
                    putString(" com.main.gopuff.presentation.common.constants.Constants.COMMAND_KEY", command)
                }
                view.restore(Screen.COMMAND, args)
            }
        }
        bindClickListeners()
    }

    /**
     * The clear view resets the presenter's state instead of collapsing the card.
     */
    override fun onActionClicked() {
        presenter?.clearState()
    }

    override fun refresh() {
        // If the watcher is registered, setting the text triggers it, which writes the same value
        // back to the presenter.
        binding.text.setText(presenter?.text)
        val expanded = presenter?.expanded ?: false
        super.setExpanded(expanded)
        presenter?.expanded = expanded
        updateCopyButtonState()
    }

    override fun setExpanded(expanded: Boolean) {
        super.setExpanded(expanded)
        presenter?.expanded = expanded
    }

    fun updateCopyButtonState() {
        // A missing presenter counts as empty text, so the button stays disabled.
        binding.btnCopyAction.isEnabled = !presenter?.text.isNullOrEmpty()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Watchers are added after super has attached the presenter, so their first callbacks can
        // reach it.
        textWatchers.forEach { (text, textWatcher) -> text.addTextChangedListener(textWatcher) }
    }

    override fun onDetachedFromWindow() {
        // Watchers are removed before super detaches the presenter. Because they are removed on
        // every detach, attaching again never registers a watcher twice.
        textWatchers.forEach { (text, textWatcher) -> text.removeTextChangedListener(textWatcher) }
        super.onDetachedFromWindow()
    }

    override fun getClearView(): View = binding.clear
    override fun getContentContainer(): View = binding.contentContainer
    override fun getStateIndicator(): View = binding.stateIndicator
    override fun getTitleContainer(): View = binding.titleContainer
}
