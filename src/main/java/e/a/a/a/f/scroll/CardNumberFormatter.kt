/*
 * Formats a card number field into groups of four digits as the user types. beforeTextChanged
 * records whether a pure deletion removed a non-digit, and where. afterTextChanged then removes
 * one more character, keeps only digits (at most 19), regroups them, writes the result back and
 * reports it to the listener.
 */
package e.a.a.a.f.scroll

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

class CardNumberFormatter : TextWatcher {

  private var isDeleting: Boolean = false
  private var deletePosition: Int = 0

  private var digits: MutableList<Int> = ArrayList()

  var listener: Listener? = null

  override fun afterTextChanged(s: Editable) {
    // Applies only when the deletion was not at the end of the text.
    if (isDeleting && deletePosition != s.length - 1) {
      // A separator was deleted: also delete the character before it
      s.delete(deletePosition, deletePosition + 1)
      // listener must be assigned before the first edit, since it is dereferenced with !!.
      listener!!.setCardNumberCursor(deletePosition + 2)
    }

    digits.clear()
    s.toString().toCharArray().forEach {
      if (it.isDigit()) {
        digits.add(it.toString().toInt())
      }
    }

    // Truncate digits to max card length
    if (digits.size > MAX_CARD_DIGITS) {
      digits = digits.subList(0, 19)
    }

    // Group digits in blocks of four separated by spaces
    var result = ""
    digits.forEachIndexed { index, digit ->
      result += digit.toString()
      // A space follows every fourth digit except the last: seven digits give "1234 567", and
      // eight give "1234 5678" with no trailing space.
      if ((index + 1) % 4 == 0 && index < digits.size - 1) {
        result += " "
      }
    }

    // Replacing the text triggers this watcher again; the comparison stops the loop because the
    // second pass produces identical text.
    if (result != s.toString()) {
      s.replace(0, s.length, result, 0, result.length)
    }

    listener!!.onCardNumberTextChanged(result)
  }

  override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    if (!TextUtils.isEmpty(s)) {
      // after == 0 means characters were only removed; start must be at least 1 so that
      // deletePosition is not negative.
      if (after == 0 && start - 1 >= 0) {
        isDeleting = !s[start].isDigit()
        deletePosition = start - 1
      }
    }
  }

  override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

  }

  interface Listener {
    fun onCardNumberTextChanged(formatted: String?)
    fun setCardNumberCursor(position: Int)
  }

  companion object {
    private const val MAX_CARD_DIGITS = 19
  }
}
