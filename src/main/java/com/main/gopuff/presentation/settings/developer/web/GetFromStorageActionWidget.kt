/*
 * A collapsible developer-settings widget that lets the user type a comma-separated list of
 * storage keys and, on send, builds a JavaScript snippet that posts a storage value-get message
 * through window.WebCartAndroid. The keys live in the ExpandableKeyListPresenter. The text watcher
 * attached in onAttachedToWindow writes them there, refresh copies them back into the field, and
 * updateSendButton enables sending only while the presenter holds at least one key. The expanded
 * flag is mirrored between the base ActionWidget and the presenter so that refresh can restore it.
 */
package com.main.gopuff.presentation.settings.developer.web

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.res.dimen.JsonUtils
import com.main.gopuff.R
import com.main.gopuff.data.entity.trial.StorageEvent
import com.main.gopuff.databinding.LayoutGetFromStorageActionBinding
import app.bridge.BridgeAction
import app.bridge.StorageOperation
import app.navigation.Screen
import app.debug.settings.ExpandableKeyListPresenter
import app.debug.settings.ExpandableKeyListView
import java.util.UUID

/**
 * @see LayoutGetFromStorageActionBinding
 */
class GetFromStorageActionWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    ActionWidget<ExpandableKeyListPresenter>(context, attrs, defStyleAttr), ExpandableKeyListView {

    /**
     * Assigned in init right after inflating into this view, so every other method can use it once
     * construction finishes.
     */
    val binding: LayoutGetFromStorageActionBinding

    /**
     * Created anew on each attach and removed on detach; reading it before the first
     * onAttachedToWindow throws, because it is lateinit.
     */
    lateinit var textWatcher: TextWatcher

    init {
          LayoutInflater.from(context).inflate(R.layout.layout_get_from_storage_action, this)
          binding = LayoutGetFromStorageActionBinding.bind(this)

          // Each click serializes a StorageEvent with JsonUtils and the presenter's moshi, with a
          // fresh random UUID. The JSON is embedded as a JS variable, and the script passes it
          // through JSON.stringify before calling postMessage. The script reaches the presenter's
          // view via restore with Screen.COMMAND. With no presenter, the click does nothing.
          binding.btnSendAction.setOnClickListener {
              presenter?.let {
                  it.view()?.restore(Screen.COMMAND, Bundle().apply {
                      putString(" com.main.gopuff.presentation.common.constants.Constants.COMMAND_KEY", """
                var message = ${JsonUtils.toJson(StorageEvent(message = BridgeAction.Storage,
                      eventType = StorageOperation.ValueGet,
                      uuid = UUID.randomUUID()
                          .toString(),
                      keys = it.keys),
                      it.moshi)}
                window.WebCartAndroid.postMessage(JSON.stringify(message))
            """.trimIndent())
                  })
              }
          }

          // With no presenter set yet, this leaves the send button disabled.
          updateSendButton()

          bindClickListeners()
    }

    override fun onActionClicked() {
        presenter?.reset()
    }

    /**
     * Re-applies the presenter's flag through super, bypassing this class's override, and a null
     * presenter collapses the widget. Writing keys back with the default ", " separator
     * round-trips through the watcher: ["a","b"] becomes "a, b", which splits and trims back to
     * ["a","b"].
     */
    override fun refresh() {
        val isExpanded = presenter?.isExpanded ?: false
        super.setExpanded(isExpanded)

        presenter?.isExpanded = isExpanded

        binding.keysEditText.setText(presenter?.keys
          ?.joinToString(transform = { it }))

        updateSendButton()
    }

    override fun setExpanded(expanded: Boolean) {
        super.setExpanded(expanded)
        presenter?.isExpanded = expanded
    }

    fun updateSendButton() {
        // False when no presenter is set; throws if the presenter's keys are null.
        binding.btnSendAction.isEnabled = presenter?.let { it.keys!!.isNotEmpty() } ?: false
    }

    override fun clearView(): View {
        return binding.clear
    }

    override fun contentContainer(): View {
        return binding.contentContainer
    }

    override fun stateIndicator(): View {
        return binding.stateIndicator
    }

    override fun titleContainer(): View {
        return binding.titleContainer
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        textWatcher = object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Example: "foo, bar ,baz" becomes [foo, bar, baz]. Empty text leaves the presenter's
            // previous keys unchanged, but the button state is still recomputed.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    if (!it.isEmpty()) {
                        presenter?.let {
                            it.keys = s.toString().split(",").toList()
                            .map { it.trim() }
                        }
                    }
                }

                updateSendButton()
            }

            override fun afterTextChanged(s: Editable?) {}

        }.apply {
            binding.keysEditText.addTextChangedListener(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()


        // Removing the same instance that was added on attach keeps watchers from piling up when
        // the view is re-attached.
        binding.keysEditText.removeTextChangedListener(textWatcher)
    }
}
