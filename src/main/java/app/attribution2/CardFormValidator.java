/*
 * Checks a card payment form, given as a map from field keys to entered text, and returns one
 * field error for each key that fails. Every key with blank text is flagged first. The expiry date
 * and the card number then get format checks, but only when they were not already flagged. Each
 * message joins a per-field display name, found through fieldNames and getMessageResId, with a
 * shared error text. Errors are gathered in a LinkedHashMap, so a key has at most one error and
 * errors keep the order in which they were found.
 */
package app.attribution2;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import app.validation.Validator;
import com.main.gopuff.R;

import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CardFormValidator implements Validator {

    public final Context context;

    public final CardUtil cardUtil;

    /**
     * Maps each field key to the string resource of its display name. A key missing here falls
     * back to R.string.empty_line in getMessageResId.
     */
    public final Map<String, Integer> fieldNames;

    public CardFormValidator(Context context, CardUtil cardUtil) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cardUtil, "cardUtil");
        this.context = context;
        this.cardUtil = cardUtil;
        this.fieldNames = kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("credit.cart.validator.expire.date", R.string.expiration_date_form_display_name), new kotlin.Pair<>("credit.cart.validator.number", R.string.card_number_form_display_name), new kotlin.Pair<>("credit.cart.validator.cvv", R.string.cvv_form_display_name), new kotlin.Pair<>("credit.cart.validator.zip", R.string.zip_form_display_name), new kotlin.Pair<>("credit.cart.validator.cardholder.name", R.string.name_form_display_name), new kotlin.Pair<>("credit.cart.validator.street.address", R.string.address_form_display_name), new kotlin.Pair<>("credit.cart.validator.city", R.string.city_form_display_name), new kotlin.Pair<>("credit.cart.validator.state", R.string.state_form_display_name));
    }

    public Validator.ValidationResult validate(Map<String, String> map) {
        boolean z;
        Validator.ValidationResult validationResult = new Validator.ValidationResult();
        Map<String, String> errorMessages = new LinkedHashMap<>();
        // A null map gives a result with no errors.
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (value.length() == 0) {
                    z = true;
                } else {
                    z = false;
                }
                // An expiry date of "0" counts as empty, the same as blank text, so it gets the
                // empty-field message.
                if (z || (Intrinsics.areEqual(key, "credit.cart.validator.expire.date") && Intrinsics.areEqual(value, "0"))) {
                    errorMessages.put(key, this.context.getString(getMessageResId(this.fieldNames, key)) + " " + this.context.getString(R.string.error_message_empty_field));
                }
            }
            String str = map.get("credit.cart.validator.expire.date");
            // Skipped when the date was already flagged as empty or the key is absent, so the
            // empty-field message is never overwritten.
            if (!errorMessages.containsKey("credit.cart.validator.expire.date") && str != null) {
                // Expects "MM/YY"; valid from the current month up to 15 years ahead
                boolean isValidDate;
                try {
                    // Text without a "/", or with a part that is not a number, throws at parts.get
                    // or parseInt and ends in the catch as invalid. The second part is added to
                    // 2000, so a two-digit year becomes a four-digit one.
                    List<String> parts = new kotlin.text.Regex("/").split(str, 0);
                    int month = Integer.parseInt(parts.get(0));
                    int year = Integer.parseInt(parts.get(1)) + 2000;
                    Calendar now = Calendar.getInstance();
                    Calendar expiry = Calendar.getInstance();
                    expiry.set(Calendar.YEAR, year);
                    expiry.set(Calendar.MONTH, month);
                    // Month must be 1 to 12. The upper bound is strict: with the current year N,
                    // year N+14 passes and N+15 fails.
                    isValidDate = 1 <= month && 12 >= month
                            && (year > now.get(Calendar.YEAR) || year == now.get(Calendar.YEAR) && month > now.get(Calendar.MONTH))
                            && now.get(Calendar.YEAR) + 15 > year;
                } catch (Exception e) {
                    isValidDate = false;
                }
                if (!isValidDate) {
                    errorMessages.put("credit.cart.validator.expire.date", this.context.getString(getMessageResId(this.fieldNames, "credit.cart.validator.expire.date")) + " " + this.context.getString(R.string.error_message_invalid_card_number));
                }
            }
            // Only checked when the number key was sent and was not already flagged as empty.
            if (!errorMessages.containsKey("credit.cart.validator.number") && map.containsKey("credit.cart.validator.number")) {
                String number = map.get("credit.cart.validator.number");
                boolean isValidNumber = false;
                if (number != null) {
                    // Luhn checksum over the digits, starting from the rightmost one
                    String digits = kotlin.text.StringsKt.replace(number, " ", "", false);
                    String reversed = new StringBuffer(digits).reverse().toString();
                    int length = reversed.length();
                    int oddSum = 0;
                    int evenSum = 0;
                    for (int index = 0; index < length; index++) {
                        int digit = Character.digit(reversed.charAt(index), 10);
                        if (index % 2 == 0) {
                            oddSum += digit;
                        } else {
                            evenSum += digit * 2;
                            // Doubling a digit of 5 or more gives 10 to 18, and taking away 9
                            // equals adding its two digits: 7 doubles to 14, which becomes 5.
                            if (digit >= 5) {
                                evenSum -= 9;
                            }
                        }
                    }
                    // Worked example for "4111 1111 1111 1111": reversed, it is fifteen 1s and
                    // then a 4. Even indexes add eight 1s for 8. Odd indexes double seven 1s for
                    // 14 and the 4 for 8, giving 22. The total is 30, and 30 % 10 == 0, so the
                    // number passes.
                    if ((oddSum + evenSum) % 10 == 0) {
                        isValidNumber = true;
                    }
                }
                if (!isValidNumber) {
                    errorMessages.put("credit.cart.validator.number", this.context.getString(getMessageResId(this.fieldNames, "credit.cart.validator.number")) + " " + this.context.getString(R.string.error_message_invalid_card_number));
                }
            }
        }
        // Copies each collected message into the result as a FieldError keyed by its field.
        Iterator<Map.Entry<String, String>> it = errorMessages.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            List<Validator.ValidationError> list = validationResult.errors;
            list.add(new Validator.FieldError(entry.getKey(), entry.getValue()));
        }
        return validationResult;
    }

    @Override
    public Validator.ValidationResult validate(Object value) {
        // A non-map value throws ClassCastException here, while null goes on to the empty result.
        return validate((Map) value);
    }

    /**
     * Returns the resource stored for key, or R.string.empty_line when the map has no entry.
     */
    public final <K> int getMessageResId(Map<K, Integer> map, K key) {
        Integer num = map.get(key);
        return num != null ? num.intValue() : R.string.empty_line;
    }
}
