/*
 * Reports whether a single check passed.
 */
package app.data.result;

public interface CheckOutcome {
    boolean isPassed();
}
