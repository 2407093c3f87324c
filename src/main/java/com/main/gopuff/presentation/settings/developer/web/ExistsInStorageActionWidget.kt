/*
 * A debug card that sends a Storage ValueExists bridge message for the key typed in the field. The
 * text listener keeps the KeyPresenter's key current, and refresh copies the key and the expanded
 * state back from the presenter. Sending posts the Moshi JSON through window.WebCartAndroid, as a
 * Screen.COMMAND restore on the presenter's view.
 */
package com.main.gopuff.presentation.settings.developer.web

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.core.widget.doOnTextChanged
import app.bridge.BridgeAction
import app.bridge.StorageOperation
import app.debug.settings.KeyPresenter
import app.debug.settings.KeyView
import app.navigation.Screen
import app.shared.core.util.extensions.toJson
import com.main.gopuff.data.entity.trial.StorageEvent
import com.main.gopuff.databinding.LayoutExistsInStorageActionBinding
import java.util.UUID

/**
 * Card whose send button asks through the web cart bridge whether the typed key is in storage.
 */
class ExistsInStorageActionWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ActionWidget<KeyPresenter>(context, attrs, defStyleAttr), KeyView {

    private val binding = LayoutExistsInStorageActionBinding.inflate(LayoutInflater.from(context), this)

    init {
        // An empty field is stored as no key.
        binding.keyEditText.doOnTextChanged { text, _, _, _ -> presenter?.key = text?.toString()?.trim()?.ifEmpty { null } }
        binding.btnSendAction.setOnClickListener {
            val presenter = presenter ?: return@setOnClickListener
            val view = presenter.view ?: return@setOnClickListener
            // Each send gets a new random UUID, so two sends of the same key are separate
            // requests. The key may be null.
            view.restore(
                Screen.COMMAND,
                bundleOf(
                    " com.main.gopuff.presentation.common.constants.Constants.COMMAND_KEY" to """
                    var message = ${
                        StorageEvent(BridgeAction.Storage, StorageOperation.ValueExists, UUID.randomUUID().toString(), key = presenter.key)
                            .toJson(presenter.moshi)
                    }
                    window.WebCartAndroid.postMessage(JSON.stringify(message))
                """.trimIndent(),
                ),
            )
        }
        bindClickListeners()
    }

    override fun refresh() {
        // setText fires the text listener, which stores the trimmed key again.
        binding.keyEditText.setText(presenter?.key)
        val expanded = presenter?.expanded ?: false
        super.setExpanded(expanded)
        presenter?.expanded = expanded
    }

    /**
     * The clear view forgets the key and collapses the card.
     */
    override fun onActionClicked() {
        // The key and the collapsed state are written before refresh, which then empties the field
        // and collapses the card.
        presenter?.key = null
        presenter?.expanded = false
        refresh()
    }

    override fun setExpanded(expanded: Boolean) {
        super.setExpanded(expanded)
        presenter?.expanded = expanded
    }

    override fun getClearView() = binding.clear
    override fun getContentContainer() = binding.contentContainer
    override fun getStateIndicator() = binding.stateIndicator
    override fun getTitleContainer() = binding.titleContainer
}
