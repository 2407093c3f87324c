/*
 * Robolectric tests of GoPuffAlertDialog built through its Builder on a real activity, reading the
 * inflated views by id. One checks that a title from resources, a message from text and both
 * button labels reach their views, and that a click reports BUTTON_POSITIVE and closes the dialog.
 * The other checks that a dialog with nothing set hides its three panels and that cancelling runs
 * the dismiss listener. Both idle the main looper before checking callbacks.
 */
package app.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.main.gopuff.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app's alert dialog: shows title, message and buttons, and calls back the clicked one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GoPuffAlertDialogTest {

    /**
     * A created, started and resumed activity, made again for each test, that hosts the dialog.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    /**
     * Valid only after show() has inflated the layout, and only for ids of TextViews.
     */
    private String text(GoPuffAlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTextsAndCallsBackTheClickedButton() {
        // A one-element array lets the lambda write the result; 0 matches none of the
        // DialogInterface button constants, which are negative.
        int[] clicked = {0};
        GoPuffAlertDialog dialog = new GoPuffAlertDialog.Builder(activity)
                .setTitle(R.string.error_title)
                .setMessage("Try again later")
                .setPositiveButton(R.string.btn_ok, (d, which) -> clicked[0] = which)
                .setNegativeButton("Cancel", null)
                .show();

        // The title given as a resource id resolves through the app's strings.
        assertEquals("Error", text(dialog, R.id.text_title));
        assertEquals("Try again later", text(dialog, R.id.text_message));
        assertEquals("OK", text(dialog, R.id.button_positive));
        assertEquals("Cancel", text(dialog, R.id.button_negative));

        // A click on the real button view, as a user tap.
        dialog.findViewById(R.id.button_positive).performClick();
        // Runs what the click posted to the main looper, so the callback and dismissal have
        // happened.
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog passes the standard positive-button constant as which.
        assertEquals(DialogInterface.BUTTON_POSITIVE, clicked[0]);
        // A click also closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void hidesTheEmptyPartsAndRunsTheDismissListener() {
        boolean[] dismissed = {false};
        // No title, message or buttons set.
        GoPuffAlertDialog dialog = new GoPuffAlertDialog.Builder(activity)
                .setDismissListener(d -> dismissed[0] = true)
                .show();

        // Each panel is hidden when nothing fills it.
        assertEquals(View.GONE, dialog.findViewById(R.id.layout_top_panel).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.layout_content_panel).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.layout_bottom_panel).getVisibility());
        // cancel also dismisses, and the dismiss listener runs once the looper is idled.
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dismissed[0]);
    }
}
