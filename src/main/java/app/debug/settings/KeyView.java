/*
 * Card view for KeyPresenter; it declares nothing beyond DeveloperView.
 */
package app.debug.settings;

public interface KeyView extends DeveloperView {

}
