package com.main.gopuff.presentation.scan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.main.gopuff.data.entity.user.UserIdentity
import com.microblink.documentscanflow.BaseDocumentScanActivity
import com.microblink.image.Image
import java.util.concurrent.TimeUnit

/**
 * Scanner screen that turns a recognition result into a UserIdentity, shows it on
 * ScanResultActivity and returns it to its caller only after the user confirms there.
 */
class ScanActivity : BaseDocumentScanActivity() {

    companion object {
        private const val RESULTS_KEY = "RESULTS_KEY"
        private const val USER_IDENTITY_KEY = "USER_IDENTITY_KEY"
        private const val SCANNING_TIMEOUT_KEY = "SCANNING_TIMEOUT_KEY"
        private const val REQUEST_CODE_SCAN_ACTIVITY = 100
    }

    private var userIdentity: UserIdentity? = null

    /**
     * With a timeout extra this is that value as given; without one it is 10 s, i.e. 10000 ms.
     */
    private val backoffDelay: Long
        get() = if (hasScanTimeout()) intent.getLongExtra(SCANNING_TIMEOUT_KEY, 0) else TimeUnit.SECONDS.toMillis(10)

    private val onBackoffListener: app.resources.C.k.c.a
        /**
         * With a timeout extra, expiry ends the screen with RESULT_OK and no data, so the caller
         * gets no identity.
         */
        private get() = if (hasScanTimeout()) object : app.resources.C.k.c.a {
            override fun a() {
                setResult(Activity.RESULT_OK)
                finish()
            }
        } else e.l.c.c(this)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the ScanResultActivity started below count; a cancelled or data-less
        // return leaves the scanner open.
        if (resultCode == Activity.RESULT_OK && requestCode == ScanActivity.REQUEST_CODE_SCAN_ACTIVITY && data != null) {
            // RESULTS_KEY false comes from the confirm button; true (scan again) keeps this screen
            // running for another scan.
            if (!data.getBooleanExtra(ScanActivity.RESULTS_KEY, false) && userIdentity != null) {
                val intent = Intent()
                intent.putExtra(ScanActivity.USER_IDENTITY_KEY, userIdentity)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun A2(): app.resources.C.k.c {
        return app.resources.C.k.b(backoffDelay)
    }

    override fun B2(): app.resources.C.k.c.a {
        return onBackoffListener
    }

    override fun C2(): app.resources.C.l.b {
        return ScanOverlayConfig()
    }

    override fun y2(): app.resources.C.h.b {
        return object : app.resources.C.h.a(this@ScanActivity) {
            override fun c(): Boolean = false
            override fun e(): String = ""
        }
    }

    override fun F2(): app.resources.A.a {
        // Takes the first supported type; an empty list would throw IndexOutOfBoundsException.
        val provider = e.l.c.z.e_2.UNITED_STATES
        return app.resources.A.a(provider, provider.supportedDocumentTypes[0])
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        K2().d(true)
        // Throws if the theme gives this activity no support action bar.
        getSupportActionBar()!!.t("")
    }

    /**
     * Finishes with RESULT_OK but an empty Intent, so no identity is returned.
     */
    override fun O2() {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun z2(): e.l.c.w {
        return object : e.l.c.w {
            override fun a() {}

            override fun b(newDocument: app.resources.A.a) {
            }

            override fun c(recognitionResult: app.resources.B.c, inputImage: Image?) {
                G2().f.setText("")
                val s_socialSecurity = recognitionResult.g
                // Results without this part are ignored and the scanner stays open.
                if (s_socialSecurity != null) {
                    val id = s_socialSecurity.a_4
                    val fullName = s_socialSecurity.b ?: ""
                    val firstName = s_socialSecurity.c ?: ""
                    val lastName = s_socialSecurity.d ?: ""
                    val address = s_socialSecurity.e_4
                    val birthday = s_socialSecurity.f
                    val expirationDate = s_socialSecurity.g
                    val gender = s_socialSecurity.h
                    val gml = s_socialSecurity.j
                    val gfl = s_socialSecurity.k

                    // Case-insensitive match against the two values carried in the result; a null
                    // gml or gfl never matches, so anything unmatched becomes UNKNOWN.
                    val userGender = when {
                        gender == null -> null
                        gender.equals(gml, ignoreCase = true) -> UserIdentity.Gender.MALE
                        gender.equals(gfl, ignoreCase = true) -> UserIdentity.Gender.FEMALE
                        else -> UserIdentity.Gender.UNKNOWN
                    }

                    // kind throws if i_2 is null or not the exact name of an IdentityKind
                    // constant, since valueOf is case-sensitive.
                    userIdentity = UserIdentity(
                        id = id,
                        fullName = fullName,
                        firstName = firstName,
                        lastName = lastName,
                        address = address,
                        birthday = birthday,
                        expirationDate = expirationDate,
                        gender = userGender,
                        kind = UserIdentity.IdentityKind.valueOf(s_socialSecurity.i_2!!),
                    )

                    // Keep the scanned images for the result screen, releasing the previous ones
                    app.resources.B.i.a.b?.d()
                    app.resources.B.i.a.b = recognitionResult.d

                    app.resources.B.i.a.a?.d()
                    app.resources.B.i.a.a = recognitionResult.c

                    app.resources.B.i.a.c?.d()
                    app.resources.B.i.a.c = recognitionResult.e_4

                    app.resources.B.i.a.d?.d()
                    app.resources.B.i.a.d = recognitionResult.f

                    // The reply arrives in onActivityResult under REQUEST_CODE_SCAN_ACTIVITY;
                    // userIdentity was assigned just above.
                    startActivityForResult(
                        ScanResultActivity.getIntentToStartActivity(
                            this@ScanActivity, userIdentity!!
                        ), REQUEST_CODE_SCAN_ACTIVITY
                    )
                }
            }

            override fun d(recognitionResult: app.resources.B.c, inputImage: Image?) {}
        }
    }

    override fun T2(): Boolean {
        return false
    }

    private fun hasScanTimeout(): Boolean {
        // -1 marks the extra as absent; any other value, 0 included, counts as a timeout.
        return intent.getLongExtra(SCANNING_TIMEOUT_KEY, -1) != -1L
    }
}
