/*
 * Reports availability, loss and capability changes alike through one NetworkListener call,
 * without the Network or its capabilities, so the listener learns only that something changed and
 * must read the current state itself.
 */
package com.pritalia.peltatec.devinfo.model

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/**
 * Hands the default network's changes on to a NetworkListener (API 24 and later).
 */
open class BaseNetworkCallback(private val listener: NetworkListener) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        listener.onNetworkChanged()
    }

    override fun onLost(network: Network) {
        listener.onNetworkChanged()
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        listener.onNetworkChanged()
    }
}
