/*
 * Returns the held application object itself and refuses to return a null one.
 */
package app.deeplink;

import com.main.gopuff.GoPuffApplication;

import java.util.Objects;

import dagger.internal.Factory;

public final class ApplicationFactory implements Factory {
  public final ApplicationHolder module;

  public ApplicationFactory(ApplicationHolder module) {
    this.module = module;
  }

  @Override
  public Object get() {
    GoPuffApplication application = module.application;
    // A null application throws NullPointerException with this message, so dependents never
    // receive null.
    Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
    return application;
  }
}
