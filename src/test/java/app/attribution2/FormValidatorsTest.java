/*
 * Takes the email, phone and card validators from screens injected by the application's graph and
 * checks their results against literal inputs. It also checks a VersionChecker built from an
 * explicit config. Results are compared through messages, which joins each error's field name and
 * message, so the tests also fix the order and wording of the errors.
 */
package app.attribution2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.main.gopuff.GoPuffApplication;
import com.main.gopuff.data.entity.VersionsConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.auth.EnterEmailFragment;
import app.auth.LogInWithPhoneNumberFragment;
import app.di.component.AppComponent2;
import app.payment.addcard.AddCreditCardFragment;
import app.validation.Validator;

/** The rules of the email, phone, card form and app version validators, the first three as the graph hands them to their screens. */
@RunWith(RobolectricTestRunner.class)
public class FormValidatorsTest {

    /**
     * Read from the Robolectric application for each test instance, so injections use the app's
     * real graph.
     */
    private final AppComponent2 graph = ((GoPuffApplication) RuntimeEnvironment.getApplication()).component;

    private static List<String> messages(Validator.ValidationResult result) {
        List<String> messages = new ArrayList<>();
        for (Validator.ValidationError error : result.errors) {
            // Casts every error to FieldError, so a validator returning any other error kind fails
            // the test here with a ClassCastException.
            Validator.FieldError fieldError = (Validator.FieldError) error;
            messages.add(fieldError.fieldName + ": " + fieldError.errorMessage);
        }
        return messages;
    }

    @Test
    public void emailAndPhone() {
        EnterEmailFragment emailScreen = new EnterEmailFragment();
        graph.inject(emailScreen);
        EmailValidator email = emailScreen.presenter.emailValidator;
        assertTrue(email.validate("ann@example.com").isValid());
        // A missing top-level domain alone is enough to fail the email rule.
        assertEquals(Arrays.asList("email: is incorrect"), messages(email.validate("ann@example")));

        LogInWithPhoneNumberFragment phoneScreen = new LogInWithPhoneNumberFragment();
        graph.inject(phoneScreen);
        PhoneNumberValidator phone = phoneScreen.logInWithPhoneNumberPresenter.phoneNumberValidator;
        // Spaces inside the number are accepted.
        assertTrue(phone.validate("+1 212 555 1234").isValid());
        // For an empty string the emptiness error is the only one reported.
        assertEquals(Arrays.asList("phone: can't be empty"), messages(phone.validate("")));
        assertEquals(Arrays.asList("phone: Incorrect phone number"), messages(phone.validate("+1 555")));
    }

    @Test
    public void cardFormChecksEmptyFieldsExpiryAndLuhn() {
        AddCreditCardFragment cardScreen = new AddCreditCardFragment();
        graph.inject(cardScreen);
        CardFormValidator validator = cardScreen.addNewCardPresenter.getCardValidator();
        // The two-digit year after the current one, so an expiry of 01 in that year is always
        // ahead of today.
        int nextYear = Calendar.getInstance().get(Calendar.YEAR) % 100 + 1;
        // The expected errors below come out cvv first, the reverse of the order the fields are
        // inserted here.
        Map<String, String> form = new LinkedHashMap<>();
        // This number passes the Luhn check; the second form changes the last digit to 2, which
        // breaks the check.
        form.put("credit.cart.validator.number", "4111 1111 1111 1111");
        form.put("credit.cart.validator.expire.date", "01/" + nextYear);
        form.put("credit.cart.validator.cvv", "123");
        assertTrue(validator.validate(form).isValid());

        form.put("credit.cart.validator.number", "4111 1111 1111 1112");
        // Month 13 makes the expiry invalid whatever the year.
        form.put("credit.cart.validator.expire.date", "13/" + nextYear);
        form.put("credit.cart.validator.cvv", "");
        assertEquals(Arrays.asList(
                "credit.cart.validator.cvv: CVV can't be empty",
                "credit.cart.validator.expire.date: Expiration date is invalid",
                "credit.cart.validator.number: Card number is invalid"), messages(validator.validate(form)));
    }

    @Test
    public void versionBelowTheMinimumsOrBlockedIsFlagged() {
        // Traced through the assertions: 3.40.0 passes and 3.36 falls short only of 3.40. 3.35.4
        // falls below both versions and gets two errors. The listed 3.41.0 also gets two errors
        // despite being above both.
        VersionChecker checker = new VersionChecker(new VersionsConfig("3.35.5", "3.40", new ArrayList<>(Arrays.asList("3.41.0"))));
        assertTrue(checker.validate("3.40.0").isValid());
        assertEquals(Arrays.asList("version_not_recommended: Version is not recommended one"), messages(checker.validate("3.36")));
        assertEquals(2, checker.validate("3.35.4").errors.size());
        assertEquals(2, checker.validate("3.41.0").errors.size());
        // Compares part by part as numbers, so 10 beats 9, where a string comparison would rank
        // 2.10 below 2.9.
        assertTrue(VersionChecker.Companion.compareVersions("2.10", "2.9") > 0);
    }
}
