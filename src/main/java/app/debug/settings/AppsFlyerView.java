/*
 * Card view for AppsFlyerPresenter; it adds nothing to DeveloperView.
 */
package app.debug.settings;

public interface AppsFlyerView extends DeveloperView {

}
