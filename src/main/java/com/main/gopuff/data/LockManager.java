package com.main.gopuff.data;

/**
 * Hands out the keys of the outside services the app signs in to. No key ships with the sources:
 * each is read from the system property of the same name, and is empty when none is set.
 */
public final class LockManager {
    /** The AWS access key id that SNS publishing signs with. */
    public String a() {
        return System.getProperty("aws.accessKeyId", "");
    }

    /** The AWS secret key that goes with a(). */
    public String b() {
        return System.getProperty("aws.secretKey", "");
    }

    /** The Places API key. */
    public String getApiKey() {
        return System.getProperty("places.apiKey", "");
    }
}
