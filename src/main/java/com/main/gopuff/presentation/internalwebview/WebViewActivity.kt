/*
 * Shows a standalone web page given by the page_url_extra intent extra, with a toolbar switched by
 * toolbar_visible. onCreate inflates the binding and sets up the WebView with JavaScript on and
 * zoom off. It then attaches a client that toggles the page, progress and no-connection views,
 * installs a URL handler and loads the URL. Loading emits the URL through an Rx Observable to a
 * WebViewUrlConsumer, and that subscription is disposed in onDestroy. Back steps through the
 * WebView history before leaving the screen.
 */
package com.main.gopuff.presentation.internalwebview

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import app.logging.Logger
import app.mvp.BaseWebViewClient
import com.main.gopuff.presentation.common.properties.viewBinding
import app.factory.WebViewUrlConsumer
import com.main.gopuff.GoPuffApplication
import com.main.gopuff.R
import com.main.gopuff.presentation.common.widget.NoInternetView
import app.ui.binding.WebViewBinding as ActivityWebViewBinding
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class WebViewActivity : AppCompatActivity() {
    val binding: ActivityWebViewBinding? by viewBinding(ActivityWebViewBinding::inflate)

    /**
     * Page events drive the views: a start shows the page and progress and hides the error view, a
     * finish hides progress, and a load error swaps the page for the no-connection view.
     */
    private val webViewClient: BaseWebViewClient = object : BaseWebViewClient() {
        override fun onLoadError(errorCode: Int, description: String?) {
            binding!!.webView.visibility = View.INVISIBLE
            binding!!.layoutNoConnection.visibility = View.VISIBLE
        }

        override fun handleUrlOverride(view: WebView, url: String): Boolean {
            // Falls back to false while urlHandler is null, that is, before onCreate installs it.
            return urlHandler?.shouldInterceptUrl(url) ?: false
        }

        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            binding!!.progressViewFish.visibility = View.GONE
            if (supportActionBar != null) {
                // Only when the handler gives no title does the toolbar show the page's own title
                // with the URL as subtitle. The handler here always returns null, so this runs
                // whenever an action bar exists.
                if (urlHandler?.getPageTitle() == null) {
                    supportActionBar!!.title = view.title
                    supportActionBar!!.subtitle = url
                }
            }
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            binding!!.layoutNoConnection.visibility = View.INVISIBLE
            binding!!.webView.visibility = View.VISIBLE
            binding!!.progressViewFish.visibility = View.VISIBLE
        }
    }

    /**
     * Installed in onCreate; decides URL interception and the page title.
     */
    private var urlHandler: UrlHandler? = null

    /**
     * Kept so onDestroy can dispose the load subscription.
     */
    private var loadSubscription: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        injectViews()
        super.onCreate(savedInstanceState)
        setContentView(binding!!.root)
        // Defaults to true when the extra is absent. When it is false, the toolbar is gone and no
        // support action bar is set, so the title update in onPageFinished is skipped.
        val toolbarVisibile = intent.getBooleanExtra("toolbar_visible", true)
        binding!!.appToolbar.visibility = if (toolbarVisibile) View.VISIBLE else View.GONE
        if (toolbarVisibile) {
            setSupportActionBar(binding!!.appToolbar)
            if (supportActionBar != null) {
                supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                supportActionBar!!.setHomeButtonEnabled(true)
            }
        }
        binding!!.webView.setBackgroundColor(Color.WHITE)
        val webSettings = binding!!.webView.settings
        webSettings.javaScriptEnabled = true
        binding!!.webView.settings.setSupportZoom(false)
        binding!!.webView.webViewClient = webViewClient
        binding!!.layoutNoConnection.setText(R.string.error_internet_connection)
        // Retry from the no-connection view loads the same intent URL again.
        binding!!.layoutNoConnection.reloadListener = NoInternetView.ReloadListener { loadUrl() }
        urlHandler = object : UrlHandler {
            override fun shouldInterceptUrl(url: String): Boolean {
                // Every URL is reported as intercepted; about:blank also closes the screen.
                if ("about:blank" == url) {
                    finish()
                }
                return true
            }

            override fun getPageTitle(): String? {
                return null
            }
        }
        loadUrl()
    }

    private fun injectViews() {
        (application as GoPuffApplication).applicationGraph.injectWebView(this)
    }

    private fun loadUrl() {
        val url = intent.getStringExtra("page_url_extra")
        Logger.log(TAG, "loadUrl: $url")
        // Nothing loads when the extra is missing or empty, or when it parses to a URI with no
        // host. For example, a bare "help" has a null host.
        if (url != null && !TextUtils.isEmpty(url)) {
            val parsedUrl = Uri.parse(url)
            if (parsedUrl.host != null) {
                // The parsed URI string is emitted once to a WebViewUrlConsumer built with this
                // activity.
                loadSubscription = Observable.just(parsedUrl.toString()).subscribe(WebViewUrlConsumer<Any>(this))
            }
        }
    }

    override fun onBackPressed() {
        if (binding!!.webView.canGoBack()) {
            binding!!.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a subscription that is still active is disposed; a null or already disposed one is
        // left alone.
        if (loadSubscription != null && !loadSubscription!!.isDisposed) {
            loadSubscription!!.dispose()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Closes the screen when super does not handle up navigation; always reports the event as
        // handled.
        if (!super.onSupportNavigateUp()) {
            finish()
        }
        return true
    }

    /**
     * Lets the activity decide for each URL whether to intercept it, and optionally supply a
     * toolbar title; a null title means the page's own title is used.
     */
    interface UrlHandler {
        fun shouldInterceptUrl(url: String): Boolean

        fun getPageTitle(): String?
    }

    companion object {
        private val TAG = WebViewActivity::class.java.simpleName
    }
}
