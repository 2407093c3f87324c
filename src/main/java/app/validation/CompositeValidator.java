package app.validation;

import M0.c.a.a.E.r;

import java.util.ArrayList;
import java.util.List;

import o.t.g;
import kotlin.jvm.internal.Intrinsics;

public final class CompositeValidator implements Validator {
    public final List<Validator> validators;

    public CompositeValidator() {
        // This order sets the order of the combined errors: phone, then email, then address count.
        ArrayList arrayList = g.c(new Validator[]{new BlankSecondFieldValidator(), new BlankFieldValidator(), new ZeroValueValidator()});
        Intrinsics.checkNotNullParameter(arrayList, "validators");
        this.validators = arrayList;
    }

    @Override
    public Validator.ValidationResult validate(Object data) {
        Validator.ValidationResult result = new Validator.ValidationResult();
        List<Validator.ValidationError> errors = result.errors;
        Iterable<Validator> validatorList = this.validators;
        ArrayList<Validator.ValidationResult> results = new ArrayList<>(r.F(validatorList, 10));
        for (Validator validator : validatorList) {
            results.add(validator.validate(data));
        }
        List<Validator.ValidationError> arrayList = new ArrayList<>();
        for (Validator.ValidationResult validationResult : results) {
            g.b(arrayList, validationResult.errors);
        }
        errors.addAll(arrayList);
        return result;
    }
}
