package entity

/**
 * The LTE details of the mobile data connection: access point name, cell identity and tracking
 * area code of the registered cell.
 */
class LteInfo(
    private val apn: String,
    private val callIdentifier: String,
    private val trackingAreaCode: String
) {
    /**
     * Accessors for the private fields, which are fixed at construction.
     */
    fun apn() = apn

    fun callIdentifier() = callIdentifier

    fun trackingAreaCode() = trackingAreaCode
}
