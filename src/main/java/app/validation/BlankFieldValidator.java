/*
 * Checks a user profile for a missing email. A null or empty email adds the shared BlankFieldError
 * to a fresh result; otherwise the result has no errors. A whitespace-only email counts as
 * present, since only length zero is tested.
 */
package app.validation;

import com.main.gopuff.data.entity.UserProfileEntity;

import kotlin.jvm.internal.Intrinsics;

public final class BlankFieldValidator implements Validator<UserProfileEntity> {
    @Override
    public Validator.ValidationResult validate(UserProfileEntity data) {
        Intrinsics.checkNotNullParameter(data, "data");
        Validator.ValidationResult result = new Validator.ValidationResult();
        String str = data.email;
        if (str == null || str.length() == 0) {
            result.errors.add(BlankFieldError.INSTANCE);
        }
        return result;
    }

    public static final class BlankFieldError implements Validator.ValidationError {
        public static final BlankFieldError INSTANCE = new BlankFieldError();
    }
}
