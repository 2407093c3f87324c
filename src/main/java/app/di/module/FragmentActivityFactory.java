/*
 * Dagger factory that returns the activity held by the ActivityModule, the same instance on every
 * call for as long as that module lives.
 */
package app.di.module;

import dagger.internal.Factory;

/**
 * The screen's activity, which every screen of the app is as a FragmentActivity.
 */
public final class FragmentActivityFactory implements Factory {
    public final ActivityModule module;

    public FragmentActivityFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.activity;
    }
}
