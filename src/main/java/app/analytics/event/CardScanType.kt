/*
 * One card scan type, CardIO, kept as an enum value.
 */
package app.analytics.event

enum class CardScanType {
    CardIO
}
