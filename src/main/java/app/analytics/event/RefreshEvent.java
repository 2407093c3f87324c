/*
 * Empty final class with no fields or methods of its own.
 */
package app.analytics.event;

public final class RefreshEvent {}
