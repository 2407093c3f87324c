/*
 * Logging verbosity levels, which Moshi serializes as their lowercase names.
 */
package app.logging

import com.squareup.moshi.Json

enum class LogLevel {
    @Json(name = "none") none,
    @Json(name = "basic") basic,
    @Json(name = "verbose")  verbose
}
