/*
 * Flags a user profile whose addressCount is exactly zero by adding the shared ZeroValueError. Any
 * other count passes, including a negative one. Each call returns a new result, so results from
 * different calls never share an errors list.
 */
package app.validation;

import com.main.gopuff.data.entity.UserProfileEntity;

import kotlin.jvm.internal.Intrinsics;

public final class ZeroValueValidator implements Validator<UserProfileEntity> {
    @Override
    public Validator.ValidationResult validate(UserProfileEntity data) {
        Intrinsics.checkNotNullParameter(data, "data");
        Validator.ValidationResult result = new Validator.ValidationResult();
        if (data.addressCount == 0) {
            result.errors.add(ZeroValueError.INSTANCE);
        }
        return result;
    }

    public static final class ZeroValueError implements Validator.ValidationError {
        public static final ZeroValueError INSTANCE = new ZeroValueError();
    }
}
