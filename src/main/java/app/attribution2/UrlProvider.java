/*
 * Supplies a URL and tells whether it counts as a debug one.
 */
package app.attribution2;

public interface UrlProvider {
    String getUrl();

    boolean isDebug();
}
