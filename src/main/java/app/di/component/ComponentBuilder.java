package app.di.component;

/**
 * Declares no members. AppComponentImpl implements it.
 */
public interface ComponentBuilder {}
