// Stand-in for Workable's error-handler library (com.workable:error-handler, not served): tells
// whether a rule applies to an error.
package com.workable.errorhandler;

public interface Matcher {
    boolean matches(Throwable throwable);
}
