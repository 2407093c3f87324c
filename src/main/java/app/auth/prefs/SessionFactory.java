/*
 * Returns a new Session from each get(). The holder class creates the shared factory instance
 * lazily, on first access.
 */
package app.auth.prefs;

import dagger.internal.Factory;

public final class SessionFactory implements Factory<Session> {
    public final static class InstanceHolder {
        public final static SessionFactory instance = new SessionFactory();
    }

    @Override
    public app.auth.prefs.Session get()  {
        return new app.auth.prefs.Session();
    }
}
