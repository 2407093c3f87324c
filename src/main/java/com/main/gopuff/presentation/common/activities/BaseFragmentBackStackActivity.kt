/*
 * Swaps fragments into one holder by replacing; every replacement after the first is recorded on
 * the back stack, named by class.
 */
package com.main.gopuff.presentation.common.activities

import androidx.fragment.app.Fragment

/**
 * A toolbar screen that keeps its fragments on a back stack: the first one added is the root, each
 * later one is stacked over it, and back pops them before it leaves the screen.
 */
abstract class BaseFragmentBackStackActivity : BaseToolBarActivity() {

  override fun addFragment(fragment: Fragment, fragmentHolderId: Int) {
    val transaction = supportFragmentManager.beginTransaction()
      .replace(fragmentHolderId, fragment, fragment.javaClass.name)
    // Example: the first fragment finds the holder empty and is not stacked, so back from it
    // leaves the screen. A second one is stacked, so back pops it and the first one shows again.
    if (supportFragmentManager.findFragmentById(fragmentHolderId) != null) {
      transaction.addToBackStack(fragment.javaClass.name)
    }
    // commit runs asynchronously, so a second call right after the first may still find the holder
    // empty.
    transaction.commit()
  }
}
