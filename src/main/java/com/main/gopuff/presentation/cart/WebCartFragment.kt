/*
 * Shows a web page in a JavaScript-enabled WebView and lets the injected CartWebPresenter drive it
 * through the WebCartView callbacks, which switch between the progress bar, the error frame and
 * the page. onViewCreated has to run first: it installs the WebCartWebViewClient, the file chooser
 * client and the bridge views, then attaches the presenter. Scripts go through the ScriptRunner,
 * and subscribeWebViewReady waits for the client's next loadedRelay event before handing the page
 * to the runner and posting ShowWebViewTask. From onStart, a connectivity observer calls the
 * presenter's onViewReady when online and shows the error frame when offline. onDestroyView tears
 * all of this down, so the next view sets it up again.
 */
package com.main.gopuff.presentation.cart

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.account.support.TaggedParam
import app.attribution2.DeepLinkRouter
import app.auth.prefs.NetworkManager
import app.cart.web.CartWebPresenter
import app.cart.web.ImagePickerDelegate
import app.cart.web.PermissionCallback
import app.cart.web.ScriptRunner
import app.cart.web.ShowWebViewTask
import app.cart.web.ToBooleanMapper
import app.cart.web.ToggleObserver
import app.cart.web.WebCartLifecycle
import app.cart.web.WebCartView
import app.cart.web.WebCartWebViewClient
import app.imagepicker.BaseFragment
import app.imagepicker.ImagePickerDialog
import app.mvp.NavigationHandler
import app.mvp.base.ViewBoundPresenter
import app.res.dimen.JsonUtils
import app.ui.binding.CheckoutWebBinding
import com.main.gopuff.R
import com.main.gopuff.data.entity.trial.EldenixLoadingEvent
import com.main.gopuff.data.util.NetworkCapabilitiesLiveData
import com.main.gopuff.presentation.common.activities.BaseActivity
import com.squareup.moshi.Moshi
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * The web shop tab: the page in an EventWebView, whose bridges post to the host screen's bus, one
 * bridge view per bridge presenter, and the retry budget of WebCartWebViewClient.
 */
open class WebCartFragment : BaseFragment(), WebCartView, NavigationHandler {
    /** From the graph: EldeNixPresenter for the shop tab, InternalWebViewPresenter for a single page. */
    @Inject lateinit var cartPresenter: CartWebPresenter
    @Inject lateinit var networkManager: NetworkManager
    /** From the graph: the bridge views, one per page bridge presenter. */
    @Inject lateinit var subViews: List<@JvmSuppressWildcards WebCartLifecycle>
    @Inject lateinit var moshi: Moshi

    /** Whether connectivity changes retry the page (a single page opts out). */
    var shouldIntegrateCheck = true

    /** Scripts for the page wait here until it has loaded. */
    @JvmField val javascriptHandler = ScriptRunner("WebCart")

    /**
     * Set in onViewCreated. hideRetry, showOrderSummary and subscribeWebViewReady read it, so
     * calling them before the view exists throws UninitializedPropertyAccessException.
     */
    lateinit var webViewClient: WebCartWebViewClient
    /**
     * Created on the first file chooser request and kept for later ones. Until then it is null, so
     * onActivityResult passes nothing to EasyImage.
     */
    var imagePicker: ImagePickerDelegate? = null
    /**
     * The one pending wait for a page load. It is disposed before each new wait and when the view
     * goes, so a load event never reaches a stale subscription.
     */
    private var readyDisposable: Disposable? = null
    /**
     * Non-null once this view's connectivity observers are registered. onStart checks it, so
     * observers are added once per view and not on every start; onDestroyView clears it so the
     * next view registers again.
     */
    private var connectivity: MutableLiveData<Boolean>? = null

    /**
     * The binding is nullable. Methods the presenter may call after the view is gone go through
     * binding?. and do nothing then; onViewCreated uses !! because the view exists there.
     */
    val binding by JsonUtils.viewBinding(this) { fragment: WebCartFragment -> CheckoutWebBinding.bind(fragment.requireView()) }

    /**
     * Inflated without attaching, because the fragment manager adds the returned view to the
     * container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_web_cart, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = binding!!.webviewCart
        // Scripts only run with JavaScript on. runJavascript and the queued scripts in
        // javascriptHandler depend on it.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webViewClient = WebCartWebViewClient(this, this)
        // The client must be installed before the presenter attaches, since presenter calls can
        // lead to hideRetry or subscribeWebViewReady, which use it.
        webView.webViewClient = webViewClient
        webView.webChromeClient = FileChooserClient()
        // The on-screen back button asks the presenter, not the WebView, so the presenter decides
        // what back means.
        binding!!.actionButton.setOnClickListener { cartPresenter.onBackPressed() }
        // The bridge views attach before the presenter. The cast on the next line assumes the
        // injected presenter is a ViewBoundPresenter and throws ClassCastException otherwise.
        subViews.forEach { it.attach(this) }
        @Suppress("UNCHECKED_CAST")
        (cartPresenter as ViewBoundPresenter<WebCartView>).attachView(this)
    }

    override fun onStart() {
        super.onStart()
        // Offline and online again: the page gets its retry.
        if (shouldIntegrateCheck && connectivity == null) {
            val manager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val online = MutableLiveData<Boolean>()
            // Both observers use viewLifecycleOwner, so they are removed when the view is
            // destroyed and cannot outlive the binding.
            Transformations.map(NetworkCapabilitiesLiveData(requireContext(), manager), ToBooleanMapper.INSTANCE)
                .observe(viewLifecycleOwner, ToggleObserver(online))
            // true asks the presenter to load again through onViewReady; false shows the error
            // frame with its retry.
            online.observe(viewLifecycleOwner) { if (it) cartPresenter.onViewReady() else showError() }
            connectivity = online
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The delegate is its own EasyImage callback, so a picked file goes back to it and then to
        // the page's pending file callback.
        imagePicker?.let { it.easyImage.handleActivityResult(requestCode, resultCode, data, requireActivity(), it) }
        // Every bridge view sees every result and request code, whether or not it started that
        // request.
        subViews.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    override fun onDestroyView() {
        // Teardown order: stop waiting for a load, allow observers to register again, release the
        // bridge views, detach the presenter, and only then let the base class destroy the view.
        readyDisposable?.dispose()
        connectivity = null
        subViews.forEach { it.onDestroy() }
        (cartPresenter as ViewBoundPresenter<*>).detach()
        super.onDestroyView()
    }

    /** Each page start waits for that page to load, then runs the queued scripts and shows the page. */
    fun subscribeWebViewReady() {
        // A second call replaces the first wait, so only the latest page start gets the queued
        // scripts.
        readyDisposable?.dispose()
        // take(1) reacts to the next load event only. Each later page start must call this method
        // again.
        readyDisposable = webViewClient.loadedRelay.take(1).subscribe {
            // If the view is gone, both steps are skipped: binding and view are both null.
            binding?.let { javascriptHandler.onPageAvailable(it.webviewCart) }
            // Posted to the view's message queue, so the page shows after the scripts have been
            // handed over and the current work on the main thread has finished.
            view?.post(ShowWebViewTask(this))
        }
    }

    /** The error screen with its retry button. */
    fun showError() {
        binding?.let {
            it.progressBar.visibility = View.GONE
            // INVISIBLE, not GONE: the WebView keeps its size and place in the layout while the
            // error frame covers it.
            it.webviewCart.visibility = View.INVISIBLE
            it.secondFrame.visibility = View.VISIBLE
        }
    }

    /** A load (or a retry) is under way: the error screen gives way to the progress. */
    fun showNoInternet() {
        binding?.let {
            it.secondFrame.visibility = View.GONE
            it.progressBar.visibility = View.VISIBLE
        }
    }

    /** about:blank from the page, or the back key: the page's history first. */
    override fun handleBackPressed(): Boolean {
        // Always returns true, so the key is consumed even when navigateSystemBack does nothing,
        // which is the default here.
        val webView = binding?.webviewCart
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
        } else {
            navigateSystemBack()
        }
        return true
    }

    /** Nothing left to go back to in the page; the tab itself stays. */
    open fun navigateSystemBack() {
    }

    /** Loads the page; a page that starts loading may wait for an SMS code (EldenixLoadingPresenter). */
    override fun showTitle(errorMessage: String) {
        // The argument is loaded as the page URL. The loading event is posted only when the
        // activity is a DisposableProvider.
        binding?.webviewCart?.loadUrl(errorMessage)
        (activity as? BaseActivity.DisposableProvider)?.disposables?.post(EldenixLoadingEvent())
    }

    override fun runJavascript(str: String) {
        javascriptHandler.evaluate(str)
    }

    override fun setProgressVisible(isShow: Boolean) {
        // GONE gives up the bar's space; VISIBLE shows it. setRefreshing, showLoading and
        // hideProgress all end here.
        binding?.progressBar?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun setRefreshing(z: Boolean) = setProgressVisible(z)

    override fun showLoading() = setProgressVisible(true)

    override fun hideProgress() = setProgressVisible(false)

    override fun showRetry() = showError()

    /** A budgeted retry: WebCartWebViewClient reloads through hideCheckout, or shows the error screen. */
    override fun hideRetry() {
        webViewClient.retry()
    }

    /** Reloads the page from the presenter's URL. */
    override fun hideCheckout() {
        cartPresenter.onViewDestroyed()
    }

    /** The app went to the background: the page and its scripts pause. */
    override fun showDialog() {
        javascriptHandler.onPause()
        // On pause, the script runner stops first and the WebView second; showEmptyCart resumes
        // them in the opposite order.
        binding?.webviewCart?.onPause()
    }

    /** The app came back: the page and its scripts resume. */
    override fun showEmptyCart() {
        binding?.webviewCart?.let {
            it.onResume()
            javascriptHandler.onResume(it)
        }
    }

    /** The session changed: the page starts over. */
    override fun showOrderSummary() {
        // Resetting the client restores its retry budget. Clearing history makes canGoBack false,
        // so the next back goes to navigateSystemBack and not to pages from the old session.
        webViewClient.reset()
        binding?.webviewCart?.clearHistory()
    }

    override fun dismissDialog() {
        parent?.dismiss()
    }

    override fun showCheckout() {
        // Posted rather than run inline, so the page shows after the current main-thread work.
        view?.post(ShowWebViewTask(this))
    }

    /** The user's address or card changed in the app: the page reloads to show it. */
    override fun showPaymentMethod(taggedParam: TaggedParam?) = hideCheckout()

    /** The native tab bar belongs to the host screen. */
    override fun setButtonsEnabled(z: Boolean, z2: Boolean, z3: Boolean) {
    }

    override fun setTitle(str: String) = setActivityTitle(str)

    /**
     * showMessage, saveState, restoreCart and restoreState all end here: the deep link built by
     * DeepLinkRouter goes to the presenter's onUrlOpened.
     */
    override fun openUrl(uri: Uri) = cartPresenter.onUrlOpened(uri)

    /** Opens one of the shop's pages by name. */
    override fun showMessage(str: String) = openUrl(DeepLinkRouter.buildDeepLink(str))

    /** The search page, with the query of a search link. */
    override fun saveState(bundle: Bundle?) = openUrl(DeepLinkRouter.buildDeepLink("search").buildUpon()
        .apply { bundle?.getString("search_query")?.let { appendQueryParameter("query", it) } }.build())

    /**
     * restoreCart and restoreState ignore their bundle and open the fixed "cards" and "feedback"
     * pages.
     */
    override fun restoreCart(bundle: Bundle?) = showMessage("cards")

    override fun restoreState(bundle: Bundle?) = showMessage("feedback")

    /** The page's file input: the picture comes from the camera or the gallery. */
    private inner class FileChooserClient : WebChromeClient() {
        override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
            // One delegate is kept for the fragment's life, so onActivityResult reaches the same
            // one that holds the page's callback.
            val delegate = imagePicker ?: ImagePickerDelegate(childFragmentManager, this@WebCartFragment, requireActivity())
            imagePicker = delegate
            // The old callback is cleared before the new one is stored, so a result can only
            // answer the latest file input.
            delegate.clearCallback()
            delegate.filePathCallback = filePathCallback
            val dialog = ImagePickerDialog()
            dialog.listener = PermissionCallback(delegate)
            // The dialog's permission callback goes to the delegate, which opens the camera or
            // gallery and later answers filePathCallback.
            dialog.show(childFragmentManager, ImagePickerDialog::class.java.simpleName)
            // Returning true tells the WebView that the app will call filePathCallback itself.
            return true
        }
    }
}
