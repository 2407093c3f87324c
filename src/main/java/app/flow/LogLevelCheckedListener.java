/*
 * Scrolls the activity's log list to the end whenever the compound button it is attached to is
 * toggled, whatever the new state.
 */
package app.flow;

import android.widget.CompoundButton;

import com.main.gopuff.presentation.settings.developer.CustomLoggerSettingsActivity;

public final class LogLevelCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final CustomLoggerSettingsActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.scrollLogsToEnd();
    }

    public LogLevelCheckedListener(CustomLoggerSettingsActivity activity) {
        this.activity = activity;
    }
}
