/*
 * Names the screens of a flow as plain constants with no data.
 */
package app.flow

enum class FlowScreen {
    Onboarding,

    Registration,

    FeedbackDialog,

    FeedbackProcessing,

    ReactNativeEldeNix
}
