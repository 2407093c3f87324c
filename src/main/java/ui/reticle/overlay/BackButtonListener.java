package ui.reticle.overlay;

import android.app.Activity;
import android.view.View;

/**
 * When back button is pressed then to go back to application.
 */
public class BackButtonListener implements View.OnClickListener {

    public final Activity activity;

    public BackButtonListener(final ReticleOverlay style, final Activity activity) {
        this.activity = activity;
    }

    /**
     * Go back to application when back button has been clicked.
     * @param view view that been clicked
     */
    @Override
    public void onClick(final View view) {
        // Hands off to the activity's own back handling, so leaving the scan follows what that
        // activity does on back.
        activity.onBackPressed();
    }

}
