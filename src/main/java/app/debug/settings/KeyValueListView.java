/*
 * Card view that lists DownloadImagePresenter actions and updates the displayed value of one
 * action.
 */
package app.debug.settings;

import java.util.List;

public interface KeyValueListView extends DeveloperView {
    void showEntries(List<? extends DownloadImagePresenter.Action> actions);

    void updateEntry(DownloadImagePresenter.Action action, String value);
}
