/*
 * Observer for the presenter's address stream. onNext only checks the item, and onComplete pops
 * the stored "address" value and restores the session. onError sends the failure through a new
 * isolated ErrorHandler whose actions, built as AddressErrorHandler, call back into this
 * observer's presenter.
 */
package app.auth;

import com.main.gopuff.data.entity.AddressEntity;

import app.attribution2.CodeMatcherFactory;
import app.mvp.BaseView;
import app.mvp.base.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

public final class AddressObserver extends BasePresenter.ViewObserver {
    public final StartupPresenter presenter;

    @Override
    public void onNext(Object item) {
        Intrinsics.checkNotNullParameter((AddressEntity) item, "addressEntity");
    }

    @Override
    public void onError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "e");
        com.workable.errorhandler.ErrorHandler matcher = com.workable.errorhandler.ErrorHandler.createIsolated();
        System.out.println("Create matcher factory");
        CodeMatcherFactory codeMatcherFactory = CodeMatcherFactory.INSTANCE;
        // Binding Integer to CodeMatcherFactory lets the integer codes below, 404 and 401, be
        // matched against the error.
        matcher.bindClass(Integer.class, codeMatcherFactory);
        matcher.on(404, new AddressErrorHandler(0, this));
        matcher.on(401, new AddressErrorHandler(1, this));
        AddressErrorHandler otherwiseHandler = new AddressErrorHandler(2, this);
        matcher.otherwise(otherwiseHandler);
        // Handler 3 hides progress and always runs, apart from the otherwise handler.
        AddressErrorHandler alwaysHandler = new AddressErrorHandler(3, this);
        matcher.always(alwaysHandler);
        matcher.handle(error);
    }

    @Override
    public void onComplete() {
        // onComplete runs only when the stream ends without an error, so the stored "address"
        // entry is removed only after success.
        this.presenter.eldenixStorage.popValue("address");
        this.presenter.restoreSession();
    }

    public AddressObserver(StartupPresenter presenter, BaseView baseView) {
        presenter.super(baseView);
        this.presenter = presenter;
    }
}
