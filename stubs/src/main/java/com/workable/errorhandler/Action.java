// Stand-in for Workable's error-handler library (com.workable:error-handler, not served): what an
// ErrorHandler runs for an error.
package com.workable.errorhandler;

public interface Action {
    void execute(Throwable throwable, ErrorHandler errorHandler);
}
