/*
 * Two calculation modes, Original and Extended, as a closed set.
 */
package app.analytics.event

enum class CalculationMode {
    Original,
    Extended
}
