/*
 * Turns a host name into an https root URL; the constructor ignores its holder.
 */
package app.deeplink;

import android.net.Uri;

import app.attribution2.Holder;
import kotlin.jvm.functions.Function1;

public final class UriBuilderFunction implements Function1<String, String> {
    public UriBuilderFunction(Holder holder) {
    }

    @Override
    public final String invoke(String path) {
        String uri = new Uri.Builder().scheme("https").authority(path).path("/").build().toString();
        return uri;
    }
}
