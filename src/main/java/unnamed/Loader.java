package unnamed;

/**
 * Supplies a value on demand. load may throw any Throwable, so callers must handle every failure.
 */
@FunctionalInterface
public interface Loader<T> {
    T load() throws Throwable;
}
