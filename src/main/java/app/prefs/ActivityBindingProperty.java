package app.prefs;

import I.D.ViewBinding;
import I.o.LifecycleOwner;

import androidx.appcompat.app.AppCompatActivity;

import com.main.gopuff.presentation.common.properties.ViewBindingProperty;

import o.y.b.Function1;
import o.y.c.Intrinsics;

/**
 * Ties the binding to the activity's own lifecycle.
 */
public final class ActivityBindingProperty<A extends AppCompatActivity, T extends ViewBinding> extends ViewBindingProperty<A, T> {
    @Override // com.main.gopuff.presentation.common.properties.ViewBindingProperty
    public LifecycleOwner getLifecycleOwner(A activity) {
        Intrinsics.e(activity, "thisRef");
        return activity;
    }

    public ActivityBindingProperty(Function1<? super A, ? extends T> viewBinder) {
        // Java requires the super call before anything else, so the null check runs after it.
        super(viewBinder);
        Intrinsics.e(viewBinder, "viewBinder");
    }
}
