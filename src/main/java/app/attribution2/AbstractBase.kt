/*
 * Declares an empty abstract class with no members, for subclasses to extend.
 */
package app.attribution2

abstract class AbstractBase
