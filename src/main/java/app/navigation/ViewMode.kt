package app.navigation

/**
 * Describes how and if a screen/feature should be presented to the user
 */
enum class ViewMode {
    /**
     * The element should be created and displayed with a native view
     */
    Native,

    /**
     * The element should be created and displayed inside some web view
     */
    Web,

    /**
     * On and Off say only whether to present, not how.
     */
    On,

    Off,
}
