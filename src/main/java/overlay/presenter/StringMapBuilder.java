/*
 * Fluent builder keeping string labels by key. Subclasses return themselves from self(), so put
 * calls chain with the subclass type.
 */
package overlay.presenter;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public abstract class StringMapBuilder<Self, Key> {

  public Map<Key, String> labels = new HashMap<>();
  public Context context;

  public StringMapBuilder(Context context) {
    this.context = context;
  }


  public abstract Self self();

  /**
   * A null value is skipped, so a label stored earlier under that key stays in place.
   */
  public final Self put(Key key, String value) {
    if (value != null) {
      labels.put(key, value);
    }
    return self();
  }

  public final String getString(int r) {
    return context.getString(r);
  }

  public final String get(Key key) {
    return labels.get(key);
  }

}
