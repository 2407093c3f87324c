/*
 * A base class for views that bind a presenter to a WebCartFragment. attach stores the fragment,
 * marks the view attached and attaches the presenter. onDestroy detaches the presenter and clears
 * the flag. Most BaseView callbacks are empty here, and a Moshi instance with
 * WrapperAdapterFactory is built once per view.
 */
package app.cart.web;

import android.content.Context;
import android.content.Intent;

import app.attribution2.AttributionParams;
import app.data.mapping.WrapperAdapterFactory;
import app.mvp.BaseView;
import app.mvp.base.ViewBoundPresenter;
import app.imagepicker.BaseFragment;

import com.main.gopuff.presentation.cart.WebCartFragment;
import com.squareup.moshi.Moshi;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseWebCartView<T extends ViewBoundPresenter<?>> implements WebCartLifecycle, BaseView {
    /**
     * Set by attach and cleared by onDestroy; setProgressVisible checks it before touching the
     * fragment.
     */
    public boolean attached;
    public final Moshi moshi;
    public final T presenter;
    public WebCartFragment webCartView;

    /**
     * Throws if called before attach, because webCartView is only set there.
     */
    public final WebCartFragment requireCartView() {
        WebCartFragment webCartFragment = this.webCartView;
        if (webCartFragment != null) {
            return webCartFragment;
        }
        Intrinsics.throwUninitializedPropertyAccessException("webCartView");
        throw null;
    }

    @Override
    public Context getViewContext() {
        // Fails the same way as requireCartView before attach. After onDestroy the fragment
        // reference is kept, so the context is still returned.
        BaseFragment baseFragment = this.webCartView;
        if (baseFragment != null) {
            return baseFragment.getViewContext();
        }
        Intrinsics.throwUninitializedPropertyAccessException("webCartView");
        throw null;
    }

    @Override
    public void onNotAuthorized() {
    }

    @Override
    public void handleEvent(AttributionParams params) {
    }

    @Override
    public void showDialog(String title, String message) {
    }

    @Override
    public void setProgressVisible(boolean z) {
        // Progress changes made while detached are dropped rather than queued, so nothing is
        // replayed on the next attach.
        if (this.attached) {
            WebCartFragment webCartFragment = this.webCartView;
            if (webCartFragment != null) {
                webCartFragment.setProgressVisible(z);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("webCartView");
                throw null;
            }
        }
    }

    @Override
    public void showTitle(String str) {
        Intrinsics.checkNotNullParameter(str, "errorMessage");
    }

    public BaseWebCartView(T t) {
        Intrinsics.checkNotNullParameter(t, "presenter");
        this.presenter = t;
        // Built in the constructor, so every subclass instance has its own Moshi with the wrapper
        // adapter factory registered.
        Moshi.Builder builder = new Moshi.Builder();
        builder.add(new WrapperAdapterFactory());
        Moshi build = builder.build();
        Intrinsics.checkNotNullExpressionValue(build, "Moshi.Builder().add(Defa\u2026UnknownFactory()).build()");
        this.moshi = build;
    }

    @Override
    public void attach(WebCartFragment webCartFragment) {
        Intrinsics.checkNotNullParameter(webCartFragment, "webCartView");
        this.webCartView = webCartFragment;
        this.attached = true;
        // The fragment and the flag are set before the presenter attaches, so presenter calls made
        // during attachView already find a usable cart view.
        this.presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        // The presenter is detached before the flag is cleared.
        this.presenter.detach();
        this.attached = false;
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
    }
}
