/*
 * Error handler action whose behaviour is chosen by an index, with the owner used as an
 * AddressSaveObserver2. Index 0 calls loadAddresses, 1 posts a profile event, 2 forwards the error
 * to the presenter's own handler, and 3 hides the progress indicator.
 */
package app.auth;

import app.mvp.BaseView;

public final class RetryAction implements com.workable.errorhandler.Action {
    public final int index;
    /**
     * Stored as Object, so an owner of any other type fails with a ClassCastException when execute
     * runs.
     */
    public final Object owner;

    // index selects the action registered in AddressSaveObserver2.onError
    @Override
    public final void execute(Throwable error, com.workable.errorhandler.ErrorHandler matcher) {
        int i = this.index;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        // The view may be detached by the time the error arrives, which is why it
                        // is checked for null.
                        BaseView baseView = (AddressEditView) ((AddressSaveObserver2) this.owner).presenter.getView();
                        if (baseView != null) {
                            baseView.setProgressVisible(false);
                        }
                    } else {
                        throw null;
                    }
                } else {
                    com.workable.errorhandler.ErrorHandler presenterMatcher = ((AddressSaveObserver2) this.owner).presenter.matcher;
                    presenterMatcher.handle(error);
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
