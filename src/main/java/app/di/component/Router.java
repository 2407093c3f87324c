package app.di.component;

/**
 * Declares no members. AppComponent.getRouter hands out this type.
 */
public interface Router {}
