package model

/** This device as the speed-test configuration sees it: its public address, position and provider. */
data class ClientInfo(
    val ip: String,
    val lat: Double,
    val lon: Double,
    val isp: String,
    val country: String
)
