/*
 * Writes each message at warning level under the fixed tag "HttpClient".
 */
package net.jalvovia.log;

import android.util.Log;

// The HTTP client's log: messages go to the Android log.
public final class Logger {
    public static void log(String message) {
        Log.w("HttpClient", message);
    }
}
