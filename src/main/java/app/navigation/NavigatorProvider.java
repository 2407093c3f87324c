/*
 * Exposes a CartNavigator through getRouter.
 */
package app.navigation;

public interface NavigatorProvider {
    CartNavigator getRouter();
}
