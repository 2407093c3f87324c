/*
 * Models connectivity as either connected, with transport names and internet availability, or
 * disconnected.
 */
package app.network.state

sealed class NetworkState {
    data class Connected(val transports: List<String>, val hasInternet: Boolean) : NetworkState()
    object Disconnected : NetworkState()
}
