package app.deeplink;

import android.content.Context;

import javax.inject.Provider;

import app.account.flow.VersionDependencies;
import app.scheduling.SchedulerProvider;
import app.update.UpdateStateMachine;
import dagger.internal.Factory;

public final class VersionCheckerFactory implements Factory {
  public final ApplicationHolder module;

  public final Provider<Context> contextProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<VersionDependencies> versionsRepositoryProvider;

  public VersionCheckerFactory(ApplicationHolder module, Provider<Context> contextProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<VersionDependencies> versionsRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
    this.versionsRepositoryProvider = versionsRepositoryProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    SchedulerProvider schedulers = schedulerProvider.get();
    VersionDependencies versionsRepository = versionsRepositoryProvider.get();
    e.h.b.f.a.a.w updateComponent;
    // The app update component is created once and shared.
    synchronized (app.res.dimen.C.c.class) {
      if (app.res.dimen.C.c.a_4 == null) {
        Context applicationContext = context.getApplicationContext();
        // Prefer the application context so the cached component does not outlive an activity.
        // Fall back to the given context when it is null.
        Context appContext = applicationContext != null ? applicationContext : context;
        e.h.b.f.a.a.h updateModule = new e.h.b.f.a.a.h(appContext);
        app.res.dimen.C.c.t(updateModule, e.h.b.f.a.a.h.class);
        app.res.dimen.C.c.a_4 = new e.h.b.f.a.a.w(updateModule);
      }
      updateComponent = app.res.dimen.C.c.a_4;
    }
    e.h.b.f.a.a.b appUpdateManager = updateComponent.f.a();
    // Each get() returns a new UpdateStateMachine, and only the update component is shared. The
    // literal is passed as the version string.
    return new UpdateStateMachine(schedulers, appUpdateManager, versionsRepository, "3.35.5");
  }
}
