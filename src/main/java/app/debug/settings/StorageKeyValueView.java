/*
 * Card view that displays SaveToStorageActionPresenter key-value models as a list.
 */
package app.debug.settings;

import com.main.gopuff.presentation.settings.developer.web.SaveToStorageActionPresenter;

import java.util.List;

public interface StorageKeyValueView extends DeveloperView {
    void showStorageItems(List<SaveToStorageActionPresenter.KeyValueModel> items);
}
