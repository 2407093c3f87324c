/*
 * Error-handler action whose branch is picked by an integer index, each branch acting on the
 * StartupPresenter of the AddressObserver held in observer. Index 0 reloads addresses, 1 posts a
 * profile event, 2 hands the throwable to the presenter's own matcher, and 3 hides the view's
 * progress indicator.
 */
package app.auth;

public final class AddressErrorHandler implements com.workable.errorhandler.Action {
    public final int index;
    /**
     * Must be an AddressObserver, because every branch casts it.
     */
    public final Object observer;

    @Override
    public final void execute(Throwable throwable, com.workable.errorhandler.ErrorHandler matcher) {
        int handlerIndex = this.index;
        if(handlerIndex != 0) {
            if(handlerIndex != 1) {
                if(handlerIndex != 2) {
                    if(handlerIndex != 3) {
                        // Any index outside 0 to 3 throws a NullPointerException here.
                        throw null;
                    }
                    AddressEditView addressView = (AddressEditView)((AddressObserver)this.observer).presenter.getView();
                    if(addressView != null) {
                        addressView.setProgressVisible(false);
                    }
                    return;
                }
                com.workable.errorhandler.ErrorHandler presenterMatcher = ((AddressObserver)this.observer).presenter.matcher;
                presenterMatcher.handle(throwable);
                return;
            }
            ((AddressObserver)this.observer).presenter.postProfileEvent();
            return;
        }
        ((AddressObserver)this.observer).presenter.loadAddresses();

    }

    public AddressErrorHandler(int index, Object observer) {
        this.index = index;
        this.observer = observer;
    }
}
