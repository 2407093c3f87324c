/*
 * Card view that shows a user property's name and its stored value.
 */
package app.debug.settings;

public interface UserPropertyView extends DeveloperView {
    void showUserProperty(String propertyName, String propertyValue);
}
