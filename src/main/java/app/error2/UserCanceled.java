/*
 * Checked exception that carries only a message and no cause.
 */
package app.error2;

/**
 * The user closed a payment sheet without paying.
 */
public final class UserCanceled extends Exception {
  public UserCanceled(String message) {
    super(message);
  }
}
