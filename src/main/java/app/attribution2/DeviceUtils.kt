/*
 * A stateless object of device and text helpers, reachable directly or through its instance field.
 * It offers a connectivity check, a platform tag, word capitalization, phone formatting with US as
 * the default region, and a launcher shortcut check. Each method works only from its arguments and
 * system values.
 */
package app.attribution2

import android.content.Context
import android.content.pm.ShortcutManager
import android.net.ConnectivityManager
import android.os.Build
import android.text.TextUtils
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.text.DecimalFormat

object DeviceUtils {
    @JvmField
    val instance: DeviceUtils = this

    private val priceFormatter: DecimalFormat = DecimalFormat("#0.00")

    /**
     * Looks only at the active network, so it returns true while a connection is still being set
     * up and false when no network is active.
     */
    fun isNetworkConnected(context: Context): Boolean {
        val cm = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = cm.activeNetworkInfo

        return netInfo != null && netInfo.isConnectedOrConnecting
    }

    /**
     * For example android_13 on a device reporting release 13.
     */
    @JvmStatic
    fun getPlatformTag(): String {
        return "android_" + Build.VERSION.RELEASE
    }

    /**
     * Upper-cases the first letter at the start or after any whitespace and leaves every other
     * character as it is. So hello  wORLD 2go gives Hello  WORLD 2Go, because a digit does not end
     * the wait for a letter. Null or empty input is returned unchanged.
     */
    @JvmStatic
    fun capitalizeWords(string: String?): String? {
        if (TextUtils.isEmpty(string)) {
            return string
        }

        val chars = string!!.toCharArray()
        val out = StringBuilder()
        var nextUpper = true

        for (i in chars) {
            if (nextUpper && java.lang.Character.isLetter(i)) {
                out.append(java.lang.Character.toUpperCase(i))
                nextUpper = false
                continue
            }

            if (java.lang.Character.isWhitespace(i)) {
                nextUpper = true
            }

            out.append(i)
        }

        return out.toString()
    }

    /**
     * The number in international form, "+1 201-555-0123" for "2015550123"; text that is no phone
     * number is returned as it is.
     */
    @JvmStatic
    fun formatPhoneNumber(phoneNumber: String): String {
        val util = PhoneNumberUtil.getInstance()
        return try {
            util.format(util.parse(phoneNumber, "US"), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
        } catch (e: NumberParseException) {
            phoneNumber
        }
    }

    /**
     * Launcher shortcuts exist from API 25 (N_MR1), on devices that offer the ShortcutManager.
     */
    @JvmStatic
    fun supportsShortcuts(context: Context): Boolean =
        Build.VERSION.SDK_INT >= 25 && context.getSystemService(ShortcutManager::class.java) != null
}
