/*
 * Creates the settings binding from the fragment's current view, so it must run only after that
 * view exists.
 */
package com.main.gopuff.presentation.settings

import app.ui.binding.FiveButtonBinding as FragmentSettingsBinding

class ViewBinder : Function1<SettingsFragment, FragmentSettingsBinding> {
    override fun invoke(fragment: SettingsFragment): FragmentSettingsBinding {
        return FragmentSettingsBinding.bind(fragment.requireView())
    }
}
