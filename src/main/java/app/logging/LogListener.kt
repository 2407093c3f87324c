/*
 * Callback interface that Logger fans out to; onError and onLog may receive a null map, while
 * screen names are declared non-null.
 */
package app.logging

/**
 * Receives what Logger is given: errors, log lines and screen views.
 */
interface LogListener {
    fun onError(exp: Throwable, map: Map<String, String>?)

    fun onLog(level: Int, tag: String, message: String, extra: Map<String, String>?)

    fun onScreenView(screenName: String)
}
