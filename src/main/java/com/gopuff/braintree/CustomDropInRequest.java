package com.gopuff.braintree;

import com.braintreepayments.api.dropin.DropInRequest;

/**
 * The app's drop-in request: the payment sheet limited to the method the page chose.
 */
public class CustomDropInRequest extends DropInRequest {
}
