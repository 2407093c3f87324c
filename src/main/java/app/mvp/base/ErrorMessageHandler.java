/*
 * Shows a failure to the user as a title. The presenter's helper parses the throwable into
 * messages and the first one goes to the view; the errorhandler library calls execute when this
 * Action matches an error.
 */
package app.mvp.base;

import android.content.Context;

import androidx.annotation.NonNull;

import app.mvp.BaseView;

import com.main.gopuff.R;

import com.workable.errorhandler.Action;
import com.workable.errorhandler.ErrorHandler;

public final class ErrorMessageHandler implements Action {
    public final BasePresenter presenter;
    public final Context context;
    public final BaseView view;

    @Override
    public final void execute(@NonNull Throwable error, ErrorHandler matcher) {
        String message = this.presenter.helper.parseError(error).firstMessage();
        // A parse that yields no first message falls back to the generic common_error_text string,
        // so the view always gets some text.
        this.view.showTitle(message != null ? message : this.context.getString(R.string.common_error_text));
    }

    public ErrorMessageHandler(BasePresenter presenter, Context context, BaseView view) {
        this.presenter = presenter;
        this.context = context;
        this.view = view;
    }
}
