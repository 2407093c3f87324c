/*
 * Returns the application context of the application held by ApplicationHolder, read again on
 * every get() call.
 */
package app.deeplink;

import dagger.internal.Factory;

public final class ApplicationContextFactory implements Factory {
  public final ApplicationHolder module;

  public ApplicationContextFactory(ApplicationHolder module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return module.application.getApplicationContext();
  }
}
