/*
 * Value object for a deeplink URL whose equality, hash and text form depend only on that string;
 * null URLs are allowed, compare equal to each other and hash to 0.
 */
package app.analytics.event;

import java.util.Objects;

public final class DeeplinkEvent {
    public final String deeplinkUrl;

    public DeeplinkEvent(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeeplinkEvent)) {
            return false;
        }
        return Objects.equals(deeplinkUrl, ((DeeplinkEvent) o).deeplinkUrl);
    }

    @Override
    public int hashCode() {
        return deeplinkUrl != null ? deeplinkUrl.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "DeeplinkEvent(deeplinkUrl=" + deeplinkUrl + ")";
    }
}
