package com.pritalia.peltatec.devinfo.utils

/** A speed-test server of the server list: its upload url, position, place and host (name:port). */
data class ServerInfo(
    val url: String,
    val lat: Double,
    val lon: Double,
    val name: String,
    val country: String,
    val cc: String,
    val sponsor: String,
    val host: String
)
