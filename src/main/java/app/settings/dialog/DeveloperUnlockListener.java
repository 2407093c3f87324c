/*
 * Dialog click handler. When the trimmed input matches a fixed phrase, it shows the developer
 * settings button and its divider, then stores an enabled flag in private shared preferences.
 */
package app.settings.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.ui.binding.FiveButtonBinding;
import app.attribution2.SetEnabledEditorBlock;

import com.main.gopuff.presentation.settings.SettingsFragment;

public final class DeveloperUnlockListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;
    public final EditText passwordInput;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Trimmed, so leading or trailing spaces still match; the comparison itself is
        // case-sensitive.
        String passwordString = passwordInput.getText().toString().trim();
        // The right phrase reveals the developer settings and remembers that they were unlocked
        if (passwordString.equals("I Am Groot!")) {
            // The button and divider are guarded separately because the binding may be null when
            // the fragment has no view; the preference is written either way.
            FiveButtonBinding binding = fragment.getBinding();
            if (binding != null) {
                Button buttonDeveloperSettings = binding.buttonDeveloperSettings;
                buttonDeveloperSettings.setVisibility(View.VISIBLE);
            }
            FiveButtonBinding dividerBinding = fragment.getBinding();
            if (dividerBinding != null) {
                View divider = dividerBinding.divider4;
                divider.setVisibility(View.VISIBLE);
            }
            // requireActivity throws IllegalStateException if the fragment is not attached.
            Context context = fragment.requireActivity();
            SharedPreferences sharedPreferences = context.getSharedPreferences("DEVELOPER_SETTINGS_PRFS", Context.MODE_PRIVATE);
            SetEnabledEditorBlock block = new SetEnabledEditorBlock(true);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // The block receives the editor, and apply then saves its edits in the background
            // rather than blocking like commit.
            block.invoke(editor);
            editor.apply();
        }
    }

    public DeveloperUnlockListener(SettingsFragment fragment, EditText passwordInput) {
        this.fragment = fragment;
        this.passwordInput = passwordInput;
    }
}
