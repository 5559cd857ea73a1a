/*
 * Classifies the device's active network as off, Wi-Fi or mobile, and answers connectivity
 * questions through ConnectivityManager. From API 23, each function reads the active Network's
 * capabilities and requires the internet capability before checking transports. Below API 23, it
 * falls back to the legacy NetworkInfo type. When the transport is a VPN, the underlying kind is
 * taken from activeNetworkInfo. The three integer constants are the values that getNetworkType
 * returns.
 */
package com.pritalia.peltatec.devinfo.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.util.Log

const val TYPE_NETWORK_OFF = 0
const val TYPE_NETWORK_WIFI = 1
const val TYPE_NETWORK_MOBILE = 2

/**
 * each circumstance will return the following values
 * 1.no network: 0
 * 2.WIFI: 1
 * 3.mobile network: 2
 * 4.Proxy/VPN network with mobile network connected: 2
 * 5.Proxy/VPN network with WIFI connected: 1
 */
fun Context.getNetworkType(): Int {

    val cm = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    if (Build.VERSION.SDK_INT >= 23) {
        // A missing active network returns TYPE_NETWORK_OFF at once through the elvis return.
        val netWork: Network? = cm.activeNetwork ?: return TYPE_NETWORK_OFF
        val nc: NetworkCapabilities? = cm.getNetworkCapabilities(netWork)
        if (nc == null)
            return TYPE_NETWORK_OFF

        // A network without the internet capability counts as off, even if a transport is
        // attached.
        if (nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            val bandWidthDown = nc.linkDownstreamBandwidthKbps
            val bandWidthUp = nc.linkUpstreamBandwidthKbps

            // Order matters here: a network that reports both Wi-Fi and cellular transports is
            // classed as Wi-Fi, because that branch is checked first.
            val type = when {
                nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> TYPE_NETWORK_WIFI
                nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> TYPE_NETWORK_MOBILE
                nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> {
                    Log.d("network", "vpn:${cm.activeNetworkInfo}")


                    // The return inside let exits getNetworkType directly, so the elvis value
                    // applies only when no NetworkInfo is available. Any NetworkInfo type other
                    // than Wi-Fi, including ethernet, is reported as mobile here.
                    cm.activeNetworkInfo?.let {
                        val i = if (cm.activeNetworkInfo!!.type == ConnectivityManager.TYPE_WIFI) {
                            TYPE_NETWORK_WIFI
                        } else {
                            TYPE_NETWORK_MOBILE
                        }

                        Log.d("network", "i:$i")
                        return i
                    } ?: TYPE_NETWORK_OFF
                }

                else -> TYPE_NETWORK_OFF
            }
            return type

        } else {
            return TYPE_NETWORK_OFF
        }

    } else {
        // On the legacy path, only TYPE_WIFI and TYPE_MOBILE map to a connection type; any other
        // type, or no active network, gives TYPE_NETWORK_OFF.
        val activeNetInfo: NetworkInfo? = cm.activeNetworkInfo
        return activeNetInfo?.let {
            when (activeNetInfo.type) {
                ConnectivityManager.TYPE_WIFI -> TYPE_NETWORK_WIFI
                ConnectivityManager.TYPE_MOBILE -> TYPE_NETWORK_MOBILE
                else -> TYPE_NETWORK_OFF
            }
        } ?: TYPE_NETWORK_OFF
    }

}

/**
 * True when the active network can reach the internet, whether it is Wi-Fi or mobile.
 */
fun Context.isOnline(): Boolean {
    return hasInternetConnection(this)
}

private fun hasInternetConnection(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // From API 23, this is true only when an active network exists and its capabilities include
    // internet; a null network or null capabilities yields false.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val activeNetwork: Network? = connectivityManager.activeNetwork
        activeNetwork?.run {
            val networkCapabilities: NetworkCapabilities? = connectivityManager.getNetworkCapabilities(this)
            networkCapabilities?.run {
                return if (hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    true
                } else false
            } ?: false
        } ?: false
    } else {
        // Before API 23, the Wi-Fi, mobile and ethernet NetworkInfo types all count as online, and
        // the inner return exits the function directly.
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo?.run {
            return when (type) {
                ConnectivityManager.TYPE_WIFI -> true
                ConnectivityManager.TYPE_MOBILE -> true
                ConnectivityManager.TYPE_ETHERNET -> true
                else -> false
            }
        } ?: false
    }
}
/**
 * True when the active internet-capable network is cellular, or is a VPN whose legacy NetworkInfo
 * reports a mobile type.
 */
fun Context.isMobileConnected() : Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val activeNetwork: Network = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        return when {
            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) -> {
                when {
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) && connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo()!!.getType() == ConnectivityManager.TYPE_MOBILE -> true
                    else -> false
                }
            }
            else -> false
        }
    } else {
        // Before API 23, only the NetworkInfo type decides the result, with no internet-capability
        // check.
        val activeNetworkInfo = connectivityManager.getActiveNetworkInfo() ?: return false
        return if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) true else false
    }
}

/**
 * Mirrors isMobileConnected for Wi-Fi: a Wi-Fi transport, or a VPN over Wi-Fi, counts. A network
 * that carries both transports makes both functions return true.
 */
fun Context.isWifiConnected() : Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val activeNetwork: Network = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        return when {
            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) -> {
                when {
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) && connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo()!!.getType() == ConnectivityManager.TYPE_WIFI -> true
                    else -> false
                }
            }
            else -> false
        }
    } else {
        val activeNetworkInfo = connectivityManager.getActiveNetworkInfo() ?: return false
        return if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) true else false
    }
}
