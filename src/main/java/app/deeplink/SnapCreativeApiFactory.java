package app.deeplink;

import android.content.Context;

import com.snapchat.kit.sdk.core.metrics.model.ServerEvent;

import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SnapCreativeApiFactory implements Factory {
  public final ApplicationHolder module;

  public final Provider<Context> contextProvider;

  public SnapCreativeApiFactory(ApplicationHolder module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    // The kit component is looked up for the injected context on every get().
    e.q.a.a.i.c component = (e.q.a.a.i.c) e.q.a.a.b.a(context);
    Context kitContext = component.a.c();
    // Each value is null-checked as it is read, so a missing one fails here with a message instead
    // of inside the built object.
    Objects.requireNonNull(kitContext, "Cannot return null from a non-@Nullable component method");
    String clientId = component.a.b();
    Objects.requireNonNull(clientId, "Cannot return null from a non-@Nullable component method");
    String redirectUrl = component.a.d();
    Objects.requireNonNull(redirectUrl, "Cannot return null from a non-@Nullable component method");
    // This value comes from a provider and is not null-checked.
    e.q.a.a.i.e.b creativeHelper = component.c.get();
    e.q.a.a.h.c.b<ServerEvent> serverEventQueue = component.a.i();
    Objects.requireNonNull(serverEventQueue, "Cannot return null from a non-@Nullable component method");
    e.q.a.a.h.c.h.a metricsSource = component.a.a();
    Objects.requireNonNull(metricsSource, "Cannot return null from a non-@Nullable component method");
    e.q.a.a.i.e.a metricsHelper = new e.q.a.a.i.e.a(metricsSource);
    // A new instance is returned per call, and the metrics wrapper is also new each time.
    return new e.q.a.a.i.d.a(kitContext, clientId, redirectUrl, creativeHelper, serverEventQueue, metricsHelper);
  }
}
