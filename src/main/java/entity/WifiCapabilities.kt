package entity

/**
 * What the Wi-Fi chip supports, as display texts. TDLS and the WPA3 modes are empty where the
 * release cannot tell.
 */
class WifiCapabilities(
    private val fivegBand: String,
    private val sixGhzBand: String,
    private val wifiDirect: String,
    private val tdls: String,
    private val wpa3Sae: String,
    private val wpa3SuiteB: String
) {
    /**
     * Accessors for the private fields; callers check tdls and the wpa3 texts for empty.
     */
    fun fivegBand() = fivegBand

    fun sixGhzBand() = sixGhzBand

    fun wifiDirect() = wifiDirect

    fun tdls() = tdls

    fun wpa3Sae() = wpa3Sae

    fun wpa3SuiteB() = wpa3SuiteB
}
