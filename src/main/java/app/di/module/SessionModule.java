/*
 * The list is stored by reference, so both URL switcher factories read the same list object the
 * caller passed in.
 */
package app.di.module;

import java.util.List;

/**
 * Holds the trial (Eldenix) API's URLs, a setting the application passes in; the URL switcher
 * starts at the first of them.
 */
public final class SessionModule {
    public final List<String> eldenixUrls;

    public SessionModule(List<String> eldenixUrls) {
        this.eldenixUrls = eldenixUrls;
    }
}
