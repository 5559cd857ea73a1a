package com.pritalia.peltatec.devinfo.model

/**
 * Told when the device's network connection changes.
 */
interface NetworkListener {
    /**
     * Carries no details; implementers read the current state themselves.
     */
    fun onNetworkChanged()
}
