/*
 * Runs a one-side scan of the first United States document type and maps the recognized identity
 * into a UserIdentity. On a completed scan, the fields are mapped, the images are parked in
 * ImageStorage and ScanResultActivity is started for a result. Its answer, handled in
 * onActivityResult, decides whether the identity goes back to the caller or this activity stays
 * open. An optional SCANNING_TIMEOUT_KEY extra changes both the timeout length and what a timeout
 * does. The userIdentity field is the state shared between the scan callback and onActivityResult.
 */
package com.main.gopuff.presentation.scan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.main.gopuff.data.entity.user.UserIdentity
import com.microblink.documentscanflow.BaseDocumentScanActivity
import com.microblink.documentscanflow.ScanFlowListener
import com.microblink.documentscanflow.country.Document
import com.microblink.documentscanflow.country.SupportedCountry
import com.microblink.documentscanflow.recognition.RecognitionResult
import com.microblink.documentscanflow.recognition.util.ImageStorage
import com.microblink.documentscanflow.ui.documentchooser.DefaultDocumentChooser
import com.microblink.documentscanflow.ui.documentchooser.DocumentChooser
import com.microblink.documentscanflow.ui.scantimeouthandler.DefaultScanTimeoutHandler
import com.microblink.documentscanflow.ui.scantimeouthandler.DefaultScanTimeoutListener
import com.microblink.documentscanflow.ui.scantimeouthandler.ScanTimeoutHandler
import com.microblink.documentscanflow.ui.splashoverlay.SplashOverlaySettings
import com.microblink.image.Image
import java.util.concurrent.TimeUnit

class ScanActivity : BaseDocumentScanActivity() {

    companion object {
        private const val RESULTS_KEY = "RESULTS_KEY"
        private const val USER_IDENTITY_KEY = "USER_IDENTITY_KEY"
        private const val SCANNING_TIMEOUT_KEY = "SCANNING_TIMEOUT_KEY"
        private const val REQUEST_CODE_SCAN_ACTIVITY = 100
    }

    /**
     * Set by onEntireDocumentScanned and read in onActivityResult; while it is null, a confirm
     * returns nothing.
     */
    private var userIdentity: UserIdentity? = null

    /**
     * Timeout in milliseconds: the caller's extra when one was passed, else ten seconds. For
     * example, an extra of 5000 gives 5000 ms, and no extra gives 10000 ms.
     */
    private val backoffDelay: Long
        get() = if (hasScanTimeout()) intent.getLongExtra(SCANNING_TIMEOUT_KEY, 0) else TimeUnit.SECONDS.toMillis(10)

    /**
     * With a caller timeout, timing out ends the activity with RESULT_OK and no data; otherwise
     * the library's default listener handles it. A new listener object is built on each read.
     */
    private val onBackoffListener: ScanTimeoutHandler.ScanTimeoutListener
        private get() = if (hasScanTimeout()) object : ScanTimeoutHandler.ScanTimeoutListener {
            override fun onScanTimeout() {
                setResult(Activity.RESULT_OK)
                finish()
            }
        } else DefaultScanTimeoutListener(this)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only answers from the result screen started with request code 100 are handled; a
        // cancelled or data-less return keeps this activity open.
        if (resultCode == Activity.RESULT_OK && requestCode == ScanActivity.REQUEST_CODE_SCAN_ACTIVITY && data != null) {
            // RESULTS_KEY false means the user confirmed, so the identity goes back to the caller;
            // true, from scan again, falls through and this activity stays open.
            if (!data.getBooleanExtra(ScanActivity.RESULTS_KEY, false) && userIdentity != null) {
                val intent = Intent()
                intent.putExtra(ScanActivity.USER_IDENTITY_KEY, userIdentity)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun createScanTimeoutHandler(): ScanTimeoutHandler {
        return DefaultScanTimeoutHandler(backoffDelay)
    }

    override fun createScanTimeoutListener(): ScanTimeoutHandler.ScanTimeoutListener {
        return onBackoffListener
    }

    override fun createSplashOverlaySettings(): SplashOverlaySettings {
        return ScanOverlayConfig()
    }

    override fun createDocumentChooser(): DocumentChooser {
        return object : DefaultDocumentChooser(this@ScanActivity) {
            /**
             * With the chooser off, the scan stays on the document from getInitialDocument.
             */
            override fun isChooserEnabled(): Boolean = false
            override fun getChooserTitle(): String = ""
        }
    }

    override fun getInitialDocument(): Document {
        val provider = SupportedCountry.UNITED_STATES
        // Takes the first type the country lists; an empty list would throw here.
        return Document(provider, provider.supportedDocumentTypes[0])
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns on the scan sound and blanks the action bar title; the !! throws if the theme
        // gives no support action bar.
        soundPlayer.setEnabled(true)
        getSupportActionBar()!!.setTitle("")
    }

    override fun onScanCancelled() {
        // Cancelling also reports RESULT_OK, so the caller tells it apart from a confirmed scan
        // only by the missing USER_IDENTITY_KEY extra.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun createScanFlowListener(): ScanFlowListener {
        return object : ScanFlowListener {
            override fun onScanStarted() {}

            override fun onSelectedDocumentChanged(newDocument: Document) {
            }

            override fun onEntireDocumentScanned(recognitionResult: RecognitionResult, inputImage: Image?) {
                instructionsView.setText("")
                val s_socialSecurity = recognitionResult.identity
                // A result without identity data does nothing, leaving the activity on the scan
                // screen.
                if (s_socialSecurity != null) {
                    val id = s_socialSecurity.documentNumber
                    // Names default to empty strings; the remaining fields stay nullable.
                    val fullName = s_socialSecurity.fullName ?: ""
                    val firstName = s_socialSecurity.firstName ?: ""
                    val lastName = s_socialSecurity.lastName ?: ""
                    val address = s_socialSecurity.address
                    val birthday = s_socialSecurity.dateOfBirth
                    val expirationDate = s_socialSecurity.dateOfExpiry
                    val gender = s_socialSecurity.sex
                    val gml = s_socialSecurity.maleValue
                    val gfl = s_socialSecurity.femaleValue

                    // Matches sex against the document's own male and female values, ignoring
                    // case. For example, sex "m" with maleValue "M" gives MALE, a value matching
                    // neither gives UNKNOWN, and no sex gives null.
                    val userGender = when {
                        gender == null -> null
                        gender.equals(gml, ignoreCase = true) -> UserIdentity.Gender.MALE
                        gender.equals(gfl, ignoreCase = true) -> UserIdentity.Gender.FEMALE
                        else -> UserIdentity.Gender.UNKNOWN
                    }

                    // kind must be non-null and spell an IdentityKind constant exactly, or the !!
                    // or valueOf throws before anything is stored.
                    userIdentity = UserIdentity(
                        id = id,
                        fullName = fullName,
                        firstName = firstName,
                        lastName = lastName,
                        address = address,
                        birthday = birthday,
                        expirationDate = expirationDate,
                        gender = userGender,
                        kind = UserIdentity.IdentityKind.valueOf(s_socialSecurity.kind!!),
                    )

                    // Keep the scanned images for the result screen, releasing the previous ones
                    ImageStorage.backImage?.dispose()
                    ImageStorage.backImage = recognitionResult.backImage

                    ImageStorage.frontImage?.dispose()
                    ImageStorage.frontImage = recognitionResult.frontImage

                    ImageStorage.faceImage?.dispose()
                    ImageStorage.faceImage = recognitionResult.faceImage

                    ImageStorage.signatureImage?.dispose()
                    ImageStorage.signatureImage = recognitionResult.signatureImage

                    // The user's choice comes back through onActivityResult under request code
                    // 100.
                    startActivityForResult(
                        ScanResultActivity.getIntentToStartActivity(
                            this@ScanActivity, userIdentity!!
                        ), REQUEST_CODE_SCAN_ACTIVITY
                    )
                }
            }

            override fun onFirstSideScanned(recognitionResult: RecognitionResult, inputImage: Image?) {}
        }
    }

    override fun shouldScanBothDocumentSides(): Boolean {
        return false
    }

    /**
     * -1 marks a missing extra, so a caller passing -1 itself is treated as having no timeout,
     * while 0 counts as a 0 ms timeout.
     */
    private fun hasScanTimeout(): Boolean {
        return intent.getLongExtra(SCANNING_TIMEOUT_KEY, -1) != -1L
    }
}
