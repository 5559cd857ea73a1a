package o1

/**
 * One access point of a Wi-Fi scan: rssi in dBm, frequency in MHz, distance in metres.
 */
class WifiListItem(
    val ssid: String,
    val bssid: String,
    val rssi: Int,
    val frequency: Int,
    val capabilities: String,
    val distance: Double
)
