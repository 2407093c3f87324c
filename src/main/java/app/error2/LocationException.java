package app.error2;

/**
 * Checked exception, so callers must catch it or declare it in throws.
 */
public final class LocationException extends Exception {
  /**
   * @param message
   *   The error message informing the consumer of the reason
   */
  public LocationException(String message) {
    super(message);
  }
}
