/*
 * Turns a tap on one of the result screen's two buttons into an activity result and closes the
 * host, which must be a ScanResultActivity or the cast throws. Index 0 returns RESULT_OK with
 * RESULTS_KEY false, and index 1 returns RESULT_OK with it true. Any other index throws.
 */
package com.main.gopuff.presentation.scan

import android.app.Activity
import android.content.Intent
import android.view.View

class ResultClickListener(private val index: Int, private val host: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        return when (index) {
            0 -> with(host as ScanResultActivity)    {
                val intent = Intent().apply {
                    putExtra(RESULTS_KEY, false)
                }
                setResult(Activity.RESULT_OK, intent)

                finish()
            }
            1 -> with(host as ScanResultActivity) {
                val intent = Intent().apply {
                    putExtra(RESULTS_KEY, true)
                }
                setResult(Activity.RESULT_OK, intent)

                finish()
            }
            else  -> throw NullPointerException()
        }
    }

    companion object {
        /**
         * The same string ScanActivity reads back in onActivityResult.
         */
        private const val RESULTS_KEY = "RESULTS_KEY"
    }
}
