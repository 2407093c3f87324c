/*
 * Turns the device's connectivity into a LiveData of NetworkState that emits only while it has
 * active observers. The network callback and the connectivity and airplane-mode broadcasts both
 * lead to updateValue. It reads the system's active network and looks it up in
 * capabilitiesByNetwork. That map is read and written only on the main thread, because callback
 * updates are posted there through mainHandler and receivers registered without a handler run
 * there too.
 */
package com.main.gopuff.data.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import app.network.state.CapabilityNames
import app.network.state.NetworkState
import app.network.state.TransportNames

internal class NetworkCapabilitiesLiveData(val context: Context, val connectivityManager: ConnectivityManager) :
  LiveData<NetworkState>() {

  /**
   * Holds the latest capabilities reported for each network, so updateValue can look up whichever
   * network is currently active.
   */
  private val capabilitiesByNetwork = LinkedHashMap<Network, NetworkCapabilities>()

  private val transportNames = TransportNames()
  private val capabilityNames = CapabilityNames()

  private val mainHandler = Handler(Looper.getMainLooper())

  private val networkCallback = object : ConnectivityManager.NetworkCallback() {
    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
      // Network callbacks arrive on a binder thread, so the map write and the recompute are posted
      // to the main looper.
      mainHandler.post {
        capabilitiesByNetwork[network] = networkCapabilities
        updateValue()
      }
    }

    override fun onLost(network: Network) {
      mainHandler.post { capabilitiesByNetwork.remove(network) }
    }
  }


  private val connectivityReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      updateValue()
    }
  }


  /**
   * Runs when the first observer becomes active and pairs with onInactive, so each registration is
   * released exactly once.
   */
  override fun onActive() {
    connectivityManager.registerNetworkCallback(NetworkRequest.Builder().build(), networkCallback)

    val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
    filter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED)
    context.registerReceiver(connectivityReceiver, filter)
  }

  override fun onInactive() {
    context.unregisterReceiver(connectivityReceiver)
    connectivityManager.unregisterNetworkCallback(networkCallback)
  }

  /**
   * Emits Disconnected when there is no active network or no capabilities are cached for it.
   * Otherwise it emits Connected with the names of each transport in transportNames whose key the
   * network reports, plus the internet capability flag. For example, a network that reports just
   * one of those transports gives a one-element list. Assigning only on change keeps repeated
   * broadcasts from re-notifying observers with an equal state.
   */
  private fun updateValue() {
    val activeNetwork = connectivityManager.activeNetwork
    val networkState = if (activeNetwork != null) {
      val networkCapabilities = capabilitiesByNetwork[activeNetwork]
      if (networkCapabilities != null) {
        NetworkState.Connected(transportNames.names.filterKeys { networkCapabilities.hasTransport(it) }
            .entries
            .map { it.value },
            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        )
      } else {
        NetworkState.Disconnected
      }

    } else {
      NetworkState.Disconnected
    }
    if (value != networkState) {
      value = networkState
    }
  }

}
