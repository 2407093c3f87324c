// Plain stand-in for the Microblink (BlinkID) SDK's licence refusal.
package com.microblink.recognition;

public class InvalidLicenceKeyException extends RuntimeException {
    public InvalidLicenceKeyException(String message) {
        super(message);
    }
}
