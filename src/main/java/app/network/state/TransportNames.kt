/*
 * Maps each NetworkCapabilities transport constant to a short lowercase label, so a transport
 * number can be shown as text; a constant not in the map gives null on lookup.
 */
package app.network.state

import android.net.NetworkCapabilities

/**
 * Names of the network transports, by their NetworkCapabilities constant.
 */
class TransportNames {
    val names: Map<Int, String> = mapOf(
        NetworkCapabilities.TRANSPORT_CELLULAR to "cellular",
        NetworkCapabilities.TRANSPORT_WIFI to "wifi",
        NetworkCapabilities.TRANSPORT_BLUETOOTH to "bluetooth",
        NetworkCapabilities.TRANSPORT_ETHERNET to "ethernet",
        NetworkCapabilities.TRANSPORT_VPN to "vpn",
        NetworkCapabilities.TRANSPORT_WIFI_AWARE to "wifi_aware",
        NetworkCapabilities.TRANSPORT_LOWPAN to "lowpan",
    )
}
