/*
 * A debug card that collects an image URL and a choice from a radio group, then sends a
 * DownloadImage bridge message. Radio edits and text edits write straight to the
 * DownloadImagePresenter. The send button builds a script that posts the Moshi JSON to
 * window.WebCartAndroid and passes it to the presenter's view as a Screen.COMMAND restore. The
 * presenter fills the radios through showEntries and the current values through updateEntry.
 */
package com.main.gopuff.presentation.settings.developer.web

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RadioButton
import androidx.core.os.bundleOf
import androidx.core.widget.doOnTextChanged
import app.bridge.BridgeAction
import app.debug.settings.DownloadImagePresenter
import app.debug.settings.KeyValueListView
import app.navigation.Screen
import app.shared.core.util.extensions.toJson
import com.main.gopuff.data.entity.trial.DownloadImageEvent
import com.main.gopuff.databinding.LayoutDownloadImageActionBinding

/**
 * Card whose send button asks for the image at the typed url through the web cart bridge, to be
 * downloaded or shared as the chosen action says.
 */
class DownloadImageActionWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ActionWidget<DownloadImagePresenter>(context, attrs, defStyleAttr), KeyValueListView {

    /**
     * Inflated into this widget, with the widget as parent.
     */
    private val binding = LayoutDownloadImageActionBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Kept so a checked radio id can be mapped back to its action.
     */
    private var entries: List<DownloadImagePresenter.Action> = emptyList()

    init {
        // When the check is cleared the id is -1; no action matches, so selectedAction becomes
        // null.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            presenter?.selectedAction = entries.firstOrNull { it.id == checkedId }
        }
        // An empty field is stored as no url.
        binding.imageUrl.doOnTextChanged { text, _, _, _ -> presenter?.imageUrl = text?.toString()?.ifEmpty { null } }
        // Nothing is sent without a presenter, a presenter view or a URL. With no action chosen,
        // share is sent as false.
        binding.btnSendAction.setOnClickListener {
            val presenter = presenter ?: return@setOnClickListener
            val view = presenter.view ?: return@setOnClickListener
            val url = presenter.imageUrl ?: return@setOnClickListener
            view.restore(
                Screen.COMMAND,
                bundleOf(
                    " com.main.gopuff.presentation.common.constants.Constants.COMMAND_KEY" to """
                    var message = ${
                        DownloadImageEvent(BridgeAction.DownloadImage, url, presenter.selectedAction?.share ?: false)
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
     * The radios are rebuilt each time, and each button's id is the action's id, so the listener
     * above can find the action.
     */
    override fun showEntries(actions: List<DownloadImagePresenter.Action>) {
        entries = actions
        binding.radioGroup.removeAllViews()
        actions.forEach { action ->
            binding.radioGroup.addView(RadioButton(context).apply {
                id = action.id
                text = action.title
            })
        }
    }

    override fun updateEntry(action: DownloadImagePresenter.Action?, value: String?) {
        // A null action clears the check, so the listener also sets selectedAction to null.
        if (action != null) binding.radioGroup.check(action.id) else binding.radioGroup.clearCheck()
        // setText fires the text listener, so the presenter's imageUrl is set again; empty text
        // becomes null.
        binding.imageUrl.setText(value)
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

    override fun onActionClicked() {
        // The clear view asks the presenter to reset; updateEntry and refresh then show the
        // result.
        presenter?.reset()
    }

    /**
     * Every expand or collapse is written to the presenter, so refresh can restore it later.
     */
    override fun setExpanded(expanded: Boolean) {
        super.setExpanded(expanded)
        presenter?.expanded = expanded
    }

    override fun getClearView() = binding.clear
    override fun getContentContainer() = binding.contentContainer
    override fun getStateIndicator() = binding.stateIndicator
    override fun getTitleContainer() = binding.titleContainer
}
