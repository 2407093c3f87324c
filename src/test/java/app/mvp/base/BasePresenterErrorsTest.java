/*
 * Drives BasePresenter.handleError with one exception of each kind and records what the presenter
 * asks the view to do, in call order. The view appends only from onNotAuthorized, showTitle and
 * setProgressVisible, so the final list shows which branch each error took and that every branch
 * ends by hiding progress. A plain Application is configured, so the app's own start-up does not
 * run.
 */
package app.mvp.base;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.attribution2.AttributionParams;
import com.main.gopuff.R;
import app.mvp.BaseView;
import retrofit2.HttpException;
import retrofit2.Response;

/** The error rules every presenter's observers rest on: status codes, server errors, I/O errors, the rest. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BasePresenterErrorsTest {

    private final List<String> shown = new ArrayList<>();

    /**
     * getViewContext returns the application so the presenter can resolve string resources;
     * showDialog and handleEvent record nothing, so any message sent to them would be missing from
     * the list.
     */
    private final BaseView view = new BaseView() {
        public Context getViewContext() { return RuntimeEnvironment.getApplication(); }
        public void onNotAuthorized() { shown.add("onNotAuthorized"); }
        public void handleEvent(AttributionParams params) { }
        public void showDialog(String title, String message) { }
        public void showTitle(String title) { shown.add(title); }
        public void setProgressVisible(boolean visible) { shown.add("progress " + visible); }
    };

    /**
     * Builds a Retrofit HTTP failure with the given status and a JSON body, which is the form in
     * which handleError receives a server error response.
     */
    private static HttpException http(int code, String body) {
        return new HttpException(Response.error(code, ResponseBody.create(body, MediaType.get("application/json"))));
    }

    @Test
    public void eachErrorGetsItsRuleAndProgressAlwaysStops() {
        BasePresenter presenter = new BasePresenter() { };
        presenter.handleError(view, http(401, "{}"));
        presenter.handleError(view, http(404, "{}"));
        // With several field errors in a 422 body, only the braintree_error text is shown; the
        // email message never reaches the view.
        presenter.handleError(view, http(422, "{\"email\":[\"is taken\"],\"braintree_error\":[\"Card declined\"]}"));
        presenter.handleError(view, http(503, "{}"));
        presenter.handleError(view, new IOException("offline"));
        presenter.handleError(view, new IllegalStateException());
        Context context = view.getViewContext();
        // Twelve entries, two per error: the title or not-authorized call, then progress false.
        assertEquals(List.of(
                "onNotAuthorized", "progress false",
                context.getString(R.string.common_error_not_found), "progress false",
                "Card declined", "progress false",
                context.getString(R.string.error_message_server_problem), "progress false",
                context.getString(R.string.error_message_connection_problem), "progress false",
                context.getString(R.string.common_error_text), "progress false"), shown);
    }
}
