package app.location;

import io.reactivex.CompletableOnSubscribe;

import android.content.Context;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;

import e.h.b.d.e.k.d;
import e.h.b.d.e.k.m.p;
import e.h.b.d.k.k.s_2;
import e.h.b.d.l.I_2;
import e.h.b.d.l.g;
import e.h.b.d.r.J;
import e.h.b.d.r.l;
import e.h.b.d.r.n;

import java.util.concurrent.Executor;

import app.places.location.LocationContext;

/**
 * Checks the device's location settings against a request, completing the
 * emitter on success and failing it otherwise.
 */
public final class LocationSettingsChecker implements e_2 {
  @Override
  public void a(io.reactivex.CompletableEmitter emitter) {
    Context appContext = this.context.context;
    e.h.b.d.e.k.a.g<s_2> clientKey = LocationServices.a;
    // A new client object is created on every call of a, from the application context.
    d client = new g(appContext);
    LocationSettingsRequest settingsRequest = this.settingsRequest;
    p.a builder = p.a();
    builder.a = new I_2(settingsRequest);
    l task = client.b(0, builder.a());
    SettingsSuccessListener successListener = new SettingsSuccessListener<>(emitter);
    J taskImpl = (J) task;
    // Both listeners are registered on the same executor and wrap the same emitter. Each leaves an
    // emitter alone once it is disposed.
    Executor executor = n.a;
    taskImpl.g(executor, successListener);
    taskImpl.e(executor, new SettingsFailureListener(emitter));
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
