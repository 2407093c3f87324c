/*
 * Checks one email string. The result has a single "email" field error when the string is null,
 * empty or fails Android's Patterns.EMAIL_ADDRESS; otherwise it has no errors.
 */
package app.attribution2;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import app.validation.Validator;
import com.main.gopuff.R;

public final class EmailValidator implements Validator<String> {

    public final Context context;

    public EmailValidator(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public ValidationResult validate(String email) {
        ValidationResult validationResult = new ValidationResult();
        // isEmpty is tested first, so the matcher never receives null.
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            String message = this.context.getString(R.string.error_is_incorrect);
            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.error_is_incorrect)");
            validationResult.errors.add(new FieldError("email", message));
        }
        return validationResult;
    }
}
