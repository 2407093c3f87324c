/*
 * Reformats expiry input into an MM/YY string and hands it to the listener. beforeTextChanged
 * marks a deletion that removes a non-digit. afterTextChanged uses that mark to also delete the
 * character before it, then rebuilds the text from its digits alone and passes the result to
 * showExpiryError. When a slash is present, year is set to a four-digit year.
 */
package app.alert

import android.text.Editable
import android.text.TextUtils
import java.util.Calendar

class ExpiryTextWatcher(private val mListener: ExpiryListener) : BaseTextWatcher() {
    var formatted = ""
    var year = 0

    interface ExpiryListener {
        fun moveCursor(index: Int)
        fun showExpiryError(formatted: String?)
    }

    /**
     * Clears the flag, then acts only on pure deletions (after == 0) from non-empty text. Records
     * whether the character being removed is a non-digit, and the index just before it.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, after: Int) {
        enabled = false
        if (TextUtils.isEmpty(s) || after != 0) {
            return
        }
        val i = start - 1
        if (i >= 0) {
            enabled = !s[start].isDigit()
            count = i
        }
    }

    override fun afterTextChanged(s: Editable) {
        if (formatted == s.toString()) {
            return
        }
        // Deleting a slash that is not the last character also removes the character before it,
        // and the cursor is moved to count + 2.
        if (enabled && count != s.length - 1) {
            s.delete(count, count + 1)
            mListener.moveCursor(count + 2)
        }

        changedIndices.clear()
        for (c in s.toString()) {
            if (c.isDigit()) {
                changedIndices.add(c.toString().toInt())
            }
        }

        formatted = ""
        // A lone digit above 1 cannot begin a two-digit month, so a 0 is put in front of it:
        // typing 4 gives 04.
        if (changedIndices.size == 1 && changedIndices.get(0) > 1) {
            changedIndices.add(0, 0)
        }

        var i = 0
        for (num in changedIndices) {
            formatted += num.toString()
            i += 1
            // A slash follows every second digit only when more digits come after it: 1,2,2,5
            // becomes 12/25, while 1,2 stays 12.
            if (i % 2 == 0 && i < changedIndices.size) {
                formatted += "/"
            }
        }

        if (formatted.length > 5) {
            formatted = formatted.substring(0, 5)
        }

        val parts = formatted.split(Regex("/"))
        if (parts.size == 2) {
            val month = parts[0].toInt()
            year = parts[1].toInt()

            // Prefix the two-digit year with the current century
            val today = Calendar.getInstance()
            // The current year's first two digits supply the century: with a current year starting
            // 20, an input of 27 gives 2027.
            var yearS = today[Calendar.YEAR].toString()
            yearS = yearS.substring(0, 2) + year
            year = yearS.toInt()
        }

        mListener.showExpiryError(formatted)
    }
}
