/*
 * Adds a toolbar to the base screen: onCreate looks up app_toolbar after the content view exists
 * and installs it as the support action bar. The home and visibility helpers act only when that
 * toolbar or action bar is present. A developer settings button fires its listener only after
 * being held down for six seconds, using a main-looper handler that queues message 1 on press and
 * removes it on release.
 */
package com.main.gopuff.presentation.common.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import com.main.gopuff.R

/**
 * Base Activity for screens, that contain custom toolbar.
 */

abstract class BaseToolBarActivity : BaseActivity() {

  var toolbar: Toolbar? = null
  var developerSettingsButton: ImageButton? = null

  // the listener fires once the button has been held down for 6 seconds
  @SuppressLint("ClickableViewAccessibility")
  fun setDeveloperSettingsClick(enabled: Boolean, onClickListener: View.OnClickListener?) {
    // The listener lives on the handler, so the delayed message calls whichever listener was set
    // last.
    clickHandler.listener = onClickListener
    if (developerSettingsButton == null) {
      // Needs the toolbar found in onCreate; the button is looked up once and then cached.
      developerSettingsButton = toolbar!!.findViewById(R.id.i_btn_enable_developer_settings)
    }
    developerSettingsButton!!.visibility = if (enabled) View.VISIBLE else View.GONE
    if (enabled) {
      // Enabling drops any hold already pending from an earlier press.
      clickHandler.removeMessages(1)
    }
    // A null listener removes the touch listener entirely.
    developerSettingsButton!!.setOnTouchListener(if (onClickListener != null) View.OnTouchListener { _, event ->
      if (event.action == MotionEvent.ACTION_DOWN) {
        // The hasMessages guard keeps a repeated ACTION_DOWN from restarting the 6000 ms timer.
        if (!clickHandler.hasMessages(1)) {
          clickHandler.sendEmptyMessageDelayed(1, 6000L)
        }
      } else if (event.action == MotionEvent.ACTION_UP) {
        clickHandler.removeMessages(1)
      }
      // Every touch event is consumed, so the button never gets an ordinary click.
      true
    } else null)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // use own toolbar
    toolbar = findViewById(R.id.app_toolbar)
    if (toolbar != null) {
      setSupportActionBar(toolbar)
    }
  }

  open fun setHomeButtonVisible(isShow: Boolean) {
    if (supportActionBar != null) {
      supportActionBar!!.setDisplayHomeAsUpEnabled(isShow)
      supportActionBar!!.setDisplayShowHomeEnabled(isShow)
    }
  }

  fun setHomeIcon(imageResource: Int) {
    if (supportActionBar != null) {
      supportActionBar!!.setHomeAsUpIndicator(imageResource)
    }
  }

  fun setToolbarVisible(isVisible: Boolean) {
    if (toolbar != null) {
      toolbar!!.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
  }

  class HoldClickHandler(looper: Looper) : Handler(looper) {

    var listener: View.OnClickListener? = null

    override fun handleMessage(msg: Message) {
      // Only message 1 is acted on, and the click is delivered with a null view.
      if (msg.what == 1) {
        if (listener != null) {
          listener!!.onClick(null)
        }
      }
    }
  }

  /**
   * Bound to the main looper, so the listener runs on the UI thread.
   */
  val clickHandler = HoldClickHandler(Looper.getMainLooper())
}
