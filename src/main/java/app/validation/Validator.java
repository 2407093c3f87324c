/*
 * Defines the validation contract: validate returns a ValidationResult whose mutable errors list
 * starts empty, and isValid is true exactly when that list is empty. ValidationError is a marker.
 * FieldError additionally carries a field name and message that must both be non-null.
 */
package app.validation;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public interface Validator<T> {
    ValidationResult validate(T t);

    public interface ValidationError {
    }

    public static class FieldError implements ValidationError {
        public final String errorMessage;
        public final String fieldName;

        public FieldError(String fieldName, String errorMessage) {
            Intrinsics.checkNotNullParameter(fieldName, "fieldName");
            Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
            this.fieldName = fieldName;
            this.errorMessage = errorMessage;
        }
    }

    public final class ValidationResult {
        public List<ValidationError> errors = new ArrayList();

        public final boolean isValid() {
            return this.errors.isEmpty();
        }
    }
}
