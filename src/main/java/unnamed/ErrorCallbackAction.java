/*
 * Error-handler action bound to a BaseView. Kind 0 tells the view it is not authorized and kind 1
 * hides its progress indicator; neither reads the throwable or the handler.
 */
package unnamed;

import app.mvp.BaseView;

public final class ErrorCallbackAction implements com.workable.errorhandler.Action {
    public final Object owner;
    public final int kind;

    public ErrorCallbackAction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void execute(Throwable obj, com.workable.errorhandler.ErrorHandler errorHandler) {
        switch (kind) {
            case 0:
                ((BaseView) owner).onNotAuthorized();
                return;
            case 1:
                ((BaseView) owner).setProgressVisible(false);
                return;
        }
        throw null;
    }
}
