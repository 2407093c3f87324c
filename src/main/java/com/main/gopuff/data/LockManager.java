/*
 * Returns fixed key strings to its callers. It holds no state, so every call gives the same
 * literal, and nothing is read from storage or the network.
 */
package com.main.gopuff.data;

/**
 * Hands out the keys of the outside services: the Places API key and the AWS access key and secret
 * that SNS signs with. The keys are not part of this tree: the AWS keys are empty, so SNS refuses the
 * calls, and the Places key is a placeholder.
 */
public final class LockManager {
    public String getApiKey() {
        // A placeholder: the Places SDK starts only with a key, and its stand-in answers from the
        // device's Geocoder without one.
        return "0";
    }

    /** The AWS access key id. */
    public String a() {
        return "";
    }

    /** The AWS secret key. */
    public String b() {
        return "";
    }
}
