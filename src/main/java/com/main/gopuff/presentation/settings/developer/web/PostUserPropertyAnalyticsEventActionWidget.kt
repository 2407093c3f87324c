/*
 * A collapsible developer-settings widget that sets an analytics user property from inside the web
 * page. On send, it builds a JavaScript setUserProperty helper and calls it with the name and
 * value held by UserPropertyPresenter. The value field writes every edit straight into the
 * presenter, and showUserProperty fills the name label and value field from the presenter's data.
 * The finished script goes to the presenter's view via restore with Screen.COMMAND, and the
 * expanded flag is mirrored between the base widget and the presenter.
 */
package com.main.gopuff.presentation.settings.developer.web

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.main.gopuff.R
import com.main.gopuff.databinding.LayoutPostUserPropertyAnalyticsEventActionBinding
import app.navigation.Screen
import app.debug.settings.UserPropertyPresenter
import app.debug.settings.UserPropertyView

class PostUserPropertyAnalyticsEventActionWidget @JvmOverloads constructor(context: Context,
                                                                           attrs: AttributeSet? = null,
                                                                           defStyleAttr: Int = 0) :
    ActionWidget<UserPropertyPresenter>(context, attrs, defStyleAttr), UserPropertyView {

    val binding: LayoutPostUserPropertyAnalyticsEventActionBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_post_user_property_analytics_event_action, this)
        binding = LayoutPostUserPropertyAnalyticsEventActionBinding.bind(this)

        // Name and value are placed inside double quotes in the generated call; for example, tier
        // and gold give setUserProperty("tier", "gold"). The helper returns early if either is
        // empty. Otherwise it tries the Android interface, then the webkit firebase handler, and
        // falls back to a console log. With no presenter, the click does nothing.
        binding.btnSendAction.setOnClickListener {
            presenter?.let {
                it.view()?.restore(Screen.COMMAND, Bundle().apply {

                    putString(" com.main.gopuff.presentation.common.constants.Constants.COMMAND_KEY", """
                function setUserProperty(name, value) {
                  if (!name || !value) {
                    return;
                  }
                
                  if (window.AnalyticsWebInterface) {
                    // Call Android interface
                    window.AnalyticsWebInterface.setUserProperty(name, value);
                  } else if (window.webkit
                      && window.webkit.messageHandlers
                      && window.webkit.messageHandlers.firebase) {
                    // Call iOS interface
                    var message = {
                      command: 'setUserProperty',
                      name: name,
                      value: value
                   };
                    window.webkit.messageHandlers.firebase.postMessage(message);
                  } else {
                    // No Android or iOS interface found
                    console.log("No native APIs found.");
                  }
                }
                
                setUserProperty("${it.userPropertyName}", "${it.userPropertyValue}")
            """.trimIndent())
                })
            }
        }

        // Attached once in init and never removed. Every change, including clearing the field to
        // empty, overwrites the presenter's userPropertyValue right away, so the send button
        // always uses the latest text.
        binding.userPropertyValue.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter?.let {
                    it.userPropertyValue = s.toString()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        bindClickListeners()
    }

    /**
     * Restores only the expanded state, through super to bypass the override; a null presenter
     * collapses the widget, and the name and value fields are left as they are.
     */
    override fun refresh() {
        val isExpanded = presenter?.isExpanded ?: false
        super.setExpanded(isExpanded)

        presenter?.isExpanded = isExpanded

    }

    /**
     * Delegates to the presenter's reset and does nothing without a presenter.
     */
    override fun onActionClicked() {
        presenter?.reset()
    }

    /**
     * Stores the new state in the presenter so that a later refresh restores it.
     */
    override fun setExpanded(expanded: Boolean) {
        super.setExpanded(expanded)
        presenter?.isExpanded = expanded
    }

    /**
     * The setText call fires the value watcher set up in init, so the presenter's
     * userPropertyValue is rewritten with the same string it just supplied.
     */
    override fun showUserProperty(userName: String, userPropertyValue: String) {
        binding.userProperty.text = userName
        binding.userPropertyValue.setText(userPropertyValue)
    }

    /**
     * Supplies views from this layout to the base ActionWidget.
     */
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
}
