/*
 * A debug card that sends a RequestGeolocation bridge message; the checkbox sets whether the
 * permission prompt is requested. The checkbox writes the PromptPresenter's prompt flag, and
 * showPrompt sets it from the presenter. Sending posts the Moshi JSON through
 * window.WebCartAndroid, as a Screen.COMMAND restore on the presenter's view.
 */
package com.main.gopuff.presentation.settings.developer.web

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import app.bridge.BridgeAction
import app.debug.settings.PromptPresenter
import app.debug.settings.PromptView
import app.navigation.Screen
import app.shared.core.util.extensions.toJson
import com.main.gopuff.data.entity.trial.RequestGeolocationEvent
import com.main.gopuff.databinding.LayoutGeolocationActionBinding

/**
 * Card whose send button asks for the device location through the web cart bridge, with or without
 * the permission prompt.
 */
class GeolocationActionWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ActionWidget<PromptPresenter>(context, attrs, defStyleAttr), PromptView {

    private val binding = LayoutGeolocationActionBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Every change of the box, by the user or by showPrompt, is written to the presenter.
        binding.promptCheckbox.setOnCheckedChangeListener { _, checked -> presenter?.prompt = checked }
        binding.btnSendAction.setOnClickListener {
            val presenter = presenter ?: return@setOnClickListener
            val view = presenter.view ?: return@setOnClickListener
            view.restore(
                Screen.COMMAND,
                bundleOf(
                    " com.main.gopuff.presentation.common.constants.Constants.COMMAND_KEY" to """
                    var message = ${
                        RequestGeolocationEvent(BridgeAction.RequestGeolocation, presenter.prompt, null)
                            .toJson(presenter.moshi)
                    }
                    window.WebCartAndroid.postMessage(JSON.stringify(message))
                """.trimIndent(),
                ),
            )
        }
        bindClickListeners()
    }

    /**
     * Without a presenter the card collapses; otherwise its stored state is applied and written
     * back.
     */
    override fun refresh() {
        val expanded = presenter?.expanded ?: false
        super.setExpanded(expanded)
        presenter?.expanded = expanded
    }

    override fun showPrompt(prompt: Boolean) {
        // Setting the box fires the change listener, which writes the same value back to the
        // presenter.
        binding.promptCheckbox.isChecked = prompt
    }

    override fun onActionClicked() {
        // The clear view asks the presenter to reset; showPrompt and refresh then show the result.
        presenter?.reset()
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
