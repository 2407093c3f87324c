/*
 * Builds an UpdateStateMachine from the schedulers, a Play Core AppUpdateManager created for the
 * provided context, the VersionDependencies and a fixed version string. Every get() call creates
 * both a new update manager and a new state machine.
 */
package app.deeplink;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import javax.inject.Provider;

import app.account.flow.VersionDependencies;
import rx.SchedulerProvider;
import app.update.UpdateStateMachine;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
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
    // AppUpdateManagerFactory.create is called on every get(), so state machines from separate
    // calls do not share an update manager.
    AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(context);
    // The version string is a literal passed as the last argument, so changing the reported
    // version means editing this call.
    return new UpdateStateMachine(schedulers, appUpdateManager, versionsRepository, "3.35.5");
  }
}
