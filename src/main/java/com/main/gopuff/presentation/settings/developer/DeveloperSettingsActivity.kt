/*
 * Builds the developer settings screen. It injects the developer preferences and inflates its view
 * through a binding. Six buttons share one click listener class, which opens a different activity
 * for each. A switch shows and writes the ALWAYS_SHOW_DEVELOPER_SETTINGS_KEY boolean. Injection
 * must run before super.onCreate, and the binding must exist before onCreate touches any view.
 */
package com.main.gopuff.presentation.settings.developer

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import app.ui.binding.ActivityDeveloperSettingsBinding
import app.attribution2.DeveloperSettings
import app.attribution2.SetAlwaysShowEditorBlock

import com.main.gopuff.GoPuffApplication
import com.main.gopuff.R
import com.main.gopuff.presentation.common.activities.BaseActivity
import com.main.gopuff.presentation.settings.developer.testlocations.TestLocationsActivity
import com.main.gopuff.presentation.settings.developer.web.WebActionsDebugMenuActivity

import javax.inject.Inject

internal class DeveloperSettingsActivity : BaseActivity() {

    @Inject
    lateinit var developerSettingsPrefs: DeveloperSettings

    override fun getLayoutResId(): Int
        = -1

    /**
     * Assigned only in createContentView, and read right after super.onCreate, so reading it
     * before the view is created throws.
     */
    lateinit var binding: ActivityDeveloperSettingsBinding

    // Inflates the layout and keeps the binding for use in onCreate
    override fun createContentView(): View = ActivityDeveloperSettingsBinding
        .inflate(LayoutInflater.from(this))
        .apply { binding = this }
        .root

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as GoPuffApplication).appComponent().run {
            // The labelled this is needed because, inside run, the receiver is the component and
            // not the activity.
            inject(this@DeveloperSettingsActivity)
        }
        super.onCreate(savedInstanceState)

        // Each button gets its own listener instance. The listener picks the target screen from
        // the clicked view's id, so a button whose id has no branch does nothing.
        binding.buttonEldenixUrlSettings.setOnClickListener(DeveloperSettingsClickListener(this))
        binding.buttonConfigurationSettings.setOnClickListener(DeveloperSettingsClickListener(this))
        binding.buttonLoggerSettings.setOnClickListener(DeveloperSettingsClickListener(this))
        binding.buttonImageDownloadSettings.setOnClickListener(DeveloperSettingsClickListener(this))
        binding.buttonLottieExample.setOnClickListener(DeveloperSettingsClickListener(this))
        binding.buttonTestLocations.setOnClickListener(DeveloperSettingsClickListener(this))

        // The stored value is loaded before the change listener is attached, so setting isChecked
        // here does not write the preference back. With no stored value, the switch starts off.
        binding.alwaysShowDebugSwitch.isChecked = developerSettingsPrefs
            .getSharedPrefs().getBoolean("ALWAYS_SHOW_DEVELOPER_SETTINGS_KEY", false)
        // Every toggle is saved at once, with no confirm step.
        binding.alwaysShowDebugSwitch.setOnCheckedChangeListener { _, isChecked ->
            val preferences = developerSettingsPrefs.getSharedPrefs()
            val block = SetAlwaysShowEditorBlock(isChecked)
            // Writes the new value through a single editor and applies it
            val editor = preferences.edit()
            block.invoke(editor)
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so the handler does not block.
            editor.apply()
        }

        val toolbar = binding.appToolbar.appToolbar
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(
            app.res.dimen.JsonUtils.resolveAttribute(
                this,
                R.attr.ic_back
            ).resourceId
        )

        binding.appToolbar.title.setText(R.string.btn_developer_settings)

        // The version text is a fixed string, not read from the package at runtime.
        binding.versionInfo.text = "version name: 3.35.5\nversion code: 103360"
    }

    /**
     * Holds only the activity it was given and uses it as the context for every Intent it starts.
     */
    private class DeveloperSettingsClickListener(
        private val activity: BaseActivity
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            when (v.id) {
                R.id.button_eldenix_url_settings -> activity.startActivity(
                    Intent(
                        activity,
                        UrlSettingsActivity::class.java
                    )
                )
                R.id.button_configuration_settings -> activity.startActivity(
                    Intent(
                        activity,
                        ConfigurationSettingsActivity::class.java
                    )
                )
                R.id.button_logger_settings -> activity.startActivity(
                    Intent(
                        activity,
                        CustomLoggerSettingsActivity::class.java
                    )
                )
                R.id.button_image_download_settings -> activity.startActivity(
                    Intent(
                        activity,
                        WebActionsDebugMenuActivity::class.java
                    )
                )
                R.id.button_lottie_example -> activity.startActivity(
                    Intent(
                        activity,
                        LottieSampleActivity::class.java
                    )
                )
                R.id.button_test_locations -> activity.startActivity(
                    Intent(
                        activity,
                        TestLocationsActivity::class.java
                    )
                )
            }
        }
    }

}
