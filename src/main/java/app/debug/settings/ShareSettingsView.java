/*
 * Card view with an extra redraw for the share option fields.
 */
package app.debug.settings;

public interface ShareSettingsView extends DeveloperView {
    void refreshShareFields();
}
