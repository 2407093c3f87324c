package app.attribution2;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Adapts a binding factory that takes a LayoutInflater into one that takes an activity. The
 * inflater comes from that activity, and the factory's result is cast to I.D.a.
 */
public final class InflaterAdapter extends o.y.c.j implements o.y.b.l<AppCompatActivity, I.D.a> {

    public final o.y.b.l bindingFactory;

    public InflaterAdapter(o.y.b.l bindingFactory) {
        super(1);
        this.bindingFactory = bindingFactory;
    }

    @Override
    public I.D.a invoke(AppCompatActivity activity) {
        o.y.c.i.e(activity, "activity");
        o.y.b.l bindingFactory = this.bindingFactory;
        LayoutInflater inflater = LayoutInflater.from(activity);
        o.y.c.i.d(inflater, "LayoutInflater.from(activity)");
        return (I.D.a) bindingFactory.invoke(inflater);
    }
}
