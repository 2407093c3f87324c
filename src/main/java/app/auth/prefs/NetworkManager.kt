/*
 * Answers connectivity by asking ConnectivityManager about the active network on every call, so
 * nothing is cached.
 */
package app.auth.prefs

import android.content.Context
import android.net.ConnectivityManager

/**
 * Tells whether the device has a connected network.
 */
class NetworkManager(private val context: Context) {
    fun isConnected(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, activeNetworkInfo is null, the whole chain yields null, and null
        // == true gives false.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
