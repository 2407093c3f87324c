/*
 * Singleton whose entry points mostly reduce to dispatch, which prints to Logcat and then calls
 * onLog on each listener; logError and logScreen instead call onError and onScreenView directly.
 */
package app.logging

import android.util.Log
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The app's one log. Lines, events, screen views and errors go to Logcat and to each listener in
 * listeners (App Center, the debug log queue).
 */
object Logger {
    @JvmField
    val listeners = CopyOnWriteArraySet<LogListener>()

    /** The names the callers read this one logger by. */
    @JvmField
    val AnalyticsLogger: Logger = this
    @JvmField
    val analyticsLogger: Logger = this
    @JvmField
    val instance: Logger = this

    @JvmStatic
    fun log(tag: String, msg: String, t: Throwable? = null) = dispatch(Log.DEBUG, tag, msg, null, t)

    @JvmStatic
    fun d(tag: String, msg: String, data: Map<String, String>? = null) = dispatch(Log.DEBUG, tag, msg, data, null)

    /**
     * The category becomes the tag and the action the message, and params reach the listeners as
     * data.
     */
    @JvmStatic
    fun logEvent(category: String, action: String, params: Map<String, String>?) = d(category, action, params)

    @JvmStatic
    fun logError(t: Throwable, data: Map<String, String>?) {
        // Prints with the stack trace at ERROR level; listeners get onError only, never onLog.
        Log.e("Logger", t.message, t)
        listeners.forEach { it.onError(t, data) }
    }

    @JvmStatic
    fun logScreen(screenName: String) = listeners.forEach { it.onScreenView(screenName) }

    // The Java callers' forms: the logger, then the arguments, then Kotlin's defaults mask.
    @JvmStatic
    fun log(logger: Logger, tag: String, msg: String, t: Throwable?, defaults: Int) = log(tag, msg, t)

    @JvmStatic
    fun debug(logger: Logger, tag: String, msg: String, t: Throwable?, defaults: Int) = log(tag, msg, t)

    /**
     * The only Java form that logs at ERROR; all three ignore the logger and defaults arguments.
     */
    @JvmStatic
    fun error(logger: Logger, tag: String, msg: String, t: Throwable?, defaults: Int) = dispatch(Log.ERROR, tag, msg, null, t)

    private fun dispatch(level: Int, tag: String, msg: String, data: Map<String, String>?, t: Throwable?) {
        // Example: msg "x" with an exception prints "x", a newline and the stack trace, while
        // listeners get only "x" and no Throwable.
        Log.println(level, tag, if (t == null) msg else msg + '\n' + Log.getStackTraceString(t))
        listeners.forEach { it.onLog(level, tag, msg, data) }
    }
}
