/*
 * Adapts the web cart page for the internal web view screen. Once its view exists, it turns off
 * the integrate check and binds itself to the InternalWebViewPresenter. When arguments are
 * present, it passes the page_url_extra URL and tells the presenter the view is ready. The
 * presenter is detached when the view is destroyed.
 */
package com.main.gopuff.presentation.internalwebview

import android.os.Bundle
import android.view.View
import app.factory.InternalWebViewPresenter
import com.main.gopuff.presentation.cart.WebCartFragment
import com.main.gopuff.presentation.common.activities.BaseToolBarActivity

class InternalWebViewFragment : WebCartFragment(){

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shouldIntegrateCheck = false

        (cartPresenter as InternalWebViewPresenter).setView(this)
        // Without arguments, the presenter is bound but never told the view is ready; a missing
        // URL becomes an empty string.
        arguments?.let {
            (cartPresenter as InternalWebViewPresenter).webUrl = it.getString("page_url_extra", "")
            (cartPresenter as InternalWebViewPresenter).onViewReady()
        }

    }

    /**
     * Closes the host activity instead of stepping back, and reports the back press as consumed.
     */
    override fun handleBackPressed(): Boolean {
        activity?.finish()
        return true
    }

    override fun onDestroyView() {
        (cartPresenter as InternalWebViewPresenter).detach()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        arguments?.let {
            // A title shows and sets the toolbar only when the host is a BaseToolBarActivity.
            it.getString("extra_action_bar_title")?.let {
                if (activity is BaseToolBarActivity) (activity as BaseToolBarActivity).setToolbarVisible(true)
                if (activity is BaseToolBarActivity) (activity as BaseToolBarActivity).title = it
            }
        }
    }

    override fun navigateSystemBack() {
        activity?.onBackPressed()
    }
}
