// Plain stand-in for the Braintree drop-in payment sheet: no payment can be made through it, so it
// closes at once as cancelled by the user. A test's own call may deliver a DropInResult instead.
package com.braintreepayments.api.dropin;

import android.os.Bundle;

public class DropInActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
