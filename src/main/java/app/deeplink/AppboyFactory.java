/*
 * Supplies the Appboy SDK instance bound to the application context of the held application.
 */
package app.deeplink;

import com.appboy.Appboy;

import dagger.internal.Factory;

public final class AppboyFactory implements Factory {
  public final ApplicationHolder module;

  public AppboyFactory(ApplicationHolder module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideAppboy(module);
  }

  /**
   * Being static, it can be called without a factory object; a null application in the holder ends
   * in a NullPointerException.
   */
  public static Appboy provideAppboy(ApplicationHolder module) {
    return Appboy.getInstance(module.application.getApplicationContext());
  }
}
