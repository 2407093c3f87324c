/*
 * Returns the SignInCompletedEvent given at construction every time it is invoked, as a Kotlin
 * no-argument function. Kinds 0 and 1 behave the same, and any other kind throws a
 * NullPointerException. The source is cast on every call, so an object of the wrong type fails
 * only when invoke runs.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.analytics.event.SignInCompletedEvent;

public final class SupplierAdapter extends Lambda<SignInCompletedEvent> implements Function0<SignInCompletedEvent> {
    public final int kind;
    public final Object source;

    @Override
    public final SignInCompletedEvent invoke() {
        switch (this.kind) {
            case 0:
                return (SignInCompletedEvent) this.source;
            case 1:
                return (SignInCompletedEvent) this.source;
            default:
                throw null;
        }
    }

    public SupplierAdapter(int i, Object obj) {
        super(0);
        this.kind = i;
        this.source = obj;
    }
}
