// Plain stand-in for the Braintree drop-in UI's base activity.
package com.braintreepayments.api.dropin;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
