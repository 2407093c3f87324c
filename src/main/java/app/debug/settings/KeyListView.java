/*
 * Card view for KeyListPresenter; it declares nothing beyond DeveloperView.
 */
package app.debug.settings;

public interface KeyListView extends DeveloperView {

}
