package app.error2;

/**
 * Checked exception, so callers must catch it or declare it in throws.
 */
public final class PlaceException extends Exception {
  /**
   * @param message
   *   The human-readable reason
   */
  public PlaceException(String message) {
    super(message);
  }
}
