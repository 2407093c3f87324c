/*
 * Runnable that sets a ViewBindingProperty's binding field to null, so the property no longer
 * holds the old binding or the views it references.
 */
package app.prefs;

import com.main.gopuff.presentation.common.properties.ViewBindingProperty;

public final class BindingCleaner implements Runnable {
    public final ViewBindingProperty property;

    public BindingCleaner(ViewBindingProperty viewBindingProperty) {
        this.property = viewBindingProperty;
    }

    @Override
    public final void run() {
        this.property.binding = null;
    }
}
