/*
 * Logs connectivity changes as analytics events at app startup. initialize builds a
 * NetworkCapabilitiesLiveData from the ConnectivityManager, stores it in a field and observes it
 * through the process lifecycle owner. ConnectivityListener therefore receives states while the
 * app process is at least started. Each state becomes a map holding event_type
 * network_reachability_changed and connected. A connected state also adds internet and a
 * comma-joined transport list. The map is logged under the tag "connectivity".
 */
package app.startup

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import app.logging.Logger
import app.network.state.NetworkState
import com.main.gopuff.GoPuffApplication
import com.main.gopuff.data.util.NetworkCapabilitiesLiveData

class NetworkMonitor(private val context: Context) : GoPuffApplication.Initializer {
    /**
     * Reading this lateinit field before initialize has run throws.
     */
    private lateinit var connectivityData: NetworkCapabilitiesLiveData

    override fun initialize() {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connectivityData = NetworkCapabilitiesLiveData(context, manager)
            .also { this.connectivityData = it }
        connectivityData.observe(ProcessLifecycleOwner.get(), ConnectivityListener)
    }

    object ConnectivityListener : Observer<NetworkState> {
        override fun onChanged(state: NetworkState) {
            val data = mutableMapOf<String, String>()
                .also { it["event_type"] = "network_reachability_changed" }
            // Any state other than Connected logs only connected=false alongside the event type.
            when (state) {
                is NetworkState.Connected -> {
                    with(data) {
                        put("connected", "true")
                        put("internet", state.hasInternet.toString())
                        // joinToString separates with ", ", so the transports ["WIFI", "VPN"] log
                        // as "WIFI, VPN".
                        put("transport", state.transports.joinToString())
                    }
                }
                else -> data["connected"] = "false"
            }
            Logger.AnalyticsLogger.d(
                tag = "connectivity",
                msg = "connection state changed",
                data = data,
            )
        }
    }
}
