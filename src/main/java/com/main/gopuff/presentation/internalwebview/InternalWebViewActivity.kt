/*
 * Shows an internal web page in a cart-aware screen. onCreate builds this activity's component,
 * injects the base members and the page presenter, and only then calls the base onCreate. When the
 * InternalWebViewFragment attaches, it is given the intent arguments, the presenter, a network
 * manager, the web bridge views and a Moshi instance. onCreate then sets the same arguments on the
 * fragment in the web_view container and hides the toolbar. Injection must come before
 * super.onCreate because onAttachFragment reads the lateinit eventSubscriber, which throws if it
 * is unset.
 */
package com.main.gopuff.presentation.internalwebview

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.di.component.AppComponent2
import app.di.component.StoreHolder
import app.cart.web.WebCartLifecycle
import app.factory.InternalWebViewPresenter
import com.main.gopuff.GoPuffApplication
import com.main.gopuff.R
import com.main.gopuff.presentation.common.activities.WebCartActivity

class InternalWebViewActivity : WebCartActivity() {
    /**
     * Cart graph of this screen's component; assigned in onCreate before injectViews, which casts
     * and reads it.
     */
    lateinit var internalWebViewComponent: StoreHolder
    override lateinit var eventSubscriber: InternalWebViewPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Every createActivityComponent call in this class passes this.toString() as its key.
        val componentKey = this.toString()
        internalWebViewComponent = (application as GoPuffApplication)
                .createActivityComponent(componentKey, this, null).storeHolder
        // injectViews reads internalWebViewComponent, so it must follow the assignment above.
        injectViews()

        super.onCreate(savedInstanceState)

        (supportFragmentManager.findFragmentById(R.id.web_view))?.arguments = intent.getParcelableExtra("ARGS_KEY")

        setToolbarVisible(false)
        // The toolbar starts hidden; the fragment shows it in onStart when a title extra is
        // present.
        setHomeButtonVisible(true)
        setHomeIcon(R.drawable.ic_back)
        setToolbarVisible(false)
    }

    override fun getLayoutResId(): Int
        = R.layout.activity_referal

    /**
     * The page fragment attaches while the layout inflates, before its view exists: it gets its
     * arguments, this screen's page presenter and the bridge views of this screen's graph here.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        // Any other fragment gets only the default handling.
        if (fragment !is InternalWebViewFragment) return
        val graph = (application as GoPuffApplication).createActivityComponent(this.toString(), this, null)
        with(fragment) {
            arguments = intent.getParcelableExtra("ARGS_KEY")
            cartPresenter = eventSubscriber
            networkManager = goPuffApplication.component().networkManagerProvider.get()
            @Suppress("UNCHECKED_CAST")
            subViews = AppComponent2.ActivityGraphImpl.createWebActions(graph as AppComponent2.ActivityGraphImpl) as List<WebCartLifecycle>
            moshi = goPuffApplication.component().moshiProvider.get()
        }

    }

    private fun injectViews() {
        // The WebCartActivity members come from the screen's graph, the page presenter from its
        // cart graph.
        (application as GoPuffApplication).createActivityComponent(this.toString(), this, null).inject(this)
        eventSubscriber = (internalWebViewComponent as AppComponent2.ActivityGraphImpl.CartGraphImpl).checkoutPresenterProvider.get()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Falls back to back handling when up navigation does nothing, and always reports the
        // event as handled.
        if (!super.onSupportNavigateUp()) {
            onBackPressed()
        }

        return true
    }
}
