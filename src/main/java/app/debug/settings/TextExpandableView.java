/*
 * Card view for TextExpandablePresenter; it declares nothing beyond DeveloperView.
 */
package app.debug.settings;

public interface TextExpandableView extends DeveloperView {

}
