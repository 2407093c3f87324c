package app.attribution2;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Adapts a binding factory that takes a LayoutInflater into one that takes an activity. The
 * inflater comes from that activity, and the factory's result is cast to androidx.viewbinding.ViewBinding.
 */
public final class InflaterAdapter extends kotlin.jvm.internal.Lambda<androidx.viewbinding.ViewBinding> implements kotlin.jvm.functions.Function1<AppCompatActivity, androidx.viewbinding.ViewBinding> {

    public final kotlin.jvm.functions.Function1 bindingFactory;

    public InflaterAdapter(kotlin.jvm.functions.Function1 bindingFactory) {
        super(1);
        this.bindingFactory = bindingFactory;
    }

    @Override
    public androidx.viewbinding.ViewBinding invoke(AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        kotlin.jvm.functions.Function1 bindingFactory = this.bindingFactory;
        LayoutInflater inflater = LayoutInflater.from(activity);
        Intrinsics.checkNotNullExpressionValue(inflater, "LayoutInflater.from(activity)");
        return (androidx.viewbinding.ViewBinding) bindingFactory.invoke(inflater);
    }
}
