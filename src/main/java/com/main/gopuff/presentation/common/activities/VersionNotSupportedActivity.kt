/*
 * Shown when the installed version is no longer supported: the user either starts the update flow
 * through the injected update controller or goes to the store listing, after which the app closes.
 * The activity also reacts to the controller's events. A no-update result opens the tabs screen
 * and finishes. An update-required event closes the app. A start-update event runs the supplied
 * action against this activity.
 */
package com.main.gopuff.presentation.common.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.ui.binding.ConstraintButtonPairBinding
import app.update.UpdateContract
import com.main.gopuff.GoPuffApplication
import javax.inject.Inject

class VersionNotSupportedActivity : AppCompatActivity() {
    lateinit var binding: ConstraintButtonPairBinding
    @Inject lateinit var appUpdateController: UpdateContract


    override fun onCreate(savedInstanceState: Bundle?) {
        (application as GoPuffApplication).component.inject(this)
        super.onCreate(savedInstanceState)
        binding = ConstraintButtonPairBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.primaryButton.setOnClickListener { appUpdateController.showUpdateRequired()}
        // Whichever store intent is used, finishAffinity then closes this activity and the app's
        // other activities in the task.
        binding.secondaryButton.setOnClickListener{
            val packageName = packageName
            // Try the Play Store app first, then the web listing
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            } catch (e: android.content.ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
            } finally { finishAffinity() }
        }

        appUpdateController.showNoUpdate().observe(this, Observer {
            startActivity(BaseActivity.createIntent(this, TabsActivity::class.java))
            finish()
        })
        appUpdateController.updateRequiredEvent.observe(this, Observer { finishAffinity() })
        appUpdateController.startUpdateEvent.observe(this, Observer { it(this) })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request and result codes reach the controller; the data intent is not passed
        // on.
        appUpdateController.handleActivityResult(requestCode, resultCode)
    }
}
