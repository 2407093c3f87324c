package app.di.component;

/**
 * Declares no members. ApplicationGraph.getStorage hands out this type.
 */
public interface Storage {}
