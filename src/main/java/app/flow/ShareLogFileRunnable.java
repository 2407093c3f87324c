/*
 * Opens the system share chooser with the log file from the cache directory, attached through the
 * app's file provider. If the file does not exist, nothing happens.
 */
package app.flow;

import android.content.Intent;

import androidx.core.content.FileProvider;

import com.main.gopuff.presentation.settings.developer.CustomLoggerSettingsActivity;

import java.io.File;

public final class ShareLogFileRunnable implements Runnable {
    public final CustomLoggerSettingsActivity activity;

    @Override
    public final void run() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        File logFile = new File(activity.getCacheDir(), "app_log.txt");
        if (logFile.exists()) {
            intent.setType("application/txt");
            // The authority must match a provider declared as the package name plus .fileprovider,
            // or getUriForFile throws IllegalArgumentException.
            intent.putExtra(Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", logFile));
            intent.putExtra(Intent.EXTRA_SUBJECT, "Android Staging LogFile");
            intent.putExtra(Intent.EXTRA_TEXT, "Android Staging LogFile");
            // Without this read grant, the receiving app could not open the content uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, "Share LogFile"));
        }
    }

    public ShareLogFileRunnable(CustomLoggerSettingsActivity activity) {
        this.activity = activity;
    }
}
