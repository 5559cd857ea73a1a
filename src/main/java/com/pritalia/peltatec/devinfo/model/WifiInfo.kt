/*
 * Holds twenty display strings for one Wi-Fi connection, each set once in the constructor and read
 * back through an accessor of the same name. No formatting or checking happens here, so empty or
 * placeholder text shows exactly as given.
 */
package com.pritalia.peltatec.devinfo.model

/**
 * The connected Wi-Fi network as the Network tab shows it, every value already a display text.
 */
class WifiInfo(
    private val ssid: String,
    private val hiddenSsid: String,
    private val ipAddress: String,
    private val status: String,
    private val bssid: String,
    private val ipv6: String,
    private val netmask: String,
    private val dns1: String,
    private val dns2: String,
    private val gateway: String,
    private val dhcpServer: String,
    private val dhcpLeaseTime: String,
    private val interfaceName: String,
    private val safety: String,
    private val frequency: String,
    private val linkSpeed: String,
    private val vendor: String,
    private val channel: String,
    private val receivedLinkSpeed: String,
    private val transmitLinkSpeed: String
) {
    /**
     * Every parameter is a String taken by position, so two swapped constructor arguments still
     * compile and are then read back under each other's names.
     */
    fun ssid() = ssid
    fun hiddenSsid() = hiddenSsid
    fun ipAddress() = ipAddress
    fun status() = status
    fun bssid() = bssid
    fun ipv6() = ipv6
    fun netmask() = netmask
    fun dns1() = dns1
    fun dns2() = dns2
    fun gateway() = gateway
    fun dhcpServer() = dhcpServer
    fun dhcpLeaseTime() = dhcpLeaseTime
    fun interfaceName() = interfaceName
    fun safety() = safety
    fun frequency() = frequency
    fun linkSpeed() = linkSpeed
    fun vendor() = vendor
    fun channel() = channel
    fun receivedLinkSpeed() = receivedLinkSpeed
    fun transmitLinkSpeed() = transmitLinkSpeed
}
