/*
 * Hosts a single fragment chosen by a string key. start puts the key and an optional argument
 * bundle into the intent; onCreate asks the application for an activity component built for that
 * key and bundle, takes the fragment registered under the key and hands it to the
 * FragmentNavigator. The content view is the inflated toolbar layout binding, chosen through the
 * -1 layout id. Fragment navigation requests go to the router, URIs go to TabsActivity, and
 * onDestroy releases the component created for the key.
 */
package com.main.gopuff.presentation.common.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.main.gopuff.GoPuffApplication
import com.main.gopuff.R
import com.main.gopuff.databinding.ActivityBaseWithToolBarBinding
import app.imagepicker.BaseFragment.UriHandler
import app.navigation.FragmentNavigator
import app.navigation.Screen

class FragmentContainerActivity : BaseToolBarActivity(), UriHandler, BaseActivity.EventBusProvider {
  /**
   * Each instance owns its own bus.
   */
  override val eventBus: org.greenrobot.eventbus.EventBus = org.greenrobot.eventbus.EventBus()

  companion object Launcher {
    private const val FRAGMENT_KEY = "FRAGMENT_KEY"
    private const val ARGS_KEY = "ARGS_KEY"

    fun start(activity: Activity, fragmentKey: String, bundle: Bundle?) {
      val intent = Intent(activity, FragmentContainerActivity::class.java)
      intent.putExtra(FRAGMENT_KEY, fragmentKey)
      intent.putExtra(ARGS_KEY, bundle)
      activity.startActivity(intent)
    }
  }

  val router = FragmentNavigator(this)

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate, so injected members are ready when the base class
    // builds the view and attaches the presenter.
    this.getAppComponent().injectFragmentContainer(this)
    super.onCreate(savedInstanceState)
    this.setHomeButtonVisible(true)
    // Resolves the theme's back icon attribute to a drawable resource id for the up button.
    val typedValue = app.res.dimen.JsonUtils.resolveAttribute(this, R.attr.ic_back)
    this.setHomeIcon(typedValue.resourceId)
    // Starting without the key extra crashes.
    val fragmentKey = intent.getStringExtra(FRAGMENT_KEY)
      ?: throw RuntimeException("use 'launch' method to start 'FragmentContainerActivity' activity")
    val bundle = intent.getParcelableExtra<Bundle>(ARGS_KEY)
    val fragmentProvider = (this.application as GoPuffApplication)
      .createActivityComponent(fragmentKey, this, bundle)
      .getFragments()
    // The cast throws if the key maps to something other than a Fragment.
    val someFragment = fragmentProvider.get(fragmentKey) as Fragment
    router.replaceFragment(someFragment)
  }

  val binding by lazy {
    ActivityBaseWithToolBarBinding.inflate(LayoutInflater.from(this))
  }
  val fragmentHolder by lazy { binding.root }
  /**
   * -1 sends BaseActivity.onCreate to createContentView, which triggers the lazy binding
   * inflation.
   */
  override fun getLayoutResId(): Int = -1
  override fun createContentView(): View? {
    return fragmentHolder
  }

  override fun onDestroy() {
    super.onDestroy()
    // Releases with the same key the component was created under.
    intent.getStringExtra(FRAGMENT_KEY)?.let { getGoPuffApplication().releaseActivityComponent(it) }
  }

  override fun navigate(screen: Screen, args: Bundle?) {
    this.router.navigate(screen, args)
  }
  override fun navigate(screen: Screen) {
    this.navigate(screen, null)
  }

  override fun goBack() {
    this.onBackPressed()
  }
  override fun handleUri(uri: Uri) {
    // The URI travels as the data of a new TabsActivity.
    val intent2 = Intent(this, TabsActivity::class.java)
    intent2.data = uri
    this.startActivity(intent2)
  }
}
