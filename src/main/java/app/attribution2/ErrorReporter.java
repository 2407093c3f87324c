package app.attribution2;

import com.main.gopuff.presentation.common.util.SessionChecker;

import app.error.ErrorMatcherFactory;

import io.reactivex.functions.Consumer;

public final class ErrorReporter<T> implements Consumer {

    @Override
    public void accept(Object t) {
        // Any non-Throwable argument throws ClassCastException.
        Throwable error = (Throwable) t;
        // The mapper is fetched on every error and reports with its own tag.
        ErrorMatcherFactory mapper = (ErrorMatcherFactory) this.sessionChecker.errorMapper.getValue();
        mapper.report(error, mapper.tag);
    }

    public final SessionChecker sessionChecker;

    public ErrorReporter(SessionChecker sessionChecker) {
        this.sessionChecker = sessionChecker;
    }
}
