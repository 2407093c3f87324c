/*
 * Empty abstract base type with no members or behavior of its own.
 */
package app.place.model;

public abstract class PlaceSuggestionBase {
}
