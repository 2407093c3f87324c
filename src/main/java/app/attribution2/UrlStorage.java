/*
 * Read-write holder for one URL. Its readers map a null result to an empty string.
 */
package app.attribution2;

public interface UrlStorage {
    String getUrl();

    void setUrl(String url);
}
