package app.deeplink;

import android.net.Uri;

import app.attribution2.Holder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class UriBuilderFunction extends FunctionReferenceImpl implements Function1 {
    public UriBuilderFunction(Holder holder) {
        super(1, holder, Holder.class, "invoke", "invoke(Ljava/lang/String;)Ljava/lang/String;", 0);
    }

    public final String invoke(String path) {
        String uri = new Uri.Builder().scheme("https").authority(path).path("/").build().toString();
        return uri;
    }

    // FunctionReferenceImpl is a raw kotlin.Function, so Function1 is implemented raw, through this.
    @Override
    public Object invoke(Object name) {
        return invoke((String) name);
    }
}
