/*
 * Singleton whose factory method logs a line to standard output and returns the shared status code
 * matcher factory.
 */
package app.attribution2;

import com.workable.errorhandler.MatcherFactory;

public final class RetryPolicyHolder {

    public final MatcherFactory<Integer> createMatcherFactory() {
        System.out.println("Create matcher factory");
        return CodeMatcherFactory.INSTANCE;
    }

    public static final RetryPolicyHolder INSTANCE = new RetryPolicyHolder();

}
