package app.mvp.base;

import android.content.Context;

import androidx.annotation.NonNull;

import app.mvp.BaseView;

import com.main.gopuff.R;

import errorhandling.ErrorAction;
import errorhandling.ErrorDispatcher;

/**
 * Uses the resolved error's message as the view title. When that message is null, it falls back to
 * the common error text.
 */
public final class ErrorMessageHandler implements ErrorAction {
    public final BasePresenter presenter;
    public final Context context;
    public final BaseView view;

    @Override
    public final void execute(@NonNull Throwable error, ErrorDispatcher matcher) {
        String message = this.presenter.helper.resolve(error).getMessage();
        this.view.showTitle(message != null ? message : this.context.getString(R.string.common_error_text));
    }

    public ErrorMessageHandler(BasePresenter presenter, Context context, BaseView view) {
        this.presenter = presenter;
        this.context = context;
        this.view = view;
    }
}
