package app.location;

import io.reactivex.CompletableOnSubscribe;

import android.content.Context;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

import app.places.location.LocationContext;

/**
 * Checks the device's location settings against a request, completing the
 * emitter on success and failing it otherwise.
 */
public final class LocationSettingsChecker implements CompletableOnSubscribe {
  @Override
  public void subscribe(io.reactivex.CompletableEmitter emitter) {
    Context appContext = this.context.context;
    // A new client object is created on every call of subscribe, from the application context.
    LocationSettingsRequest settingsRequest = this.settingsRequest;
    Task task = LocationServices.getSettingsClient(appContext).checkLocationSettings(settingsRequest);
    SettingsSuccessListener successListener = new SettingsSuccessListener<>(emitter);
    Task taskImpl = task;
    // Both listeners are registered on the same executor and wrap the same emitter. Each leaves an
    // emitter alone once it is disposed.
    Executor executor = TaskExecutors.MAIN_THREAD;
    taskImpl.addOnSuccessListener(executor, successListener);
    taskImpl.addOnFailureListener(executor, new SettingsFailureListener(emitter));
  }

  public LocationSettingsChecker(LocationSettingsRequest settingsRequest,
      LocationContext context) {
    super();
    this.settingsRequest = settingsRequest;
    this.context = context;
  }

  public final LocationSettingsRequest settingsRequest;
  public final LocationContext context;
}
