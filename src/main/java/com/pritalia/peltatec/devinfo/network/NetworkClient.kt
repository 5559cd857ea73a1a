/*
 * Holds one shared OkHttp client, built eagerly when the companion object loads, with 60-second
 * connect, read and write timeouts, and exposes it through instance.
 */
package com.pritalia.peltatec.devinfo.network

import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.util.concurrent.TimeUnit

class NetworkClient private constructor() {
    lateinit var okHttpClient: OkHttpClient

    init {
        okHttpClient = configureClient()
    }

    @Throws(IOException::class)
    fun fetchBody(url: String): String? {
        // Performs a blocking GET on the caller's thread; use closes the response after the body
        // is read as text, and a missing body throws instead of returning null.
        return okHttpClient.newCall(Request.Builder()
            .url(url)
            .build()).execute().use { response -> response.body!!.string() }
    }

    private fun configureClient(): OkHttpClient {
        val client =
            OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
        return client.build()
    }

    companion object {
        private var sharedInstance = NetworkClient()

        val instance: NetworkClient
            get() = sharedInstance
    }
}
