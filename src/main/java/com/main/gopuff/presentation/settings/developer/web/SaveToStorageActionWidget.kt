/*
 * A developer-settings widget where the user edits rows of key/value pairs and sends them to a web
 * page as a storage value-set command. The presenter owns the list of KeyValueModel rows. Adding
 * or removing a row gives the presenter a new list and then asks it to refresh. Typing instead
 * changes the model objects in place. The send button stays enabled only while the presenter
 * reports at least one non-empty model. The expanded state is copied onto the presenter so that
 * refresh can apply it again.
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
import com.main.gopuff.data.entity.trial.StorageEvent
import app.bridge.StorageOperation
import com.main.gopuff.databinding.LayoutKeyValueRowBinding
import com.main.gopuff.databinding.LayoutSaveToStorageActionBinding
import app.navigation.Screen
import app.debug.settings.StorageKeyValueView
import com.main.gopuff.presentation.settings.developer.web.SaveToStorageActionPresenter.KeyValueModel
import app.shared.core.util.extensions.toJson
import com.main.gopuff.util.trimmed
import java.util.UUID

class SaveToStorageActionWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ActionWidget<SaveToStorageActionPresenter>(context, attrs, defStyleAttr), StorageKeyValueView {

    lateinit var binding: LayoutSaveToStorageActionBinding

    init {
        // Inflating with this as the parent attaches the layout straight to the widget.
        binding = LayoutSaveToStorageActionBinding.inflate(LayoutInflater.from(context), this)
        binding.btnSendAction.setOnClickListener(View.OnClickListener {
            // This uses as rather than as?, so a non-null view must implement StorageKeyValueView.
            // It returns early only when there is no presenter or its view is null.
            val storageView = presenter?.view as StorageKeyValueView? ?: return@OnClickListener

            // Builds a script that sets message to a serialized StorageEvent with a fresh random
            // UUID and posts it as a JSON string through an object on window. Only non-empty
            // models are sent, and toMap keeps the last value for a key, so rows a=1 and a=2 send
            // only a=2.
            storageView.restore(Screen.COMMAND, Bundle().apply {
                putString(
                    " com.main.gopuff.presentation.common.constants.Constants.COMMAND_KEY",
                    """
                var message = ${StorageEvent(
                        BridgeAction.Storage,
                        StorageOperation.ValueSet,
                        UUID.randomUUID().toString(),
                        presenter!!.filterNonEmptyModels()
                            .map { viewModel -> viewModel.key!! to viewModel.value }
                            .toMap()).toJson(presenter!!.moshi)}
                window.WebCartAndroid.postMessage(JSON.stringify(message))
            """.trimIndent()
                )
            })
        })
        binding.btnAddKeyValueRow.setOnClickListener {
            // Appends a blank, deletable row to a new list instead of changing the presenter's
            // list.
            presenter?.setKeyValueModels(presenter!!.getKeyValueModels2()!!.plus(
                    KeyValueModel(canDeleteCurrent = true))
            )
            presenter?.refreshView()
        }

        bindClickListeners()
    }

    /**
     * Calls super directly, so the override's write-back does not run twice. A missing presenter
     * counts as collapsed.
     */
    override fun refresh() {
        val isExpanded = presenter?.expanded ?: false
        super.setExpanded(isExpanded)
        presenter?.expanded = isExpanded
    }

    /**
     * Clicking the action only resets the presenter state; sending happens through btnSendAction.
     */
    override fun onActionClicked() {
        presenter?.resetState()
    }

    override fun setExpanded(expanded: Boolean) {
        super.setExpanded(expanded)
        presenter?.expanded = expanded
    }

    fun updateSendButton() {
        // Runs after each key or value edit and after the rows are rebuilt.
        binding.btnSendAction.isEnabled = presenter != null && presenter!!.filterNonEmptyModels().isNotEmpty()
    }

    override fun showStorageItems(models: List<KeyValueModel>) {
        // Rebuilds every row from scratch. Old rows that were attached fire their detach
        // listeners, which unhook their watchers.
        binding.keyValueRowsContainer.removeAllViews()
        for (item in models) {
            val keyValueRowBinding = LayoutKeyValueRowBinding.inflate(
                LayoutInflater.from(context),
                null,
                false
            )
            // INVISIBLE keeps the button's space, so rows that can't be deleted keep the same
            // layout.
            keyValueRowBinding.removeRowButton.visibility = if (item.canDeleteCurrent) View.VISIBLE else View.INVISIBLE
            keyValueRowBinding.removeRowButton.setOnClickListener {
                // Removes the first model equal to this item from a new copy of the list, then
                // refreshes.
                presenter?.setKeyValueModels(presenter!!.getKeyValueModels2()!! - item)
                presenter?.refreshView()
            }

            // The text is set before the watcher is added, so filling the field does not write
            // back into the model.
            keyValueRowBinding.keyEditText.setText(item.key)
            val keyEditTextWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Writes into the shared model object, so the presenter sees the edit without
                    // getting a new list.
                    item.key = s.trimmed()
                    updateSendButton()
                }

                override fun afterTextChanged(s: Editable?) {}
            }
            keyValueRowBinding.keyEditText.addTextChangedListener(keyEditTextWatcher)
            keyValueRowBinding.valueEditText.setText(item.value)

            val valueEditTextWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    item.value = s.trimmed()
                    updateSendButton()
                }

                override fun afterTextChanged(s: Editable?) {}
            }
            keyValueRowBinding.valueEditText.addTextChangedListener(valueEditTextWatcher)

            // Once the row leaves the window, both watchers and this listener are removed, so
            // replaced rows stop writing to their models.
            keyValueRowBinding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}
                override fun onViewDetachedFromWindow(v: View) {
                    keyValueRowBinding.keyEditText.removeTextChangedListener(keyEditTextWatcher)
                    keyValueRowBinding.valueEditText.removeTextChangedListener(valueEditTextWatcher)
                    keyValueRowBinding.root.removeOnAttachStateChangeListener(this)
                }
            })
            binding.keyValueRowsContainer.addView(keyValueRowBinding.root)
        }
        // Also covers an empty model list, where no watcher would ever fire.
        updateSendButton()
    }

    override fun onDetachedFromWindow() {
        // Hands the presenter a new ArrayList holding the same models before the view detaches.
        presenter?.setKeyValueModels(ArrayList(presenter!!.getKeyValueModels2()!!))
        super.onDetachedFromWindow()
    }

    /**
     * These four getters supply the bound views that the ActionWidget base class asks for.
     */
    override fun getClearView(): View = binding.clear
    override fun getContentContainer(): View = binding.contentContainer
    override fun getStateIndicator(): View = binding.stateIndicator
    override fun getTitleContainer(): View = binding.titleContainer
}
