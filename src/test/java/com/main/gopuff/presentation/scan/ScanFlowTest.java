/*
 * Robolectric tests of the identity scan, reached from TabsActivity with Screen.SCAN_IDENTITY
 * passed as the SCREEN_KEY ordinal. The scan screen finishes at once, so the test calls its flow
 * listener directly with a recognition result. It then builds the review screen that starts,
 * checks the rows shown, confirms, and hands the review's result back to the scan screen, whose
 * own result must carry the UserIdentity. A second test checks the timeout handler's limit for a
 * missing extra and for an explicit zero.
 */
package com.main.gopuff.presentation.scan;

import static com.main.gopuff.UserScreens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.main.gopuff.R;
import com.main.gopuff.data.entity.user.UserIdentity;
import com.main.gopuff.presentation.common.activities.TabsActivity;
import com.microblink.documentscanflow.recognition.RecognitionResult;
import com.microblink.documentscanflow.recognition.util.ImageStorage;
import com.microblink.image.Image;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.GregorianCalendar;

import app.navigation.Screen;

/**
 * The identity scan as the tabs open it for Screen.SCAN_IDENTITY: the scanner's licence check
 * stays in force, so the screen closes at once; the test feeds a recognition result to the
 * screen's flow listener behind it.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanFlowTest {

    /**
     * Builds a result with a 4 by 3 front bitmap and a fixed identity in which only the sex
     * varies. GregorianCalendar counts months from zero, so the 4 here shows as May in the review.
     */
    private static RecognitionResult result(String sex) {
        Image front = new Image(Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888));
        return new RecognitionResult(front, null, null, null, new RecognitionResult.Identity("D1", "Ann Lee", "Ann", "Lee",
                "1 Main St", new GregorianCalendar(1990, 4, 17).getTime(), null, sex, "M", "F", "USDL"));
    }

    @Test
    public void scannedIdentityIsShownAndConfirmedToTheCaller() {
        // The screen is passed by ordinal, so the extra depends on the declaration order of
        // Screen.
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class, new Intent(RuntimeEnvironment.getApplication(), TabsActivity.class)
                .putExtra("SCREEN_KEY", Screen.SCAN_IDENTITY.ordinal())).setup().get();
        idle();
        ShadowActivity.IntentForResult route = shadowOf(tabs).getNextStartedActivityForResult();
        // Request code 10001 marks the scan route, and earlier started-for-result intents are
        // skipped.
        while (route.requestCode != 10001) {
            route = shadowOf(tabs).getNextStartedActivityForResult(); // the login flow opens first without a session
        }
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, route.intent).setup().get();
        assertTrue("unlicensed scanner closes", scan.isFinishing());

        // Because the screen has already closed, the result is given straight to the listener it
        // creates.
        scan.createScanFlowListener().onEntireDocumentScanned(result("f"), null);
        ShadowActivity.IntentForResult started = shadowOf(scan).getNextStartedActivityForResult();
        ScanResultActivity review = Robolectric.buildActivity(ScanResultActivity.class, started.intent).setup().get();

        assertEquals("Ann Lee", ((TextView) review.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rows = review.findViewById(R.id.collection_identity);
        // Measuring and laying out the list creates its child rows so that getChildAt can read
        // them by position, starting with the image at 0.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // the front image, then name, address, birthday, gender and kind (no expiry date was read)
        assertEquals(6, rows.getAdapter().getItemCount());
        // Row 3 is the birthday written out in full, and row 4 shows the sex f mapped to FEMALE.
        assertEquals("May 17, 1990", ((TextView) rows.getChildAt(3).findViewById(R.id.text_row_value)).getText().toString());
        assertEquals("FEMALE", ((TextView) rows.getChildAt(4).findViewById(R.id.text_row_value)).getText().toString());

        review.findViewById(R.id.button_confirm).performClick();
        // Confirming must clear the front image held by ImageStorage.
        assertNull("images released", ImageStorage.frontImage);
        // The review's result is handed to the scan screen by hand, in the same way the login
        // results are passed elsewhere in these tests.
        shadowOf(scan).receiveResult(started.intent, shadowOf(review).getResultCode(), shadowOf(review).getResultIntent());

        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        // The identity comes back parcelled under USER_IDENTITY_KEY, with its kind and gender
        // taken from the recognition result.
        UserIdentity identity = shadowOf(scan).getResultIntent().getParcelableExtra("USER_IDENTITY_KEY");
        assertNotNull(identity);
        assertEquals(UserIdentity.IdentityKind.USDL, identity.getKind());
        assertEquals(UserIdentity.Gender.FEMALE, identity.getGender());
    }

    @Test
    public void routeTimeoutSetsTheScanLimitEvenWhenZero() {
        // With no extra the limit is 10000 ms, and an explicit 0 is kept as 0 rather than replaced
        // by that default.
        assertEquals(10000L, Robolectric.buildActivity(ScanActivity.class, new Intent()).setup().get()
                .createScanTimeoutHandler().getTimeoutMillis());
        assertEquals(0L, Robolectric.buildActivity(ScanActivity.class, new Intent().putExtra("SCANNING_TIMEOUT_KEY", 0L))
                .setup().get().createScanTimeoutHandler().getTimeoutMillis());
    }
}
