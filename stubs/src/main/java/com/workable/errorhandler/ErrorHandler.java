// Stand-in for Workable's error-handler library (com.workable:error-handler, not served): a small
// working replacement with the members the app calls. handle runs the action of every rule that
// matches, in the order they were added; when none matched, the otherwise actions; then always the
// always actions.
package com.workable.errorhandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ErrorHandler {
    private final Map<Class<?>, MatcherFactory<?>> factories = new HashMap<>();
    private final List<Matcher> matchers = new ArrayList<>();
    private final List<Action> actions = new ArrayList<>();
    private final List<Action> otherwiseActions = new ArrayList<>();
    private final List<Action> alwaysActions = new ArrayList<>();

    private ErrorHandler() {
    }

    public static ErrorHandler createIsolated() {
        return new ErrorHandler();
    }

    /** Error codes of this class (such as Integer status codes) get their matchers from the factory. */
    public <T> ErrorHandler bindClass(Class<T> errorCodeClass, MatcherFactory<? super T> factory) {
        factories.put(errorCodeClass, factory);
        return this;
    }

    public ErrorHandler on(Matcher matcher, Action action) {
        matchers.add(matcher);
        actions.add(action);
        return this;
    }

    public ErrorHandler on(Class<? extends Throwable> errorClass, Action action) {
        return on((Matcher) errorClass::isInstance, action);
    }

    @SuppressWarnings("unchecked")
    public <T> ErrorHandler on(T errorCode, Action action) {
        MatcherFactory<T> factory = (MatcherFactory<T>) factories.get(errorCode.getClass());
        if (factory == null) {
            throw new IllegalArgumentException("No matcher factory bound for " + errorCode.getClass());
        }
        return on(factory.build(errorCode), action);
    }

    public ErrorHandler otherwise(Action action) {
        otherwiseActions.add(action);
        return this;
    }

    public ErrorHandler always(Action action) {
        alwaysActions.add(action);
        return this;
    }

    public void handle(Throwable error) {
        boolean matched = false;
        for (int i = 0; i < matchers.size(); i++) {
            if (matchers.get(i).matches(error)) {
                matched = true;
                actions.get(i).execute(error, this);
            }
        }
        if (!matched) {
            for (Action action : otherwiseActions) {
                action.execute(error, this);
            }
        }
        for (Action action : alwaysActions) {
            action.execute(error, this);
        }
    }
}
