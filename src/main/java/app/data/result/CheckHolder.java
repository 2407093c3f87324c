/*
 * Exposes the outcome object of one check.
 */
package app.data.result;

public interface CheckHolder {
    CheckOutcome getCheck();
}
