package app.attribution2;

import android.content.Context;
import android.net.Uri;

import M0.b.E.Function;
import M0.b.Observable;
import o.Pair;
import o.y.c.Intrinsics;

public final class UrlDecorateFunction<T, R> implements Function {
  public final AttributionResolver repository;
  public final Uri uri;
  public final Context context;

  @Override
  public final Observable apply(Object item) {
    Pair it = (Pair) item;
    Intrinsics.e((Object)it, "it");
    return Observable.fromCallable(new AttributionUrlCallable<>(this, it));
  }

  public UrlDecorateFunction(AttributionResolver repository, Uri uri, Context context) {
    this.repository = repository;
    this.uri = uri;
    this.context = context;
  }
}
