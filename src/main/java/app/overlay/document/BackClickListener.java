/*
 * Turns a click on whatever view it is attached to into the stored activity's onBackPressed call,
 * so the click behaves like the system back action.
 */
package app.overlay.document;

import android.app.Activity;
import android.view.View;

public class BackClickListener implements View.OnClickListener{

    public final Activity activity;
    public BackClickListener(DocumentOverlay overlay, Activity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
