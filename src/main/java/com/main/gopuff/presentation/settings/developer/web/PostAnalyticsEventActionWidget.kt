/*
 * A collapsible developer-settings widget that, on send, builds a JavaScript snippet defining a
 * logEvent helper and calling it with the event name and the int, string and double parameters
 * held by CustomEventPresenter. The helper uses window.AnalyticsWebInterface when present, then a
 * webkit messageHandlers.firebase handler, and otherwise logs to the console. The script is handed
 * to the presenter's view through restore with Screen.COMMAND. The presenter pushes display text
 * back through showEventName, and the expanded flag is kept in step between the base widget and
 * the presenter.
 */
package com.main.gopuff.presentation.settings.developer.web

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.main.gopuff.R
import com.main.gopuff.databinding.LayoutPostAnalyticsEventActionBinding
import app.navigation.Screen
import app.debug.settings.CustomEventPresenter
import app.debug.settings.CustomEventView

class PostAnalyticsEventActionWidget @JvmOverloads constructor(context: Context,
                                                               attrs: AttributeSet? = null,
                                                               defStyleAttr: Int = 0):
        ActionWidget<CustomEventPresenter>(context, attrs, defStyleAttr), CustomEventView {

    val binding: LayoutPostAnalyticsEventActionBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_post_analytics_event_action, this)
        binding = LayoutPostAnalyticsEventActionBinding.bind(this)

        // Presenter values are spliced directly into the final call. For example, eventName
        // purchase, paramInt 3, paramString x and paramDouble 1.5 give logEvent('purchase',
        // {int_param: 3, string_param: 'x', double_param: 1.5}). The Android branch passes params
        // as a JSON string, while the webkit branch passes the object itself. With no presenter,
        // the click does nothing.
        binding.btnSendAction.setOnClickListener {
            presenter?.let {
                it.view()?.restore(Screen.COMMAND, Bundle().apply {

                    putString(" com.main.gopuff.presentation.common.constants.Constants.COMMAND_KEY", """
                function logEvent(name, params) {
                ${'\u00A0'} if (!name) {
                ${'\u00A0'} ${'\u00A0'} return;
                ${'\u00A0'} }
                
                ${'\u00A0'} if (window.AnalyticsWebInterface) {
                ${'\u00A0'} ${'\u00A0'} // Call Android interface
                ${'\u00A0'} ${'\u00A0'} window.AnalyticsWebInterface.logEvent(name, JSON.stringify(params));
                ${'\u00A0'} } else if (window.webkit
                ${'\u00A0'} ${'\u00A0'} ${'\u00A0'} && window.webkit.messageHandlers
                ${'\u00A0'} ${'\u00A0'} ${'\u00A0'} && window.webkit.messageHandlers.firebase) {
                ${'\u00A0'} ${'\u00A0'} // Call iOS interface
                ${'\u00A0'} ${'\u00A0'} var message = {
                ${'\u00A0'} ${'\u00A0'} ${'\u00A0'} command: 'logEvent',
                ${'\u00A0'} ${'\u00A0'} ${'\u00A0'} name: name,
                ${'\u00A0'} ${'\u00A0'} ${'\u00A0'} parameters: params
                ${'\u00A0'} ${'\u00A0'} };
                ${'\u00A0'} ${'\u00A0'} window.webkit.messageHandlers.firebase.postMessage(message);
                ${'\u00A0'} } else {
                ${'\u00A0'} ${'\u00A0'} // No Android or iOS interface found
                ${'\u00A0'} ${'\u00A0'} console.log("No native APIs found.");
                ${'\u00A0'} }
                }
                
                logEvent('${it.eventName}', {int_param: ${it.paramInt}, string_param: '${it.paramString}', double_param: ${it.paramDouble}})
            """.trimIndent())
                })
            }
        }

        bindClickListeners()
    }

    /**
     * Only the expanded state is restored here, through super so the override is bypassed; a null
     * presenter collapses the widget, and the event fields are not rewritten.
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

    /**
     * Shows whatever string the presenter passes, in the eventProperties view.
     */
    override fun showEventName(eventParams: String) {
        binding.eventProperties.text = eventParams
    }
}
