/*
 * Gathers Wi-Fi, mobile, SIM and traffic readings from Android system services and publishes them
 * as LiveData for the Network screen. refresh() reads the connection type and fills in Wi-Fi
 * details, Wi-Fi capabilities, mobile status, cell and LTE data and SIM subscriptions.
 * startTracking registers either a default-network callback (API 24 and up) or a connectivity
 * broadcast receiver. Its onNetworkChanged posts refresh to a main-looper handler, which also runs
 * a one-second traffic ticker. stopTracking, which onCleared also calls, removes the ticker and
 * unregisters whichever listener was registered. Fields that need a permission show the "grant
 * permission" text instead, and permission dialogs only appear after attachActivity.
 */
package com.pritalia.peltatec.devinfo.model

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.ConnectivityManager.CONNECTIVITY_ACTION
import android.net.LinkProperties
import android.net.TrafficStats
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.telephony.CellInfoLte
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pritalia.peltatec.devinfo.MainApplication
import com.pritalia.peltatec.devinfo.network.NetworkClient
import com.pritalia.peltatec.devinfo.utils.DeviceSettings
import com.pritalia.peltatec.devinfo.utils.FormatUtils
import com.pritalia.peltatec.devinfo.utils.Strength
import com.pritalia.peltatec.devinfo.utils.TYPE_NETWORK_MOBILE
import com.pritalia.peltatec.devinfo.utils.TYPE_NETWORK_WIFI
import com.pritalia.peltatec.devinfo.utils.calculateDistance
import com.pritalia.peltatec.devinfo.utils.getNetworkType
import com.pritalia.peltatec.devinfo.utils.intToIpAddress
import com.pritalia.peltatec.devinfo.utils.removeQuotes
import com.pritalia.peltatec.devinfo.utils.rssiToLevel
import com.peltatec.pixelcraft.deviceinfo.R
import entity.CellInfo
import entity.LteInfo
import entity.WifiCapabilities
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import o1.PublicIpInfo
import o1.WifiListItem
import org.json.JSONException
import org.json.JSONObject

/**
 * The Network tab's model: Wi-Fi, mobile, SIM and traffic state, the nearby Wi-Fi scan and the
 * public-IP lookup.
 */
class NetworkModel : ViewModel(), NetworkListener {

    /**
     * Default-network callback used on API 24 and up, constructed with this model as its listener.
     */
    class NetworkStateHandler(listener: NetworkListener) : BaseNetworkCallback(listener)

    /**
     * Receiver used below API 24; registerReceiver accepts it with ConnectivityChangeFilter and
     * unregisterReceiver removes it in stopTracking.
     */
    class NetworkInfoProvider(listener: NetworkListener) : BaseNetworkInfo(listener)

    /**
     * Matches only the legacy connectivity-change broadcast, for the pre-API-24 receiver path.
     */
    class ConnectivityChangeFilter : IntentFilter(CONNECTIVITY_ACTION)

    /**
     * Written only by wifiSignalUpdate, so it keeps the last Wi-Fi strength while on mobile.
     */
    val signalStrength = MutableLiveData<Strength>()

    /**
     * Shared by both connection types: refresh writes the Wi-Fi signal text or the operator name,
     * whichever applies. It is exposed as operatorName().
     */
    val signalText = MutableLiveData<String>()

    /**
     * Must run on the main thread because it assigns LiveData values directly. For example, rssi
     * -60 with level 70 produces "-60 dBm, 70 %".
     */
    private fun wifiSignalUpdate(strength: Strength, rssi: Int, level: Int) {
        signalStrength.value = strength
        signalText.value = "$rssi dBm, $level %"
    }

    /**
     * Calls the callback synchronously on the caller's thread with the already sorted list.
     */
    private fun nearWifiListUpdate(function: (List<WifiListItem>) -> Unit, wifiList: List<WifiListItem>) {
        function(wifiList)
    }

    /**
     * Runs on the IO dispatcher from fetchPublicIp and parses the response body as a JSON object.
     * On an IOException or JSONException the error is only printed and the callback is never
     * called, so the caller gets no result at all.
     */
    private suspend fun publicIpRequest(function: (PublicIpInfo) -> Unit) {
        try {
            // Blocking network call, which is why this function only runs inside the IO-dispatched
            // coroutine.
            val stringDates = NetworkClient.instance.fetchBody(publicIpUrl())
            val jsonObject = JSONObject(stringDates)
            // optString returns an empty string for any missing key, so absent fields never throw;
            // an answer that isn't JSON throws JSONException, caught below as a failed lookup.
            val result = PublicIpInfo(jsonObject.optString("organization"),
                    jsonObject.optString("timezone"),
                    jsonObject.optString("isp"),
                    jsonObject.optString("country"),
                    jsonObject.optString("ip"))
            // Deliver the result on the main thread
            withContext(Dispatchers.Main) {
                function(result)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Receivers are registered and unregistered on this same context, which unregisterReceiver
     * requires.
     */
    private val context: Context = MainApplication.instance
    /**
     * Taken from the application context rather than any activity context, the usual practice for
     * the Wi-Fi manager.
     */
    private val wifiManager =
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val telephonyManager =
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    /**
     * Held weakly so the model does not keep a destroyed activity alive. When the reference is
     * null or cleared, permission requests do nothing.
     */
    private var activityRef: WeakReference<Activity>? = null
    /**
     * Set by the first refresh. resumeTracking only refreshes once this is true, and needsRefresh
     * reports its negation.
     */
    private var loaded = false
    /**
     * Guards startTracking and stopTracking so listeners are registered at most once and only
     * unregistered when registered.
     */
    private var tracking = false
    /**
     * At most one of this and networkInfoProvider is non-null at a time, chosen by API level in
     * startTracking.
     */
    private var networkStateHandler: NetworkStateHandler? = null
    private var networkInfoProvider: NetworkInfoProvider? = null
    /**
     * Main-looper handler: the traffic ticker and callback-triggered refreshes run here, so their
     * LiveData.value assignments happen on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    // Byte counters of the previous second: total rx, total tx, mobile rx, mobile tx
    private var lastSample: LongArray? = null

    /**
     * Label resource ids for the Wi-Fi card, in display order; nothing reassigns them after
     * construction.
     */
    private val mWifiItems = MutableLiveData(
        listOf(
            R.string.network_ssid, R.string.network_hidden_ssid, R.string.wifi_status,
            R.string.network_bssid, R.string.ip, R.string.ipv6, R.string.network_netmask,
            R.string.dns1, R.string.dns2, R.string.network_gateway, R.string.network_dhcp_server,
            R.string.network_dhcp_lease_time, R.string.wifi_interface, R.string.safety,
            R.string.frequency, R.string.network_connect_speed, R.string.vendor,
            R.string.network_channel, R.string.network_received_link_speed,
            R.string.network_transmit_link_speed, R.string.download_speed, R.string.upload_speed,
            R.string.network_transmitted, R.string.network_received
        )
    )
    private val mWifiFeatureItems = MutableLiveData(
        listOf(
            R.string.network_5gb_band, R.string.network_6gb_band, R.string.wifi_direct,
            R.string.tdls, R.string.wpa3_sae, R.string.wpa3_suite_b
        )
    )
    private val mMobileItems =
        MutableLiveData(listOf(R.string.status, R.string.multi_sim, R.string.phone_mobile_type))
    private val mMobileDataItems = MutableLiveData(
        listOf(
            R.string.ip, R.string.ipv6, R.string.apn, R.string.call_identifier,
            R.string.tracking_area_code, R.string.download_speed, R.string.upload_speed,
            R.string.network_transmitted, R.string.network_received
        )
    )
    /**
     * One read-only list shared by both SIM slots, so both LiveData hold the same instance.
     */
    private val simItems = listOf(
        R.string.name, R.string.phone_number, R.string.country_iso, R.string.iccid,
        R.string.carrier_name, R.string.data_roaming, R.string.mcc, R.string.mnc, R.string.carrier_id
    )
    private val mSim1Items = MutableLiveData(simItems)
    private val mSim2Items = MutableLiveData(simItems)

    private val mCellInfo = MutableLiveData<CellInfo>()
    /**
     * Wi-Fi bytes per second as (received, transmitted). This is the reverse of wifiTraffic's
     * (transmitted, received) order.
     */
    private val mWifiSpeed = MutableLiveData<Pair<String, String>>()
    private val mWifiTraffic = MutableLiveData<Pair<String, String>>()
    private val mTrafficTotals = MutableLiveData<Pair<String, String>>()
    /**
     * Mobile bytes per second as (received, transmitted).
     */
    private val mSpeeds = MutableLiveData<Pair<String, String>>()
    private val mConnectionState = MutableLiveData<Int>()
    private val mLteInfo = MutableLiveData<LteInfo>()
    /**
     * refresh only writes this while on Wi-Fi. After switching to mobile, the last Wi-Fi values
     * stay published, and mCellInfo and mLteInfo likewise keep their last mobile values.
     */
    private val mWifiInfo = MutableLiveData<WifiInfo?>()
    private val mWifiCapabilities = MutableLiveData<WifiCapabilities>()
    private val mMobileState = MutableLiveData<MobileStatus>()
    private val mSim1Info = MutableLiveData<SubscriptionInfo>()
    private val mSim2Info = MutableLiveData<SubscriptionInfo>()

    /**
     * Read-only views of the label lists; callers cannot post to them.
     */
    fun wifiItems(): LiveData<List<Int>> = mWifiItems
    fun wifiFeatureItems(): LiveData<List<Int>> = mWifiFeatureItems
    fun mobileItems(): LiveData<List<Int>> = mMobileItems
    fun mobileDataItems(): LiveData<List<Int>> = mMobileDataItems
    fun sim1Items(): LiveData<List<Int>> = mSim1Items
    fun sim2Items(): LiveData<List<Int>> = mSim2Items

    fun cellInfo(): LiveData<CellInfo> = mCellInfo
    fun wifiSpeed(): LiveData<Pair<String, String>> = mWifiSpeed
    /** Wi-Fi bytes as (transmitted, received). */
    fun wifiTraffic(): LiveData<Pair<String, String>> = mWifiTraffic
    /** Mobile bytes as (received, transmitted). */
    fun trafficTotals(): LiveData<Pair<String, String>> = mTrafficTotals
    fun speeds(): LiveData<Pair<String, String>> = mSpeeds
    /** The header's second line: the Wi-Fi signal text or the mobile operator. */
    fun operatorName(): LiveData<String> = signalText
    /** TYPE_NETWORK_OFF, TYPE_NETWORK_WIFI or TYPE_NETWORK_MOBILE. */
    fun connectionState(): LiveData<Int> = mConnectionState
    fun lteInfo(): LiveData<LteInfo> = mLteInfo
    fun wifiInfo(): LiveData<WifiInfo?> = mWifiInfo
    fun wifiCapabilities(): LiveData<WifiCapabilities> = mWifiCapabilities
    fun mobileState(): LiveData<MobileStatus> = mMobileState
    fun sim1Info(): LiveData<SubscriptionInfo> = mSim1Info
    fun sim2Info(): LiveData<SubscriptionInfo> = mSim2Info

    /** The activity that permission requests are made from. */
    fun attachActivity(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    /** True until the first refresh has loaded the values. */
    fun needsRefresh(): Boolean = !loaded

    /** Reads the connection, Wi-Fi, mobile and SIM state and publishes it (main thread). */
    fun refresh() {
        // Marked first, so every later resumeTracking repeats the refresh.
        loaded = true
        val state = context.getNetworkType()
        mConnectionState.value = state
        // Read for any connection type but used only when the state is Wi-Fi.
        val info = wifiManager.connectionInfo
        if (state == TYPE_NETWORK_WIFI && info != null) {
            mWifiInfo.value = readWifiInfo(info)
            // The level argument asks rssiToLevel for a scale of 101 steps, which fits the percent
            // shown in signalText.
            wifiSignalUpdate(Strength.of(info.rssi), info.rssi, rssiToLevel(info.rssi, 101))
        }
        mWifiCapabilities.value = readWifiCapabilities()
        // Computed for every state; when not on mobile the status reads as disconnected.
        mMobileState.value = readMobileStatus(state)
        if (state == TYPE_NETWORK_MOBILE) {
            // Falls back to an empty string when the operator name is null, so signalText never
            // receives null.
            val operator = telephonyManager.networkOperatorName ?: ""
            signalText.value = operator
            mCellInfo.value = CellInfo(cellSummary(operator))
            mLteInfo.value = readLteInfo()
        }
        // SIM slots 0 and 1 are read only with the phone permission. A slot without an active
        // subscription returns null, and its LiveData keeps its earlier value or stays unset.
        if (hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            val subscriptionManager =
                context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
            subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0)?.let { mSim1Info.value = it }
            subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1)?.let { mSim2Info.value = it }
        }
    }

    /** Follows connection changes and samples the traffic every second until stopTracking. */
    fun startTracking() {
        // Repeated calls while already tracking do nothing.
        if (tracking) return
        tracking = true
        // API 24 is where registerDefaultNetworkCallback exists. Older releases fall back to the
        // connectivity broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            networkStateHandler = NetworkStateHandler(this)
            connectivityManager.registerDefaultNetworkCallback(networkStateHandler!!)
        } else {
            networkInfoProvider = NetworkInfoProvider(this)
            context.registerReceiver(networkInfoProvider, ConnectivityChangeFilter())
        }
        // The first sample runs right away, and each tick then schedules the next one.
        handler.post(trafficTicker)
    }

    /** Back on screen: reloads what may have changed meanwhile, such as a granted permission. */
    fun resumeTracking() {
        // Refreshes only after the first load, so the initial load stays with whoever checks
        // needsRefresh.
        if (loaded) refresh()
        if (tracking) {
            // Removing before posting keeps a single ticker chain. Two chains would sample twice
            // per second, and every speed would be measured over about half a second.
            handler.removeCallbacks(trafficTicker)
            handler.post(trafficTicker)
        }
    }

    fun stopTracking() {
        if (!tracking) return
        tracking = false
        handler.removeCallbacks(trafficTicker)
        // Unregisters whichever listener startTracking registered, then clears both so a later
        // start creates fresh ones.
        networkStateHandler?.let { connectivityManager.unregisterNetworkCallback(it) }
        networkInfoProvider?.let { context.unregisterReceiver(it) }
        networkStateHandler = null
        networkInfoProvider = null
    }

    /**
     * Connectivity callbacks do not arrive on the main thread, so refresh is posted to the
     * handler, because refresh assigns LiveData values directly.
     */
    override fun onNetworkChanged() {
        // Called on the connectivity thread
        handler.post { refresh() }
    }

    /**
     * Stops the ticker and removes the listeners, which would otherwise keep calling into this
     * model through the handler and the connectivity service.
     */
    override fun onCleared() {
        stopTracking()
    }

    /**
     * The permission result goes to the attached activity, not here. After a grant,
     * resumeTracking's refresh picks up the newly readable fields.
     */
    fun requestLocationPermission() {
        activityRef?.get()?.let {
            ActivityCompat.requestPermissions(it, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_LOCATION)
        }
    }

    fun requestPhonePermission() {
        activityRef?.get()?.let {
            ActivityCompat.requestPermissions(it, arrayOf(Manifest.permission.READ_PHONE_STATE), REQUEST_PHONE)
        }
    }

    /**
     * The first IPv4 address on the active network's link, or the "unknown" text when there is
     * none.
     */
    fun ipAddress(): String = linkAddress(Inet4Address::class.java)

    fun ipv6Address(): String = linkAddress(Inet6Address::class.java)

    /** Scans for access points; without location permission it asks for it instead. */
    fun fetchNearbyWifi(function: (List<WifiListItem>) -> Unit) {
        // Without location permission it only asks for it, and the callback is not called.
        if (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestLocationPermission()
            return
        }
        // startScan only starts a scan, so scanResults may still hold the previous scan's results.
        // They are ordered strongest first, for example -40 dBm before -70 dBm.
        wifiManager.startScan()
        val list = wifiManager.scanResults.sortedByDescending { it.level }.map {
            WifiListItem(
                removeQuotes(it.SSID ?: ""), it.BSSID ?: "", it.level, it.frequency,
                it.capabilities ?: "", calculateDistance(it.frequency, it.level)
            )
        }
        nearWifiListUpdate(function, list)
    }

    fun fetchPublicIp(function: (PublicIpInfo) -> Unit) {
        // Launched in viewModelScope, so the lookup is cancelled when the model is cleared.
        viewModelScope.launch(Dispatchers.IO) { publicIpRequest(function) }
    }

    /** The lookup service; the system property "publicip.url" points it at another server. */
    private fun publicIpUrl(): String = System.getProperty("publicip.url") ?: "https://api.ip.sb/geoip/"

    /**
     * Reschedules itself every 1000 ms. Only removeCallbacks in stopTracking or resumeTracking
     * breaks the chain.
     */
    private val trafficTicker = object : Runnable {
        override fun run() {
            updateTraffic()
            handler.postDelayed(this, 1000)
        }
    }

    /**
     * Negative counters (TrafficStats reports -1 when unsupported) become 0. Wi-Fi traffic is
     * estimated as total minus mobile: total rx 5,000,000 with mobile rx 3,000,000 gives a Wi-Fi
     * rx of 2,000,000. Each speed is the difference from the previous one-second sample, so a
     * previous Wi-Fi rx of 1,900,000 gives 100,000 per second. A counter that drops yields 0
     * instead of a negative speed. The first tick has no previous sample and publishes only the
     * byte totals.
     */
    private fun updateTraffic() {
        val sample = longArrayOf(
            TrafficStats.getTotalRxBytes(), TrafficStats.getTotalTxBytes(),
            TrafficStats.getMobileRxBytes(), TrafficStats.getMobileTxBytes()
        ).map { it.coerceAtLeast(0) }.toLongArray()
        val wifiRx = (sample[0] - sample[2]).coerceAtLeast(0)
        val wifiTx = (sample[1] - sample[3]).coerceAtLeast(0)
        mWifiTraffic.value = Pair(FormatUtils.formatSize(wifiTx), FormatUtils.formatSize(wifiRx))
        mTrafficTotals.value = Pair(FormatUtils.formatSize(sample[2]), FormatUtils.formatSize(sample[3]))
        lastSample?.let { last ->
            val lastWifiRx = (last[0] - last[2]).coerceAtLeast(0)
            val lastWifiTx = (last[1] - last[3]).coerceAtLeast(0)
            mWifiSpeed.value = Pair(
                FormatUtils.formatSpeed((wifiRx - lastWifiRx).coerceAtLeast(0).toDouble()),
                FormatUtils.formatSpeed((wifiTx - lastWifiTx).coerceAtLeast(0).toDouble())
            )
            mSpeeds.value = Pair(
                FormatUtils.formatSpeed((sample[2] - last[2]).coerceAtLeast(0).toDouble()),
                FormatUtils.formatSpeed((sample[3] - last[3]).coerceAtLeast(0).toDouble())
            )
        }
        // Kept for the next tick's speed difference.
        lastSample = sample
    }

    /**
     * Builds the Wi-Fi card values in the label order of mWifiItems. Fields that need the location
     * permission show the grant text instead.
     */
    private fun readWifiInfo(info: android.net.wifi.WifiInfo): WifiInfo {
        val grant = context.getString(R.string.global_grant_permission)
        val unknown = context.getString(R.string.unknown)
        // SSID, scan results and so the vendor and security need the location permission
        val located = hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        // A null dhcpInfo makes each address and the lease time fall back to 0.
        val dhcp = wifiManager.dhcpInfo
        val bssid = info.bssid ?: ""
        // Looks up this access point in the latest scan results by BSSID to read its capabilities
        // string.
        val scan = if (located) wifiManager.scanResults.firstOrNull { it.BSSID == bssid } else null
        // Separate receive and transmit link speeds exist only from API 29. Older releases show
        // the "unknown" text.
        val rxSpeed = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) "${info.rxLinkSpeedMbps} Mbps" else unknown
        val txSpeed = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) "${info.txLinkSpeedMbps} Mbps" else unknown
        return WifiInfo(
            if (located) removeQuotes(info.ssid ?: "") else grant,
            context.getString(if (info.hiddenSSID) R.string.yes else R.string.no),
            intToIpAddress(info.ipAddress),
            context.getString(
                if (info.supplicantState == SupplicantState.COMPLETED) R.string.network_connected
                else R.string.network_disconnect
            ),
            bssid,
            ipv6Address(),
            intToIpAddress(dhcp?.netmask ?: 0),
            intToIpAddress(dhcp?.dns1 ?: 0),
            intToIpAddress(dhcp?.dns2 ?: 0),
            intToIpAddress(dhcp?.gateway ?: 0),
            intToIpAddress(dhcp?.serverAddress ?: 0),
            "${dhcp?.leaseDuration ?: 0} ${context.getString(R.string.seconds)}",
            linkProperties()?.interfaceName ?: unknown,
            scan?.capabilities ?: (if (located) unknown else grant),
            "${info.frequency} MHz",
            "${info.linkSpeed} Mbps",
            // The maker's identifier (OUI): the first three octets of the access point's address
            if (located) bssid.take(8).uppercase() else grant,
            channel(info.frequency).toString(),
            rxSpeed,
            txSpeed
        )
    }

    /**
     * Maps a centre frequency in MHz to its channel number. For example, 2437 gives (2437-2407)/5
     * = 6, 5180 gives 36, 5955 gives 1, and 2484 is channel 14. Any frequency outside these ranges
     * gives 0.
     */
    private fun channel(frequency: Int): Int = when (frequency) {
        2484 -> 14
        in 2412..2472 -> (frequency - 2407) / 5
        in 5000..5895 -> (frequency - 5000) / 5
        in 5955..7115 -> (frequency - 5950) / 5
        else -> 0
    }

    /**
     * The 6 GHz check needs API 30 and the WPA3 checks need API 29. Below those levels, 6 GHz
     * reads as unsupported and the WPA3 entries are empty strings.
     */
    private fun readWifiCapabilities(): WifiCapabilities {
        val q = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        return WifiCapabilities(
            DeviceSettings.getSupportedText(wifiManager.is5GHzBandSupported),
            DeviceSettings.getSupportedText(
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && wifiManager.is6GHzBandSupported
            ),
            DeviceSettings.getSupportedText(wifiManager.isP2pSupported),
            DeviceSettings.getSupportedText(wifiManager.isTdlsSupported),
            if (q) DeviceSettings.getSupportedText(wifiManager.isWpa3SaeSupported) else "",
            if (q) DeviceSettings.getSupportedText(wifiManager.isWpa3SuiteBSupported) else ""
        )
    }

    /**
     * Without the phone permission, only the connection status is real and both other fields show
     * the grant text.
     */
    private fun readMobileStatus(state: Int): MobileStatus {
        val status = context.getString(
            if (state == TYPE_NETWORK_MOBILE) R.string.network_connected else R.string.network_disconnect
        )
        // The SIM count and the data network type need the phone permission
        if (!hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            val grant = context.getString(R.string.global_grant_permission)
            return MobileStatus(status, grant, grant)
        }
        val subscriptionManager =
            context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
        // More than one active subscription counts as multi-SIM, so one active SIM in a dual-slot
        // phone reads "no".
        val multiSim = if (subscriptionManager.activeSubscriptionInfoCount > 1) R.string.yes else R.string.no
        return MobileStatus(status, context.getString(multiSim), networkTypeName(telephonyManager.dataNetworkType))
    }

    /**
     * IWLAN is shown as 4G LTE. Any type not listed, such as UMTS or HSPA, falls through to "3G".
     */
    private fun networkTypeName(type: Int): String = when (type) {
        TelephonyManager.NETWORK_TYPE_UNKNOWN -> context.getString(R.string.unknown)
        TelephonyManager.NETWORK_TYPE_NR -> "5G NR"
        TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> "4G LTE"
        TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
        TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
        TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> "2G"
        else -> "3G"
    }

    /**
     * Uses only the first cell signal strength, and only on API 28 and up. For example, "Operator
     * -95 dBm", or just the operator name when no dBm value is available.
     */
    private fun cellSummary(operator: String): String {
        val dbm = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            telephonyManager.signalStrength?.cellSignalStrengths?.firstOrNull()?.dbm
        } else null
        return if (dbm == null) operator else "$operator $dbm dBm"
    }

    /**
     * Without location permission, all three fields show the grant text.
     */
    private fun readLteInfo(): LteInfo {
        // The registered cell needs the location permission
        if (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            val grant = context.getString(R.string.global_grant_permission)
            return LteInfo(grant, grant, grant)
        }
        val unknown = context.getString(R.string.unknown)
        // Takes the first registered LTE cell. On other radio types, or when none is registered,
        // the cell id and tracking area code read "unknown".
        val lte = telephonyManager.allCellInfo?.filterIsInstance<CellInfoLte>()?.firstOrNull { it.isRegistered }
        return LteInfo(
            connectivityManager.activeNetworkInfo?.extraInfo ?: unknown,
            lte?.cellIdentity?.ci?.toString() ?: unknown,
            lte?.cellIdentity?.tac?.toString() ?: unknown
        )
    }

    /**
     * Link properties of the current active network, or null when there is none.
     */
    private fun linkProperties(): LinkProperties? =
        connectivityManager.getLinkProperties(connectivityManager.activeNetwork)

    /**
     * Picks the first link address of the requested class, so IPv4 and IPv6 lookups share one
     * path.
     */
    private fun linkAddress(type: Class<out InetAddress>): String =
        linkProperties()?.linkAddresses?.map { it.address }?.firstOrNull { type.isInstance(it) }?.hostAddress
            ?: context.getString(R.string.unknown)

    private fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Distinct request codes, so the activity's permission result can tell the phone and location
     * requests apart.
     */
    companion object {
        const val REQUEST_LOCATION = 1002
        const val REQUEST_PHONE = 1001
    }

}
