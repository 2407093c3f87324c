package unnamed;

import app.mvp.BaseView;

/**
 * Error callback that only updates the view and ignores the error. Kind 0 hides loading and kind 1
 * hides progress.
 */
public final class ErrorCallbackAction implements e.v.a.a {
    public final Object owner;
    public final int kind;

    public ErrorCallbackAction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void a(Throwable obj, e.v.a.c errorHandler) {
        switch (kind) {
            case 0:
                ((BaseView) owner).hideLoading();
                return;
            case 1:
                ((BaseView) owner).setProgressVisible(false);
                return;
        }
        throw null;
    }
}
