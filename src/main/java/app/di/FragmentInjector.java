/*
 * Declares one operation that injects dependencies into a given Fragment.
 */
package app.di;

import androidx.fragment.app.Fragment;

public interface FragmentInjector {

    void injectFragment(Fragment fragment);
}
