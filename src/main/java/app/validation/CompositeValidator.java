/*
 * Runs a fixed list of three profile validators (phone, email, then address count) on the same
 * input and merges all their errors into one result, in that order. Every validator runs even when
 * an earlier one fails, so a profile with no phone, no email and no addresses yields three errors.
 * The class is raw-typed, so an input that is not a UserProfileEntity fails with a cast error
 * inside the first validator.
 */
package app.validation;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CompositeValidator implements Validator {
    public final List<Validator> validators;

    public CompositeValidator() {
        ArrayList arrayList = CollectionsKt.arrayListOf(new Validator[]{new BlankSecondFieldValidator(), new BlankFieldValidator(), new ZeroValueValidator()});
        Intrinsics.checkNotNullParameter(arrayList, "validators");
        this.validators = arrayList;
    }

    @Override
    public Validator.ValidationResult validate(Object data) {
        Validator.ValidationResult result = new Validator.ValidationResult();
        List<Validator.ValidationError> errors = result.errors;
        Iterable<Validator> validatorList = this.validators;
        // The list is presized to the number of validators, or to 10 for an iterable whose size is
        // unknown.
        ArrayList<Validator.ValidationResult> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(validatorList, 10));
        for (Validator validator : validatorList) {
            results.add(validator.validate(data));
        }
        List<Validator.ValidationError> arrayList = new ArrayList<>();
        for (Validator.ValidationResult validationResult : results) {
            CollectionsKt.addAll(arrayList, validationResult.errors);
        }
        errors.addAll(arrayList);
        return result;
    }
}
