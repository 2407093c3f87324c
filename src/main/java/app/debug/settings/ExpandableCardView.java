/*
 * Card view for ExpandableCardPresenter; it declares nothing beyond DeveloperView.
 */
package app.debug.settings;

public interface ExpandableCardView extends DeveloperView {

}
