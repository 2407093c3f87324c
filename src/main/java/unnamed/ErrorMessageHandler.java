/*
 * Error-handler actions that show a fixed error title on a BaseView, reading the text from the
 * held Context. The kind picks the string resource: 0 is not found, 1 is a server problem, 2 is a
 * connection problem and 3 is the common error text. The throwable is never inspected, so every
 * error sent to a given kind gets the same message.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import app.mvp.BaseView;
import com.main.gopuff.R;

public final class ErrorMessageHandler implements com.workable.errorhandler.Action {
    /**
     * Must be an Android Context, since every execute call casts it before reading a string.
     */
    public final Object context;
    public final Object owner;
    public final int kind;

    public ErrorMessageHandler(int kind, Object owner, Object context) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void execute(Throwable th, com.workable.errorhandler.ErrorHandler errorHandler) {
        switch (kind) {
            case 0: {
                BaseView view = (BaseView) owner;
                // The string is looked up on each call rather than cached, so it comes from the
                // Context's resources at the moment the error is handled.
                String string = ((Context) this.context).getString(R.string.common_error_not_found);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.common_error_not_found)");
                view.showTitle(string);
                return;
            }
            case 1: {
                BaseView view = (BaseView) owner;
                String string = ((Context) this.context).getString(R.string.error_message_server_problem);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026r_message_server_problem)");
                view.showTitle(string);
                return;
            }
            case 2: {
                BaseView view = (BaseView) owner;
                String string = ((Context) this.context).getString(R.string.error_message_connection_problem);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026ssage_connection_problem)");
                view.showTitle(string);
                return;
            }
            case 3: {
                BaseView view = (BaseView) owner;
                String string = ((Context) this.context).getString(R.string.common_error_text);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.common_error_text)");
                view.showTitle(string);
                return;
            }
        }
        throw null;
    }
}
