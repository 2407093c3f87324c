/*
 * Enum with exactly two states: BACKGROUND and FOREGROUND.
 */
package app.attribution2

enum class LifecycleState {
    BACKGROUND,
    FOREGROUND
}
