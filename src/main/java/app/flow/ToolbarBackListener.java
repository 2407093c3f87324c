/*
 * Closes the url settings activity when any toolbar menu item is clicked, returning true so the
 * click counts as handled.
 */
package app.flow;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.main.gopuff.presentation.settings.developer.UrlSettingsActivity;

public final class ToolbarBackListener implements Toolbar.OnMenuItemClickListener {
    public final UrlSettingsActivity activity;

    public ToolbarBackListener(UrlSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        activity.finish();
        return true;
    }
}
