package com.pritalia.peltatec.devinfo.model

import android.content.IntentFilter
import android.net.ConnectivityManager.CONNECTIVITY_ACTION
import androidx.lifecycle.MutableLiveData
import com.pritalia.peltatec.devinfo.network.NetworkClient
import com.pritalia.peltatec.devinfo.utils.Strength
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import o1.PublicIpInfo
import o1.WifiListItem
import org.json.JSONObject

class NetworkModel {

    class NetworkStateHandler(listener: NetworkListener) : BaseNetworkCallback(listener)

    class NetworkInfoProvider(listener: NetworkListener) : BaseNetworkInfo(listener)

    class ConnectivityChangeFilter : IntentFilter(CONNECTIVITY_ACTION)

    val signalStrength = MutableLiveData<Strength>()

    val signalText = MutableLiveData<String>()

    private fun wifiSignalUpdate(strength: Strength, rssi: Int, level: Int) {
        /**
         * Setting value must happen on the main thread; use postValue from a background thread.
         */
        signalStrength.value = strength
        signalText.value = "$rssi dBm, $level %"
    }

    private fun nearWifiListUpdate(function: (List<WifiListItem>) -> Unit, wifiList: List<WifiListItem>) {
        function(wifiList)
    }

    private suspend fun publicIpRequest(function: (PublicIpInfo) -> Unit) {
        try {
            val stringDates = NetworkClient.getInstance().fetchBody("https://api.ip.sb/geoip/")
            val jsonObject = JSONObject(stringDates)
            // optString returns an empty string for any missing key, so absent fields never throw,
            // but malformed JSON still throws JSONException, which the IOException catch does not
            // handle.
            val result = PublicIpInfo(jsonObject.optString("organization"),
                    jsonObject.optString("timezone"),
                    jsonObject.optString("isp"),
                    jsonObject.optString("country"),
                    jsonObject.optString("ip"))
            // Deliver the result on the main thread
            withContext(Dispatchers.Main) {
                // Runs inside the Main context so the callback can touch UI state; the parsing
                // before it stays on whatever dispatcher the caller uses.
                function(result)
            }
        } catch (e: IOException) {
            // On a network failure the callback is never invoked, so callers get no result rather
            // than an error.
            e.printStackTrace()
        }
    }

}
