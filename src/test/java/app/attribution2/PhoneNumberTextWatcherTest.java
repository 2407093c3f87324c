/*
 * Attaches a PhoneNumberTextWatcher to an empty SpannableStringBuilder as a span and appends
 * digits one at a time, the way a keyboard would. It then reads the formatted text and the last
 * validity value the watcher reported.
 */
package app.attribution2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The phone field formats as the user types and reports whether the number is valid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhoneNumberTextWatcherTest {

    private final List<Boolean> validity = new ArrayList<>();

    private SpannableStringBuilder type(String digits) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        PhoneNumberTextWatcher watcher = new PhoneNumberTextWatcher(validity::add);
        // An inclusive-inclusive span at 0..0 stays attached and grows as text is appended; a
        // TextWatcher set as a span receives the builder's change callbacks.
        text.setSpan(watcher, 0, 0, android.text.Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        for (char c : digits.toCharArray()) {
            text.append(c);
        }
        return text;
    }

    @Test
    public void formatsAUsNumberAndReportsWhetherItIsValid() {
        SpannableStringBuilder text = type("2125551234");
        assertEquals("(212) 555-1234", text.toString());
        assertEquals(Boolean.TRUE, validity.get(validity.size() - 1));
        // Each call makes a new builder and watcher but shares validity, so only the last value
        // reported is checked.
        type("212");
        assertEquals(Boolean.FALSE, validity.get(validity.size() - 1));
    }
}
