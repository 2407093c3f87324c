/*
 * Entry points for the tabs screen: startWithUri passes a URI as intent data, and startWithScreen
 * passes a screen's ordinal under SCREEN_KEY and an optional bundle under ARGS_KEY.
 */
package com.main.gopuff.presentation.common.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.navigation.Screen

class TabsActivity : BaseTabsActivity() {
  companion object {
    @JvmStatic
    fun startWithUri(context: Context, uri: Uri?, bundle: Bundle?, isFromExternalApp: Boolean) {
      val intent = BaseActivity.createIntent(context, TabsActivity::class.java)
      intent.setData(uri)
      // Starting from the application context requires FLAG_ACTIVITY_NEW_TASK; CLEAR_TOP clears
      // activities above an existing tabs instance in that task.
      if (isFromExternalApp) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.applicationContext.startActivity(intent)
      } else {
        context.startActivity(intent)
      }
    }
    @JvmStatic
    fun startWithScreen(context: Context, screen: Screen, bundle: Bundle?) {
      val intent = BaseActivity.createIntent(context, TabsActivity::class.java)
      // The ordinal ties this extra to the Screen enum's declaration order.
      intent.putExtra("SCREEN_KEY", screen.ordinal)
      intent.putExtra("ARGS_KEY", bundle)
      context.startActivity(intent)
    }
  }
}
