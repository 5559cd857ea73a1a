/*
 * Holds the five fields of a public-IP lookup answer, each returned unchanged by its accessor.
 */
package o1

/**
 * The answer of the public-IP lookup service.
 */
class PublicIpInfo(
    private val organization: String,
    private val timezone: String,
    private val isp: String,
    private val country: String,
    private val ip: String
) {
    fun organization() = organization

    fun timezone() = timezone

    fun isp() = isp

    fun country() = country

    fun ip() = ip
}
