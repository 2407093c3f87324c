/*
 * Builds a developer widget that applies or resets a "do not sell data" privacy choice for the web
 * layer. The apply button serializes a CcpaEvent with the presenter's moshi and wraps it in a
 * script that posts to window.WebCartAndroid. It then passes that script to the presenter's view
 * as a Screen.COMMAND bundle. The reset button records a RemoveSellingDataEdit event through the
 * presenter's event manager. Expanded state is kept in the presenter so refresh can restore it.
 */
package com.main.gopuff.presentation.settings.developer.web

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import app.bridge.BridgeAction
import app.bridge.PrivacyAction
import app.mobile.client.databinding.DisableSellingUserDataActionBinding
import app.analytics.event.RemoveSellingDataEdit
import app.navigation.Screen
import app.debug.settings.AppsFlyerPresenter
import app.debug.settings.AppsFlyerView
import app.shared.core.util.extensions.toJson
import app.shared.core.util.extensions.trackEvent
import com.main.gopuff.R
import com.main.gopuff.data.entity.trial.CcpaEvent

class DisableSellingUserDataActionWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ActionWidget<AppsFlyerPresenter>(context, attrs, defStyleAttr), AppsFlyerView {

    private val binding: DisableSellingUserDataActionBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_disable_selling_user_data_action, this)
        binding = DisableSellingUserDataActionBinding.bind(this)

        // Sends a script that posts a "do not sell data" message to the web bridge
        binding.btnApplyAction.setOnClickListener {
            // Without a presenter the click is ignored, and a missing view skips the send through
            // the safe call.
            val presenter = presenter ?: return@setOnClickListener
            presenter.view?.restore(
                Screen.COMMAND,
                bundleOf(
                    " com.main.gopuff.presentation.common.constants.Constants.COMMAND_KEY" to """
                    var message = ${
                        CcpaEvent(
                            BridgeAction.Ccpa,
                            PrivacyAction.DoNotSellData,
                        ).toJson(presenter.moshi)
                    }
                    window.WebCartAndroid.postMessage(JSON.stringify(message))
                """.trimIndent(),
                ),
            )
        }
        binding.btnReset.setOnClickListener {
            // A null presenter, event manager or preferences object skips tracking without any
            // error.
            presenter?.eventManager?.sharedPreferences?.trackEvent(RemoveSellingDataEdit.INSTANCE)
        }
        bindClickListeners()
    }

    override fun refresh() {
        // Restores the expanded flag from the presenter, falling back to collapsed when none is
        // set.
        val expanded = presenter?.expanded ?: false
        super.setExpanded(expanded)

        presenter?.expanded = expanded
    }

    override fun onActionClicked() {
        // The header action collapses the widget through the presenter instead of clearing any
        // state.
        presenter?.collapse()
    }

    override fun setExpanded(expanded: Boolean) {
        super.setExpanded(expanded)
        // Keeps the presenter's flag in step so refresh reapplies it.
        presenter?.expanded = expanded
    }

    override fun getContentContainer() = binding.contentContainer

    override fun getTitleContainer() = binding.titleContainer

    override fun getStateIndicator() = binding.stateIndicator

    override fun getClearView() = binding.clear
}
