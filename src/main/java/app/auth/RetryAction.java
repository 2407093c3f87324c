package app.auth;

import app.mvp.BaseView;

/**
 * One class covers the four error branches of AddressSaveObserver2. The owner must be an
 * AddressSaveObserver2, or the casts below fail.
 */
public final class RetryAction implements e.v.a.a {
    public final int index;
    public final Object owner;

    // index selects the action registered in AddressSaveObserver2.onError
    @Override
    public final void a(Throwable error, e.v.a.c matcher) {
        int i = this.index;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        // The view is cast to AddressEditView. A null view is skipped.
                        BaseView baseView = (AddressEditView) ((AddressSaveObserver2) this.owner).presenter.getView();
                        if (baseView != null) {
                            baseView.setProgressVisible(false);
                        }
                    } else {
                        // Any index outside 0 to 3 throws a NullPointerException.
                        throw null;
                    }
                } else {
                    // The error is handed to the presenter's own matcher, not the one built in
                    // onError.
                    e.v.a.c presenterMatcher = ((AddressSaveObserver2) this.owner).presenter.matcher;
                    presenterMatcher.c(error, presenterMatcher.e);
                }
            } else {
                ((AddressSaveObserver2) this.owner).presenter.postProfileEvent();
            }
        } else {
            ((AddressSaveObserver2) this.owner).presenter.loadAddresses();
        }
    }

    public RetryAction(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }
}
