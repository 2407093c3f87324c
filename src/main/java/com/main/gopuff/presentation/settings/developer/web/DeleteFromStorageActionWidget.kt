/*
 * Builds a developer widget that sends a storage-delete command for comma-separated keys to the
 * web bridge. While the view is attached, typed text is parsed into the presenter's key list. That
 * list decides whether the send button is enabled and also fills the outgoing message. Sending
 * wraps a serialized StorageEvent in a script that calls window.WebCartAndroid.postMessage, then
 * hands the script to the presenter's view as a Screen.COMMAND bundle. Expanded state lives in the
 * presenter, so refresh can rebuild the view after it is recreated.
 */
package com.main.gopuff.presentation.settings.developer.web

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import app.bridge.BridgeAction
import app.bridge.StorageOperation
import app.mobile.client.databinding.DeleteFromStorageActionBinding
import app.navigation.Screen
import app.debug.settings.KeyListPresenter
import app.debug.settings.KeyListView
import app.shared.core.util.extensions.toJson
import com.main.gopuff.R
import com.main.gopuff.data.entity.trial.StorageEvent
import java.util.UUID

class DeleteFromStorageActionWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ActionWidget<KeyListPresenter>(context, attrs, defStyleAttr), KeyListView {

    private val binding: DeleteFromStorageActionBinding
    /**
     * Created in onAttachedToWindow and removed in onDetachedFromWindow, so each attach registers
     * one fresh watcher.
     */
    private lateinit var textWatcher: TextWatcher

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_delete_from_storage_action, this)
        binding = DeleteFromStorageActionBinding.bind(this)

        // Sends a script that posts a storage delete message for the entered keys to the web bridge
        binding.btnSendAction.setOnClickListener {
            // Both the presenter and its view must be present, or the click does nothing.
            val presenter = presenter ?: return@setOnClickListener
            val view = presenter.view ?: return@setOnClickListener
            val screen = Screen.COMMAND
            // Each click gets a new random UUID and reads the keys at click time, so the script
            // carries the most recently parsed entry.
            val data = bundleOf(
                " com.main.gopuff.presentation.common.constants.Constants.COMMAND_KEY" to """
                var message = ${
                    StorageEvent(
                        BridgeAction.Storage,
                        StorageOperation.ValueDelete,
                        uuid = UUID.randomUUID().toString(),
                        keys = presenter.keys,
                    ).toJson(presenter.moshi)
                }
                window.WebCartAndroid.postMessage(JSON.stringify(message))
            """.trimIndent(),
            )
            view.restore(
                screen,
                data,
            )
        }
        updateSendButtonEnabled()
        bindClickListeners()
    }

    override fun refresh() {
        // Reads the expanded flag back from the presenter, defaulting to collapsed when no
        // presenter is set, then applies it and writes it back.
        var expanded = presenter?.expanded ?: false

        super.setExpanded(expanded)
        presenter?.expanded = expanded

        // Rejoins the keys with the default ", " separator, so ["a","b"] shows as "a, b". While
        // the view is attached, this setText fires the watcher, which parses the text back into
        // the same list.
        binding.keysEditText.setText(presenter?.keys?.joinToString { it })
        updateSendButtonEnabled()
    }

    override fun onActionClicked() {
        // The header action wipes the presenter's stored state.
        presenter?.clearState()
    }

    override fun getContentContainer() = binding.contentContainer
    override fun getTitleContainer() = binding.titleContainer
    override fun getStateIndicator() = binding.stateIndicator
    override fun getClearView() = binding.clear

    override fun setExpanded(expanded: Boolean) {
        super.setExpanded(expanded)
        // Mirrors the flag into the presenter so a later refresh restores it.
        presenter?.expanded = expanded
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        textWatcher = object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty text leaves the previous keys untouched. Otherwise "a, b,,c" becomes ["a",
                // "b", "", "c"], because blank entries are trimmed but not dropped.
                if (s.isNullOrEmpty().not()) {
                    presenter?.keys = s!!.split(",").map { it.trim() }
                }
                updateSendButtonEnabled()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }
        binding.keysEditText.addTextChangedListener(textWatcher)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.keysEditText.removeTextChangedListener(textWatcher)
    }

    private fun updateSendButtonEnabled() {
        // Disabled when no presenter is attached; otherwise enabled only while the key list is
        // non-empty.
        binding.btnSendAction.isEnabled = presenter?.let { it.keys!!.isNotEmpty() } ?: false
    }
}
