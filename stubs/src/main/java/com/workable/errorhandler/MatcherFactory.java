// Stand-in for Workable's error-handler library (com.workable:error-handler, not served): builds
// the matcher for an error code (such as an HTTP status) of the class it is bound to.
package com.workable.errorhandler;

public interface MatcherFactory<T> {
    Matcher build(T errorCode);
}
