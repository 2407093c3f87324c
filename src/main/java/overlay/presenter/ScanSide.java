/*
 * Only FIRST_SIDE gets every recognizer; SECOND_SIDE gets a filtered set.
 */
package overlay.presenter;

public enum ScanSide {
  FIRST_SIDE,
  SECOND_SIDE
}
