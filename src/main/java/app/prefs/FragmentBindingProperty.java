/*
 * Specialises ViewBindingProperty for fragments. It reports the fragment's view lifecycle owner
 * rather than the fragment itself, because a fragment's view can be destroyed and recreated while
 * the fragment lives on.
 */
package app.prefs;

import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.fragment.app.Fragment;

import com.main.gopuff.presentation.common.properties.ViewBindingProperty;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentBindingProperty<F extends Fragment, T extends ViewBinding> extends ViewBindingProperty<F, T> {
    @Override // com.main.gopuff.presentation.common.properties.ViewBindingProperty
    public LifecycleOwner getLifecycleOwner(F fragment) {
        Intrinsics.checkNotNullParameter(fragment, "thisRef");
        // getViewLifecycleOwner throws IllegalStateException when the fragment has no view, so
        // this only works while the view exists.
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "thisRef.viewLifecycleOwner");
        return viewLifecycleOwner;
    }

    public FragmentBindingProperty(Function1<? super F, ? extends T> viewBinder) {
        super(viewBinder);
        Intrinsics.checkNotNullParameter(viewBinder, "viewBinder");
    }
}
