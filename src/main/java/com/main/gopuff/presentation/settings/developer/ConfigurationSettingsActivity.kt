/*
 * Developer screen that lets each configuration item be overridden locally with one of two
 * options, or left at its remote default. onCreate injects the presenter, sets up the toolbar and
 * attaches itself as the view, and the presenter is expected to answer through showConfigItems,
 * which builds one collapsible row and a divider per item. Picking a radio button writes the
 * chosen ViewMode straight into the presenter's shared configItems map and refreshes that row's
 * label. Apply and Reset both go through a restart dialog that runs the given action, then
 * relaunches TabsActivity and exits the process.
 */
package com.main.gopuff.presentation.settings.developer

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import app.flow.ApplyConfigOverridesAction
import app.flow.ConfigItem
import app.flow.ConfigurationSettingsPresenter
import app.flow.ConfigurationSettingsView
import app.flow.FlowScreen
import app.flow.ResetConfigOverridesAction
import app.navigation.ViewMode
import app.ui.binding.ActivityConfigSettingsBinding
import app.ui.binding.ConfigCheckboxBinding
import com.main.gopuff.GoPuffApplication
import com.main.gopuff.R
import com.main.gopuff.presentation.common.activities.BaseActivity
import com.main.gopuff.presentation.common.activities.TabsActivity
import app.res.dimen.JsonUtils
import javax.inject.Inject

class ConfigurationSettingsActivity :
    BaseActivity(),
    RadioGroup.OnCheckedChangeListener,
    ConfigurationSettingsView {
    @Inject
    lateinit var presenter: ConfigurationSettingsPresenter

    /**
     * Assigned only in createContentView; onCreate reads it only after super.onCreate has
     * returned.
     */
    lateinit var binding: ActivityConfigSettingsBinding

    @SuppressLint("SetTextI18n")
    override fun showConfigItems(configItems: List<ConfigItem>) {
        // Clearing first means a repeated call replaces the rows rather than adding a second set.
        binding.container.removeAllViews()
        configItems.forEach { configItem ->
            // one row per config item, followed by a divider
            val view = LayoutInflater.from(this).inflate(R.layout.layout_config_checkbox, binding.container, false)
            // The row is inflated with attachToRoot false, so it has to be added to the container
            // here by hand.
            binding.container.addView(view)

            val viewBinding = ConfigCheckboxBinding.bind(view)
            viewBinding.tvConfigName.text = configItem.name
            // Shows the local override if there is one, else the remote type; for example, a null
            // local value with remote Web shows "(Web)".
            viewBinding.tvCurrentConfigValue.text = "(${configItem.localConfigType ?: configItem.remoteConfigType})"

            // onCheckedChanged reads this FlowScreen tag back to find the item in the presenter's
            // map, and the option tags below are read back as the chosen ViewMode.
            viewBinding.radioGroup.tag = configItem.type
            viewBinding.rbOption1.text = viewBinding.radioGroup.resources.getString(R.string.label_config_type, configItem.option1)
            viewBinding.rbOption2.text = viewBinding.radioGroup.resources.getString(R.string.label_config_type, configItem.option2)
            viewBinding.rbOption1.tag = configItem.option1
            viewBinding.rbOption2.tag = configItem.option2
            // The default button carries no tag, so checking it later yields a null override.
            viewBinding.radioGroup.check(
                when (configItem.localConfigType) {
                    // Native and On map to the first option, Web and Off to
                    // the second. A null or any other value selects the default button.
                    ViewMode.Native -> R.id.rb_option_1
                    ViewMode.Web -> R.id.rb_option_2
                    ViewMode.On -> R.id.rb_option_1
                    ViewMode.Off -> R.id.rb_option_2
                    else -> R.id.rb_type_default
                },
            )
            // Set only after the initial check, so restoring the saved selection does not write
            // back through onCheckedChanged.
            viewBinding.radioGroup.setOnCheckedChangeListener(this)
            // Rows start collapsed; TitleToggleClickListener shows the options.
            viewBinding.radioGroup.visibility = View.GONE
            viewBinding.rbTypeDefault.text = getString(R.string.label_default_configuration, configItem.remoteConfigType.name)

            viewBinding.titleContainer.setOnClickListener(TitleToggleClickListener(viewBinding))

            //add separator
            val separator = View(this)
            // Full-width divider whose height is the default_button_border dimension.
            val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, separator.resources.getDimensionPixelSize(R.dimen.default_button_border))
            separator.layoutParams = lp
            separator.setBackgroundResource(R.color.grey_divider)
            binding.container.addView(separator)
        }
    }

    /**
     * Show alert and wait to confirm app restart
     */
    fun showRestartDialog(onConfirm: () -> Unit) {
        // On confirm, onConfirm runs first, then TabsActivity is started in a fresh cleared task,
        // this activity finishes and the process exits with status 0. Cancel only dismisses.
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.developer_settings_restart_alert_message))
        builder.setPositiveButton(getString(R.string.developer_settings_btn_restart)) { dialog, which ->
            onConfirm()

            with(this) {
                with(Intent(this, TabsActivity::class.java)) {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(this)
                    finish()
                    // Ends the process at once, so the relaunched screen starts in a new process
                    // rather than in the current one.
                    Runtime.getRuntime().exit(0)
                }
            }
        }
        builder.setNegativeButton(
            getString(R.string.btn_cancel),
            DismissDialogListener,
        )
        builder.show()
    }

    @SuppressLint("SetTextI18n")
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // The group tag is the item's FlowScreen set in showConfigItems. The safe cast turns the
        // default button's missing tag into null, which clears the override.
        val configType = group.tag as FlowScreen
        val viewMode = group.children
            .find { view -> view.id == checkedId }
            ?.tag as? ViewMode
        // Writes into the presenter's shared map; nothing is written if the entry is missing.
        presenter.configItems[configType]?.localConfigType = viewMode
        // Throws IllegalStateException when the map has no entry for this type.
        val configItem = checkNotNull(presenter.configItems[configType]) { "" }
        // Rebinds the row from the radio group's parent view to refresh its value label.
        ConfigCheckboxBinding.bind(group.parent as View).tvCurrentConfigValue.text =
            "(${configItem.localConfigType ?: configItem.remoteConfigType})"
    }

    override fun getLayoutResId(): Int = -1

    /**
     * The presenter is injected before super.onCreate, so it is set before attachView uses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (application as GoPuffApplication).component().inject(this)
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.appToolbar.toolbar)
        binding.appToolbar.toolbar.setNavigationIcon(JsonUtils.resolveAttribute(this, R.attr.ic_back).resourceId)
        binding.appToolbar.textToolbarTitle.text = getString(R.string.btn_configuration_settings)
        presenter.attachView(this)

        // Each action is passed as onConfirm, so it runs only after the user accepts the restart.
        binding.btnApply.setOnClickListener { showRestartDialog(ApplyConfigOverridesAction(this)) }
        binding.btnResetDefaults.setOnClickListener { showRestartDialog(ResetConfigOverridesAction(this)) }
    }

    override fun createContentView(): View {
        val inflater: LayoutInflater =
            LayoutInflater.from(this)
        val contentRoot: View = inflater.inflate(R.layout.activity_configuration_settings, null, false)
        binding = ActivityConfigSettingsBinding.bind(contentRoot)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
    }

    private object DismissDialogListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

    }

    /**
     * Keeps the radio group's visibility and the indicator's selected state in step with the
     * title's selected state, so the first click expands the row and the next one collapses it.
     */
    class TitleToggleClickListener(private val checkbox: ConfigCheckboxBinding) : View.OnClickListener {
        override fun onClick(v: View) {
            //toggle current state
            checkbox.titleContainer.isSelected = !checkbox.titleContainer.isSelected

            //update visibility of radiogroup according to new state
            checkbox.radioGroup.visibility = if (checkbox.titleContainer.isSelected) View.VISIBLE else View.GONE

            //update select state for indicator image view
            checkbox.stateIndicator.isSelected = checkbox.titleContainer.isSelected
        }

    }

    companion object {
        const val DEFAULT_ID = 0
    }

}
