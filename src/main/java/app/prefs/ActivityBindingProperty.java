/*
 * Specialises ViewBindingProperty for activities. The binding comes from the given viewBinder
 * function, and getLifecycleOwner returns the activity itself, so the activity's own lifecycle is
 * the one reported.
 */
package app.prefs;

import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.appcompat.app.AppCompatActivity;

import com.main.gopuff.presentation.common.properties.ViewBindingProperty;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityBindingProperty<A extends AppCompatActivity, T extends ViewBinding> extends ViewBindingProperty<A, T> {
    @Override // com.main.gopuff.presentation.common.properties.ViewBindingProperty
    public LifecycleOwner getLifecycleOwner(A activity) {
        Intrinsics.checkNotNullParameter(activity, "thisRef");
        return activity;
    }

    public ActivityBindingProperty(Function1<? super A, ? extends T> viewBinder) {
        super(viewBinder);
        Intrinsics.checkNotNullParameter(viewBinder, "viewBinder");
    }
}
