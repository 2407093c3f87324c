/*
 * Developer screen for editing URLs. On create it injects the presenter, asks it to show URLs
 * through showUrlPresenters, which adds one widget per URL presenter, and wires the apply and
 * reset buttons to ButtonClickListener. Any change that needs a restart goes through
 * showRestartAlertAndInvokeAction, which runs the action only after the user confirms, then
 * relaunches TabsActivity in a new task and ends the process. binding is assigned only in
 * createContentView, so the toolbar and button code in onCreate depends on that having run first.
 */
package com.main.gopuff.presentation.settings.developer

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.main.gopuff.R
import com.main.gopuff.presentation.common.activities.BaseActivity
import com.main.gopuff.presentation.common.activities.TabsActivity
import app.client.core.databinding.ActivityMicartUrlSettingsBinding
import app.flow.EldenixUrlSettingsPresenter
import app.flow.ToolbarBackListener
import app.flow.UrlSettingsActivityView
import app.flow.UrlSettingsPresenter
import javax.inject.Inject

class UrlSettingsActivity : BaseActivity(), UrlSettingsActivityView {

	companion object {
		private const val DEFAULT_CODE = 0
	}

	@Inject
	lateinit var presenter: UrlSettingsPresenter

	private lateinit var binding: ActivityMicartUrlSettingsBinding

	/**
	 * No layout resource id is given; the content view is inflated in createContentView.
	 */
	override fun getLayoutResId(): Int = View.NO_ID

	override fun showRestartAlertAndInvokeAction(action: () -> Unit) {
		AlertDialog.Builder(this)
				.setMessage(getString(R.string.developer_settings_restart_alert_message))
				.setPositiveButton(getString(R.string.developer_settings_btn_restart)) { _, _ ->

					action()

					// Restart app
					with(this) {
						// CLEAR_TASK together with NEW_TASK removes every activity in the current
						// task, so TabsActivity starts as its only one.
						val intent = Intent(this, TabsActivity::class.java).apply {
							addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
						}

						startActivity(intent)
						finish()
						// Exits with status 0 right after the new activity is requested, so the
						// relaunched task comes up in a new process.
						Runtime.getRuntime().exit(DEFAULT_CODE)
					}
				}
				.setNegativeButton(getString(R.string.btn_cancel), DismissDialogListener)
				.show()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// presenter is lateinit and is read on the next line, so injection must come first or that
		// read throws.
		activityComponent.inject(this)

		presenter.showUrls(this)

		//region Toolbar
		setSupportActionBar(binding.appToolbar.root)
		with(binding.appToolbar.root) {
			setNavigationIcon(R.drawable.ic_back)
			setOnMenuItemClickListener(ToolbarBackListener(this@UrlSettingsActivity))
		}
		//endregion

		//region Buttons

		binding.run {
			btnApply.setOnClickListener(ButtonClickListener(ButtonClickListener.Kind.APPLY, this@UrlSettingsActivity))
			btnResetDefaults.setOnClickListener(ButtonClickListener(ButtonClickListener.Kind.RESET, this@UrlSettingsActivity))
		}

		//endregion
	}

	override fun createContentView(): View {
		binding = LayoutInflater.from(this)
				.inflate(R.layout.activity_micart_url_settings, null, false)
				.run(ActivityMicartUrlSettingsBinding::bind)

		return binding.root
	}

	override fun showUrlPresenters(settingsPresenters: List<EldenixUrlSettingsPresenter>) {
		for ((i, presenter) in settingsPresenters.withIndex()) {
			// Passing i inserts the widgets in list order at the front of the container, ahead of
			// any views already there; each widget gets the restart alert so it can ask for a
			// restart itself.
			binding.container.addView(EldenixUrlSettingsWidget(this).apply {
				this.presenter = presenter
				showRestartAlertAndInvokeActionListener = this@UrlSettingsActivity::showRestartAlertAndInvokeAction
			}, i)
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		// Pairs with showUrls in onCreate.
		presenter.detach()
	}
}
