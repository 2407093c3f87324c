/*
 * Three-state check result: not performed, failed, or success.
 */
package app.data.result;

public enum CheckStatus {
    NotPerformed,
    Failed,
    Success
}
