/*
 * Pairs an Android context with a looper, so both are passed around as one unchanging value.
 */
package app.places.location;

import android.content.Context;
import android.os.Looper;

public final class LocationContext {
  public final Context context;
  public final Looper looper;

  public LocationContext(Context context, Looper looper) {
    super();
    this.context = context;
    this.looper = looper;
  }
}
