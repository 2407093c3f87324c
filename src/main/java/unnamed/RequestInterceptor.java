package unnamed;

/**
 * Something that changes a connection before HttpConnector sends it (see RequestCustomizer).
 */
public interface RequestInterceptor {
}
