/*
 * Supplies the CheckStatus of something that may or may not have been checked.
 */
package app.data.result;

public interface StatusSource {
    CheckStatus getStatus();
}
