/*
 * Card view for ExpandableKeyListPresenter; it declares nothing beyond DeveloperView.
 */
package app.debug.settings;

public interface ExpandableKeyListView extends DeveloperView {

}
