/*
 * Shows a debug card that asks the web cart for its available social sharing methods. The send
 * button builds a request event, serializes it with the presenter's Moshi instance and wraps it in
 * a script that posts the message. The script goes in a Bundle to restore on the presenter's view
 * with the command screen. The expanded state is mirrored into the presenter so that refresh can
 * restore it.
 */
package com.main.gopuff.presentation.settings.developer.web

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.bridge.BridgeAction
import app.bridge.NativeCapability
import app.common.core.databinding.LayoutAvailableSharingMethodsActionBinding
import app.navigation.Screen
import app.debug.settings.ExpandableCardPresenter
import app.debug.settings.ExpandableCardView
import app.res.dimen.JsonUtils
import com.main.gopuff.R
import com.main.gopuff.data.entity.trial.RequestEvent

class AvailableSharingMethodsActionWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ActionWidget<ExpandableCardPresenter>(context, attrs, defStyleAttr), ExpandableCardView {

    /**
     * Assigned in init before bindClickListeners runs, because the overridden view getters below
     * read it.
     */
    private lateinit var binding: LayoutAvailableSharingMethodsActionBinding

    init {
        // Inflating with this as the root places the layout's views directly inside the
        // LinearLayout.
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_available_sharing_methods_action, this)
        binding = LayoutAvailableSharingMethodsActionBinding.bind(view).apply {
            btnSendAction.setOnClickListener {
                // The tap does nothing unless a presenter is bound and it currently holds a view.
                val p = presenter ?: return@setOnClickListener
                val view = p.getView() ?: return@setOnClickListener
                // A request for sharing methods carries no payload, so both trailing fields are
                // null.
                val requestEvent = RequestEvent(
                    BridgeAction.Request,
                    NativeCapability.SocialSharingMethods,
                    null,
                    null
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
        // Called only after binding is set, so the getters return the inflated views.
        bindClickListeners()
    }

    /**
     * The clear view only collapses this card through the presenter, because the card holds no
     * other state.
     */
    override fun onActionClicked() {
        presenter?.collapse()
    }

    override fun refresh() {
        // Falls back to collapsed when no presenter is bound. The views are updated through the
        // base method, then the same value is written back to the presenter.
        val expanded = presenter?.expanded ?: false
        super.setExpanded(expanded)
        presenter?.expanded = expanded
    }

    /**
     * Every toggle also records the state in the presenter so the next refresh shows it again.
     */
    override fun setExpanded(expanded: Boolean) {
        super.setExpanded(expanded)
        presenter?.expanded = expanded
    }

    override fun getClearView(): View = binding.clear
    override fun getContentContainer(): View = binding.contentContainer
    override fun getStateIndicator(): View = binding.stateIndicator
    override fun getTitleContainer(): View = binding.titleContainer
}
