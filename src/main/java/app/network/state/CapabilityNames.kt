package app.network.state

/**
 * Names of the network capabilities; NetworkCapabilitiesLiveData holds one but reads none yet.
 */
class CapabilityNames
