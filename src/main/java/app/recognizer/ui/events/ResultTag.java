/*
 * Empty interface with no members; it only serves as a type.
 */
package app.recognizer.ui.events;

public interface ResultTag {
}
