package app.attribution2

import android.content.Context
import android.os.Build
import android.os.LocaleList
import android.telephony.TelephonyManager
import android.text.TextUtils
import app.validation.Validator
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.main.gopuff.R
import java.util.Locale

class PhoneNumberValidator(private val context: Context) : Validator<String> {

    /**
     * validate phone number
     * @value - data for validation
     * @return object that maintains ValidationResult class. The errors list is empty if value is correct
     */
    override fun validate(value: String?): Validator.ValidationResult {
        // Yields at most one error, always under field "phone". An empty list means the value is
        // valid.
        val result = Validator.ValidationResult()
        // An empty string gets the empty-field message. Null or an unusable number gets the
        // incorrect-number message.
        val error: String? = if (value?.isEmpty() == true) { // empty value
            context.getString(R.string.error_message_empty_field)
        } else if (value != null) {
            val phone = findPhoneNumber(value)
            if (phone == null) {
                context.getString(R.string.error_message_incorrect_phone_number)
            } else {
                null
            }
        } else { // value == null
            context.getString(R.string.error_message_incorrect_phone_number)
        }

        if (error != null) {
            result.errors.add(Validator.FieldError("phone", error))
        }
        return result
    }

    /**
     * Firstly is trying to find country by sim card, but if sim card data not available, trying to find default Locales
    This method support new Android 7 way getting multiple locales and returns, first matched country
     */
    private fun findPhoneNumber(value: String): Phonenumber.PhoneNumber? {
        // Regions are tried in order: SIM country, each device locale, then the default locale.
        // The first region where the number is valid wins. Any parse exception ends the search
        // with null.
        try {
            val phoneUtil = PhoneNumberUtil.getInstance()
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val simCountry = telephonyManager.simCountryIso
            var phone: Phonenumber.PhoneNumber? = null
            // check counry by sim card information
            if (!TextUtils.isEmpty(simCountry)) {
                // The Locale constructor upper-cases the code, e.g. "us" becomes "US".
                val countryCode: String = Locale("", simCountry).country
                // Numbers starting with "+" parse the same for any region. The region only matters
                // for national-format input.
                phone = phoneUtil.parse(value, countryCode)
                if (phoneUtil.isValidNumber(phone)) { // return valid phone
                    return phone
                }
            }

            // If sim card data is not available, trying to find via user Locale
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val locales = LocaleList.getDefault()
                for (i in 0 until locales.size()) {
                    val locale = locales[i]
                    val countryCode: String = locale.country
                    phone = phoneUtil.parse(value, countryCode)
                    if (phoneUtil.isValidNumber(phone)) { // return valid phone
                        return phone
                    }
                }
            }

            // If phone still not valid, than try to validate as phone for current locale
            val locale = Locale.getDefault()
            // This may be empty. Then only "+"-prefixed numbers parse, and the rest throw and
            // yield null.
            val countryCode: String = locale.country
            phone = phoneUtil.parse(value, countryCode)
            return if (phoneUtil.isValidNumber(phone)) {
                phone
            } else { // all ways is failed, value is invalid phone
                null
            }

        } catch (e: Exception) {
            return null
        }
    }
}
