package com.main.gopuff.presentation.internalwebview

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.di.component.AppComponent2
import app.di.component.StoreHolder
import app.attribution2.DeepLinkRouter
import app.cart.web.WebCartEventsPresenter
import app.factory.InternalWebViewPresenter
import com.main.gopuff.GoPuffApplication
import com.main.gopuff.R
import com.main.gopuff.presentation.common.activities.WebCartActivity

class InternalWebViewActivity : WebCartActivity() {
    lateinit var internalWebViewComponent: StoreHolder
    override lateinit var eventSubscriber: InternalWebViewPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // The activity's toString serves as a per-instance key for its component.
        val componentKey = this.toString()
        internalWebViewComponent = (application as GoPuffApplication)
                .createActivityComponent(componentKey, this, null).storeHolder
        // Runs before super.onCreate so the presenter and web view fields are set when the base
        // WebCartActivity's onCreate runs.
        injectViews()

        super.onCreate(savedInstanceState)

        (supportFragmentManager.findFragmentById(R.id.web_view))?.arguments = intent.getParcelableExtra("ARGS_KEY")

        // The toolbar starts hidden. InternalWebViewFragment shows it again in onStart only when
        // an extra_action_bar_title argument is present.
        setToolbarVisible(false)
        setHomeButtonVisible(true)
        setHomeIcon(R.drawable.ic_back)
        setToolbarVisible(false)
    }

    override fun getLayoutResId(): Int
        = R.layout.activity_referal

    /**
     * Assumes the fragment is an InternalWebViewFragment and the component is a
     * FragmentPresenterFactory. Any other type makes the cast throw ClassCastException.
     */
    override fun injectFragment(fragment: Fragment) {
        with((fragment as InternalWebViewFragment)){
            with((internalWebViewComponent as AppComponent2.ActivitySubcomponent.FragmentPresenterFactory)) {
                cartPresenter = presenterProvider.get()
                networkManager = activitySubcomponent.appComponent.networkManagerProvider.get()
                subViews = AppComponent2.ActivitySubcomponent.createFragmentPresenters(activitySubcomponent)
                webViewHelperFactory = activitySubcomponent.appComponent.webViewHelperFactoryProvider.get()
                moshi = AppComponent2.provideMoshi(activitySubcomponent.appComponent)
            }
        }

    }

    private fun injectViews() {
        // Uses the same cast as injectFragment, so both depend on the component built in onCreate.
        val component = internalWebViewComponent as AppComponent2.ActivitySubcomponent.FragmentPresenterFactory
        with(component.activitySubcomponent.appComponent) {
            webViewClient = (webViewClientProvider.get())
            deepLinkRouter = (DeepLinkRouter(applicationEventManagerProvider.get(), webViewHelperProvider.get()))
            webViewHelperFactory = (component.webViewHeplerFactoryProvider.get())
            deliveryRetrofit = (component.activitySubcomponent.deliveryRetrofitProvider.get())
            lifeCycleJavascriptHandler = (WebCartEventsPresenter(webCacheDataSettingProvider.get(), sessionManagerProvider.get(), storeProvider.get(), addressBookProvider.get()))
        }
        with(component) {
            eventSubscriber = presenterProvider.get()
        }
    }

    /**
     * Falls back to back handling when default up navigation does nothing. It always reports the
     * event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        if (!super.onSupportNavigateUp()) {
            onBackPressed()
        }

        return true
    }
}
