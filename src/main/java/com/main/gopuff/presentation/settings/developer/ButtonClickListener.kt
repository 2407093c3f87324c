/*
 * Handles the apply and reset buttons of the URL settings screen, both reaching the presenter
 * through the activity. Apply asks for a restart and saves only when every URL presenter accepts
 * its current URL; otherwise it marks each rejected URL and saves nothing. Reset always asks for a
 * restart before restoring defaults.
 */
package com.main.gopuff.presentation.settings.developer

import android.view.View
import app.flow.ResetAllUrlsAction
import app.flow.SaveAllUrlsAction
import app.flow.UrlSettingsActivityView
import app.flow.UrlSettingsView

class ButtonClickListener(
		private val kind: Kind,
		private val activity: UrlSettingsActivity
) : View.OnClickListener {

	enum class Kind {
		APPLY, RESET
	}

	override fun onClick(v: View) {
		when (kind) {
			Kind.APPLY -> {
				val presenter = activity.presenter
				// map checks every presenter before all combines the results, so isValidUrl runs
				// once per presenter here and again for each one in the else branch.
				val allValid = presenter.urlPresenters.map { urlPresenter -> urlPresenter.isValidUrl(urlPresenter.url) }.all { it }
				if (allValid) {
					(presenter.view as UrlSettingsActivityView?)
							?.showRestartAlertAndInvokeAction(SaveAllUrlsAction(presenter))
				} else {
					presenter.urlPresenters.forEach { urlPresenter ->
						if (!urlPresenter.isValidUrl(urlPresenter.url)) {
							(urlPresenter.view as UrlSettingsView?)?.showUrlError()
						}
					}
				}
			}
			Kind.RESET -> {
				val presenter = activity.presenter
				(presenter.view as UrlSettingsActivityView?)
						?.showRestartAlertAndInvokeAction(ResetAllUrlsAction(presenter))
			}
		}
	}

}
