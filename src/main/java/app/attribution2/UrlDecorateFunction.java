/*
 * Acts as the flatMap step of AttributionResolver.resolveUri. Each combined item is cast to a Pair
 * and handed to AttributionUrlCallable, which reads this object's resolver, Uri and Context.
 */
package app.attribution2;

import android.content.Context;
import android.net.Uri;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class UrlDecorateFunction<T, R> implements Function {
  public final AttributionResolver repository;
  public final Uri uri;
  public final Context context;

  @Override
  public final Observable apply(Object item) {
    Pair it = (Pair) item;
    Intrinsics.checkNotNullParameter((Object)it, "it");
    // fromCallable defers URL building until subscription and turns any exception thrown by the
    // callable into an onError signal.
    return Observable.fromCallable(new AttributionUrlCallable<>(this, it));
  }

  public UrlDecorateFunction(AttributionResolver repository, Uri uri, Context context) {
    this.repository = repository;
    this.uri = uri;
    this.context = context;
  }
}
