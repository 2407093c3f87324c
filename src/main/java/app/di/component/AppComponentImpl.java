/*
 * Keeps a reference to the ApplicationGraph passed to its constructor.
 */
package app.di.component;

public final class AppComponentImpl implements ComponentBuilder {
    public final ApplicationGraph component;

    public AppComponentImpl(ApplicationGraph component, AppComponentBuilder builder) {
        this.component = component;
    }

}
