package feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.main.gopuff.data.entity.order.Feedback;
import com.main.gopuff.data.source.api.FeedbackService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.account.flow.FeedbackRepository;
import app.auth.AuthTestBed;
import app.auth.RecordingView;
import app.deeplink.FeedbackServiceFactory;

/** C12: the feedback question of an order is shown, answered, and followed by the order's web form. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FeedbackTest {
    private final AuthTestBed bed = new AuthTestBed();

    @After
    public void close() {
        bed.close();
    }

    @Test
    public void aThumbsUpIsSentAndOpensTheOrderForm() {
        bed.signIn("+12015550150");
        bed.backend.addOrder("+12015550150", "order-1", false, "How was your order?");
        FeedbackService service = (FeedbackService) new FeedbackServiceFactory(bed.module, () -> bed.v3).get();
        Feedback pending = service.getNotAnsweredFeedback().blockingGet();
        bed.prefs.put("feedback", pending);
        FeedbackPresenter presenter = new FeedbackPresenter(new FeedbackRepository(service, bed.prefs), bed.broadcasts);
        presenter.feedback = pending;
        RecordingView dialog = new RecordingView();
        presenter.attachView(dialog);
        assertEquals("showQuestion How was your order?", dialog.last());

        presenter.submitAnswer(true, true);
        assertEquals("showComment " + pending.webviewLink, dialog.last());
        assertTrue(dialog.calls.contains("setThumbsState true"));
        assertEquals(Boolean.TRUE, presenter.feedback.positiveAnswer);
        assertNull(bed.prefs.get("feedback", Feedback.class));
        presenter.submitAnswer(true, true);
        assertEquals("showComment " + pending.webviewLink, dialog.last());
    }
}
