/*
 * Lifecycle callbacks that track live activities by hash code and notify listeners when the last
 * tracked activity is destroyed. Only the create and destroy callbacks change state; the others
 * just check their arguments.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
  public interface OnEmptyListener {
    void onEmpty();
  }

  /**
   * Hash codes of created, not-yet-destroyed activities; two activities with equal hash codes
   * count as one.
   */
  public final Set<Integer> activityHashes = new HashSet<>();
  public final List<OnEmptyListener> listeners = new ArrayList<>();

  @Override
  public void onActivityCreated(Activity activity, Bundle bundle) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    activityHashes.add(activity.hashCode());
  }


  @Override
  public void onActivityDestroyed(final Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");

    // Notifying only when a removal actually happened keeps destroys of untracked activities, such
    // as ones created before registration, from firing onEmpty.
    if (activityHashes.remove(activity.hashCode()) && activityHashes.isEmpty()) {
      // Iterates over a copy, so a listener may add or remove listeners during onEmpty without a
      // ConcurrentModificationException.
      for (OnEmptyListener listener : new ArrayList<>(listeners)) {
        listener.onEmpty();
      }
    }
  }

  @Override
  public void onActivityStarted(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
  }

  @Override
  public void onActivityStopped(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
  }

  @Override
  public void onActivityResumed(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
  }

  @Override
  public void onActivityPaused(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(bundle, "bundle");
  }
}
