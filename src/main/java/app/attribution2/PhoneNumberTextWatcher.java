/*
 * Reformats a phone number field as the user types and reports its validity to a listener.
 * afterTextChanged feeds the text's non-separator characters through a libphonenumber as-you-type
 * formatter, writes the result back and restores the cursor, then checkCountry validates it. If
 * the number fits another candidate country instead, checkCountry switches the formatter and
 * reformats the last text. mIsFormatting marks the watcher's own edit, so the callbacks that edit
 * triggers skip formatting.
 */
package app.attribution2;

import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import com.google.i18n.phonenumbers.AsYouTypeFormatter;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public class PhoneNumberTextWatcher implements TextWatcher {

    /**
     * Keeps state across characters, so it is cleared before each full reformat and replaced when
     * the country changes.
     */
    public AsYouTypeFormatter mFormatter;
    public boolean mIsFormatting;
    /**
     * Candidate regions in fallback order: US first, then the device locale's country, which may
     * repeat US.
     */
    public final String[] countryCodes;
    public String countryCode;

    public interface ValidityListener {
        void onValidityChanged(boolean isValid);
    }

    public PhoneNumberTextWatcher(ValidityListener listener) {
        this.listener = listener;
        countryCodes = new String[]{Locale.US.getCountry(), Locale.getDefault().getCountry()};
        mFormatter = PhoneNumberUtil.getInstance().getAsYouTypeFormatter(countryCodes[0]);
        countryCode = countryCodes[0];
    }

    public final ValidityListener listener;

    /**
     * With matchCursor set, the formatter remembers where this digit lands, so
     * getRememberedPosition can place the cursor after formatting.
     */
    public final String formatDigit(char c, boolean matchCursor) {
        if (matchCursor) {
            return mFormatter.inputDigitAndRememberPosition(c);
        } else {
            return mFormatter.inputDigit(c);
        }
    }

    @Override
    public synchronized void afterTextChanged(final Editable s) {
        if (mIsFormatting) {
            checkCountry(s);
            return;
        }
        // Index of the character just before the cursor
        final int startValue = Selection.getSelectionEnd(s) - 1;

        mFormatter.clear();

        // Each non-separator is held one step and fed when the next one appears, so the cursor
        // flag set at index startValue lands on the last digit at or before the cursor. Example:
        // "12" with the cursor at 2 gives startValue 1, so '1' is fed plain and then '2' is fed
        // with its position remembered.
        char lastNonSeparator = 0;
        String formattedNumber = null;
        boolean hasCursor = false;
        final int len = s.length();
        for (int i = 0; i < len; i++) {
            char c = s.charAt(i);
            if (PhoneNumberUtils.isNonSeparator(c)) {
                if (lastNonSeparator != 0) {
                    formattedNumber = formatDigit(lastNonSeparator, hasCursor);
                    hasCursor = false;
                }
                lastNonSeparator = c;
            }
            if (i == startValue) {
                hasCursor = true;
            }
        }
        if (lastNonSeparator != 0) {
            formattedNumber = formatDigit(lastNonSeparator, hasCursor);
        }

        if (formattedNumber != null) {
            int selection = 0;
            AsYouTypeFormatter formatter = mFormatter;
            int phoneNumberPosition = formatter.getRememberedPosition();
            mIsFormatting = true;
            s.replace(0, s.length(), formattedNumber, 0, formattedNumber.length());

            // The cursor is moved only when the editable ended up holding exactly the formatted
            // string.
            if ((formattedNumber.equals(s.toString()))) {
                selection = phoneNumberPosition;
                Selection.setSelection(s, selection);
            }


            mIsFormatting = false;
        }
        // Kept so checkCountry and formatNumber can reuse the latest text.
        lastEditable = s;
        checkCountry(s);
    }

    public Editable lastEditable;

    public final String formatNumber() {
        try {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            // Parses with the country checkCountry last chose and returns the international
            // format.
            return phoneUtil.format(phoneUtil.parse(String.valueOf(lastEditable), countryCode), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
        } catch (NumberParseException e) {
            // Rethrown unchecked, as this method declares no exceptions
            throw sneakyThrow(e);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (mIsFormatting) {
            return;
        }
        if (count > 0 && hasDigitsInRange(s, start, count)) {
            mFormatter.clear();
        }
    }

    public final void checkCountry(Editable s) {
        // Text valid for the current country reports true; otherwise the candidates are tried in
        // order and the first valid one wins, with false reported only when none fits.
        if (!isValidNumber(s, countryCode)) {
            for (String it : countryCodes) {
                if (isValidNumber(s, it)) {
                    if (listener != null) {
                        listener.onValidityChanged(true);
                    }
                    // Switching country replaces the formatter and reruns afterTextChanged on the
                    // last text, whose own checkCountry then finds the new country valid.
                    if (!Intrinsics.areEqual(countryCode, it)) {
                        mIsFormatting = false;
                        this.countryCode = it;
                        mFormatter = PhoneNumberUtil.getInstance().getAsYouTypeFormatter(countryCode);
                        Editable previous = lastEditable;
                        if (previous != null) {
                            afterTextChanged(previous);
                        }
                    }
                    return;
                }
            }
            if (listener != null) {
                listener.onValidityChanged(false);
            }
        } else {
            if (listener != null) {
                listener.onValidityChanged(true);
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mIsFormatting) {
            return;
        }
        if (count > 0 && hasDigitsInRange(s, start, count)) {
            mFormatter.clear();
        }
    }

    // Returns true if the given range contains a separator character
    public final boolean hasDigitsInRange(CharSequence s, int start, int length) {
        int end = start + length;
        for (int i = start; i < end; i++) {
            char c = s.charAt(i);
            if (!PhoneNumberUtils.isNonSeparator(c)) {
                return true;
            }
        }
        return false;
    }

    public final boolean isValidNumber(Editable numberToCheck, String countryCode) {
        PhoneNumber parsed;
        try {
            parsed = PhoneNumberUtil.getInstance().parse(numberToCheck.toString(), countryCode);
            return PhoneNumberUtil.getInstance().isValidNumber(parsed);
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * The cast to T is unchecked, so the caller's inferred RuntimeException lets a checked
     * exception escape undeclared; the return type only lets callers write throw so the compiler
     * sees the method end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
