/*
 * Drives one feedback round trip against the shared in-memory backend. An order with a question is
 * added for a signed-in phone, both feedback config overrides are set, and TabsActivity is built.
 * The dialog is then found, clicked and closed, with idle() called after each action before its
 * effect is asserted.
 */
package feedback;

import static com.main.gopuff.TestGoPuffApplication.backend;
import static com.main.gopuff.UserScreens.app;
import static com.main.gopuff.UserScreens.idle;
import static com.main.gopuff.UserScreens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.main.gopuff.R;
import com.main.gopuff.presentation.common.activities.TabsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.navigation.SettingsStore;
import retrofit2.HttpException;
import app.navigation.ViewMode;

/**
 * The tabs show the feedback the user owes on an order in the native dialog (the developer
 * menu's configuration overrides choose native processing and dialog); a thumbs-up is sent and the
 * order's web form follows, which closes the dialog when it is done.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void aThumbsUpIsSentAndTheOrderFormClosesTheDialog() throws Exception {
        signIn("+12015550150");
        backend.addOrder("+12015550150", "order-1", false, "How was your order?");
        SettingsStore overrides = app().component.settingsStoreProvider.get();
        overrides.setConfig("feedback_processing_type", ViewMode.Native);
        overrides.setConfig("feedback_dialog_type", ViewMode.Native);
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        idle();
        // The dialog is looked up with the order id as its fragment tag, so it must be shown under
        // that tag by the time idle() returns; a missing dialog fails on the cast's null at
        // requireView().
        FeedbackDialog dialog = (FeedbackDialog) tabs.getSupportFragmentManager().findFragmentByTag("order-1");
        // The backend's GET feedback_answers returns the added order's question as question_text,
        // so the text here is the one passed to addOrder.
        assertEquals("How was your order?", ((TextView) dialog.requireView().findViewById(R.id.text_question)).getText().toString());

        dialog.requireView().findViewById(R.id.button_positive).performClick();
        idle();
        WebView form = dialog.requireView().findViewById(R.id.webview_feedback);
        // addOrder stores the link as url() + "orders/" + orderId, and the backend returns it as
        // webview_link; the form loads it with a query appended, so only the part before "?" is
        // compared.
        assertTrue(shadowOf(form).getLastLoadedUrl().startsWith(backend.url() + "orders/order-1?"));
        // Once the thumbs-up's answer is stored on the order, GET feedback_answers finds no
        // unanswered question and replies 404, so this 404 shows the answer reached the backend.
        HttpException answered = assertThrows(HttpException.class,
                () -> app().component.feedbackServiceProvider.get().getNotAnsweredFeedback().blockingGet());
        assertEquals(404, answered.code());
        // Calls the web view client directly as if the form navigated on its own when done; the
        // dialog is expected to dismiss on it.
        shadowOf(form).getWebViewClient().shouldOverrideUrlLoading(form, "about:blank");
        idle();
        // isAdded() turns false only once the fragment has been removed from its manager, which is
        // how the closed dialog shows here.
        assertFalse(dialog.isAdded());
    }
}
