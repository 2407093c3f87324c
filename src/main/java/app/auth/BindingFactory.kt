/*
 * Binds the phone login fragment's existing root view, so requireView throws if called before the
 * view exists or after it is gone.
 */
package app.auth

import com.main.gopuff.databinding.FragmentLogInWithPhoneNumberBinding

internal class BindingFactory : (LogInWithPhoneNumberFragment) -> FragmentLogInWithPhoneNumberBinding {
    override fun invoke(fragment: LogInWithPhoneNumberFragment) =
            FragmentLogInWithPhoneNumberBinding.bind(fragment.requireView())
}
