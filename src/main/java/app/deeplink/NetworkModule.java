/*
 * Keeps the base URL string given at construction in a public final field.
 */
package app.deeplink;

/**
 * Holds the REST backend's base URL (a setting the application passes in); the Retrofit factories
 * append the API version to it.
 */
public final class NetworkModule {
    public final String baseUrl;

    public NetworkModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
