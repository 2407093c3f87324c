package app.di.component;

/**
 * Declares no members. AppComponentImpl is handed one and does not store it.
 */
public final class AppComponentBuilder {}
