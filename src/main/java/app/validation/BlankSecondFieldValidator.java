/*
 * Checks a user profile for a missing phone. A null or empty phone adds the shared
 * BlankSecondFieldError to a fresh result; otherwise the result is empty. A phone made of spaces
 * passes, because only length zero is tested.
 */
package app.validation;

import com.main.gopuff.data.entity.UserProfileEntity;

import kotlin.jvm.internal.Intrinsics;

public final class BlankSecondFieldValidator implements Validator<UserProfileEntity> {
    @Override
    public Validator.ValidationResult validate(UserProfileEntity data) {
        Intrinsics.checkNotNullParameter(data, "data");
        Validator.ValidationResult result = new Validator.ValidationResult();
        String str = data.phone;
        if (str == null || str.length() == 0) {
            result.errors.add(BlankSecondFieldError.INSTANCE);
        }
        return result;
    }

    public static final class BlankSecondFieldError implements Validator.ValidationError {
        public static final BlankSecondFieldError INSTANCE = new BlankSecondFieldError();
    }
}
