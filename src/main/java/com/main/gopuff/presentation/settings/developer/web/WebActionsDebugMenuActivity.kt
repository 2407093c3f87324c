/*
 * Builds a debug screen that lists web-action widgets, each bound to one sub-presenter held by the
 * injected DeveloperSettingsPresenter. onCreate injects the presenter, sets up the toolbar and
 * attaches this view, which lets the presenter hand its list to showPresenters. showPresenters
 * picks a widget for each presenter by its runtime type and appends it to the container, followed
 * by a divider. The reset menu item reaches back into presenter.presenters by fixed index, so the
 * presenter's list order and the casts there must stay in step.
 */
package com.main.gopuff.presentation.settings.developer.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout

import com.main.gopuff.R
import com.main.gopuff.presentation.common.activities.BaseActivity

import app.ui.binding.ActivityDownloadImageSettingsBinding
import app.mvp.base.ViewBoundPresenter
import app.debug.settings.ExpandableCardPresenter as AvailableSharingMethodsActionPresenter
import app.debug.settings.TextExpandablePresenter as CopyToClipboardActionPresenter
import app.debug.settings.KeyListPresenter as DeleteFromStorageActionPresenter
import app.debug.settings.DeveloperSettingsPresenter
import app.debug.settings.DeveloperSettingsView
import app.debug.settings.AppsFlyerPresenter as DisableSellingUserDataActionPresenter
import app.debug.settings.DownloadImagePresenter as DownloadImageActionPresenter
import app.debug.settings.PromptPresenter as GeolocationActionPresenter
import app.debug.settings.ExpandableKeyListPresenter as GetFromStorageActionPresenter
import app.debug.settings.KeyPresenter
import app.debug.settings.CustomEventPresenter as PostAnalyticsEventActionPresenter
import app.debug.settings.UserPropertyPresenter as PostUserPropertyAnalyticsEventActionPresenter
import app.debug.settings.ShareSettingsPresenter as SharingActionPresenter
import app.res.dimen.JsonUtils
import javax.inject.Inject

class WebActionsDebugMenuActivity : BaseActivity(), DeveloperSettingsView {

    /**
     * Assigned in createContentView; it is lateinit, so reading it before that assignment throws.
     */
    lateinit var binding: ActivityDownloadImageSettingsBinding

    @Inject
    lateinit var presenter: DeveloperSettingsPresenter

    override fun getLayoutResId(): Int {
        return -1
    }

    override fun createContentView(): View {
        binding = ActivityDownloadImageSettingsBinding.inflate(LayoutInflater.from(this))
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills the lateinit presenter; any read of it before this line throws.
        getGoPuffApplication().getAppComponent().inject(this)
        super.onCreate(savedInstanceState)

        // These toolbar calls read binding, so createContentView must already have run during
        // super.onCreate.
        setSupportActionBar(binding.appToolbar.toolbar)
        binding.appToolbar.toolbar.setNavigationIcon(JsonUtils.resolveAttribute(this, R.attr.ic_back).resourceId)
        with(binding.appToolbar.textToolbarTitle) {
            text = getString(R.string.btn_debug_web_actions)
        }
        // setNavigationIcon replaces the icon, so this drawable overrides the attribute-resolved
        // one set above.
        binding.appToolbar.toolbar.setNavigationIcon(R.drawable.ic_back)
        // Attaching hands this activity to the presenter as its DeveloperSettingsView; detach in
        // onDestroy undoes it.
        presenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The inflated menu supplies the action_reset item handled in onOptionsItemSelected.
        menuInflater.inflate(R.menu.web_actions, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's home button closes the screen.
            android.R.id.home -> finish()

            // Each line casts by position, so a presenter list in another order throws
            // ClassCastException, and a shorter list throws IndexOutOfBoundsException.
            R.id.action_reset -> {
                (presenter.presenters[0] as DownloadImageActionPresenter).reset()
                (presenter.presenters[1] as GeolocationActionPresenter).reset()
                (presenter.presenters[2] as SharingActionPresenter).reset()
                (presenter.presenters[3] as AvailableSharingMethodsActionPresenter).collapse()
                (presenter.presenters[4] as CopyToClipboardActionPresenter).clearState()
                (presenter.presenters[5] as SaveToStorageActionPresenter).resetState()
                (presenter.presenters[6] as GetFromStorageActionPresenter).reset()
                (presenter.presenters[7] as DeleteFromStorageActionPresenter).clearState()
                (presenter.presenters[9] as PostAnalyticsEventActionPresenter).reset()
                (presenter.presenters[10] as PostUserPropertyAnalyticsEventActionPresenter).reset()
                (presenter.presenters[11] as DisableSellingUserDataActionPresenter).collapse()
            }

            else -> return true
        }
        // Every item, including unknown ones routed through else, is reported as handled.
        return true
    }

    /**
     * Branches are checked in order, so the first matching type wins. Presenters with no matching
     * type produce no widget and no divider. For example, three presenters with one unknown add
     * four children: two widgets and two dividers.
     */
    override fun showPresenters(actions: List<ViewBoundPresenter<*>>) {
        for (action in actions) {
            val actionWidget = when (action) {
                is DownloadImageActionPresenter -> DownloadImageActionWidget(this).also {
                    it.setPresenter(action)
                    // Full width, with height wrapping the widget's content so the cards stack in
                    // the container.
                    it.layoutParams =
                        LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                }
                is GeolocationActionPresenter -> GeolocationActionWidget(this).also {
                    it.setPresenter(action)
                    it.layoutParams =
                        LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                }
                is SharingActionPresenter -> SharingActionWidget(this).also {
                    it.setPresenter(action)
                    it.layoutParams =
                        LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                }
                is AvailableSharingMethodsActionPresenter -> AvailableSharingMethodsActionWidget(this).also {
                    it.setPresenter(action)
                    it.layoutParams =
                        LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                }
                is CopyToClipboardActionPresenter -> CopyToClipboardActionWidget(this).also {
                    it.setPresenter(action)
                    it.layoutParams =
                        LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                }
                is SaveToStorageActionPresenter -> SaveToStorageActionWidget(this).also {
                    it.setPresenter(action)
                    it.layoutParams =
                        LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                }
                is GetFromStorageActionPresenter -> GetFromStorageActionWidget(this).also {
                    it.setPresenter(action)
                    it.layoutParams =
                        LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                }
                is DeleteFromStorageActionPresenter -> DeleteFromStorageActionWidget(this).also {
                    it.setPresenter(action)
                    it.layoutParams =
                        LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                }
                is KeyPresenter -> ExistsInStorageActionWidget(this).also {
                    it.setPresenter(action)
                    it.layoutParams =
                        LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                }
                is PostAnalyticsEventActionPresenter -> PostAnalyticsEventActionWidget(this).also {
                    it.setPresenter(action)
                    it.layoutParams =
                        LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                }
                is PostUserPropertyAnalyticsEventActionPresenter -> PostUserPropertyAnalyticsEventActionWidget(this).also {
                    it.setPresenter(action)
                    it.layoutParams =
                        LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                }
                is DisableSellingUserDataActionPresenter -> DisableSellingUserDataActionWidget(this).also {
                    it.setPresenter(action)
                    it.layoutParams =
                        LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                }
                else -> null
            }

            if (actionWidget != null) {
                with(binding) {
                    container.addView(actionWidget)
                    container.addView(
                        View(this@WebActionsDebugMenuActivity).also {
                            // The divider is full width, and its height comes from the
                            // default_button_border dimension.
                            it.layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                it.resources.getDimensionPixelSize(R.dimen.default_button_border)
                            )
                            it.setBackgroundResource(R.color.grey_divider)
                        }
                    )
                }
            }
        }
    }
}
