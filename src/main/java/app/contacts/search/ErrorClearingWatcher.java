/*
 * Phone number TextWatcher for a TextInputLayout. Every callback is passed through to a
 * PhoneNumberTextWatcher, whose validity reports land in isValid, and any text change also clears
 * the layout's error message.
 */
package app.contacts.search;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import app.attribution2.PhoneNumberTextWatcher;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorClearingWatcher implements TextWatcher {
    /**
     * False until the validator first reports, then holds its latest report.
     */
    public boolean isValid;
    public final TextInputLayout textInputLayout;
    public final PhoneNumberTextWatcher validator;

    public ErrorClearingWatcher(TextInputLayout textInputLayout) {
        Intrinsics.checkNotNullParameter(textInputLayout, "textInputLayout");
        this.textInputLayout = textInputLayout;
        // The listener stores whatever flag the validator reports directly in isValid.
        this.validator = new PhoneNumberTextWatcher(new PhoneNumberTextWatcher.ValidityListener() {
            @Override // app.attribution2.PhoneNumberTextWatcher.ValidityListener
            public void onValidityChanged(boolean z) {
                ErrorClearingWatcher.this.isValid = z;
            }
        });
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "s");
        this.validator.afterTextChanged(editable);
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
        this.validator.beforeTextChanged(charSequence, i, i2, i3);
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
        this.validator.onTextChanged(charSequence, i, i2, i3);
        // Clearing the error on every edit removes a message shown earlier as soon as the user
        // types, whether or not the number is now valid.
        this.textInputLayout.setError((CharSequence) null);
    }
}
