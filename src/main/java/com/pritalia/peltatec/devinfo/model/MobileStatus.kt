package com.pritalia.peltatec.devinfo.model

/**
 * The mobile card's texts: connection status, whether more than one SIM is active, and the data
 * network type.
 */
class MobileStatus(
    private val status: String,
    private val multiSim: String,
    private val mobileType: String
) {
    /**
     * The texts are fixed when built; a change needs a new MobileStatus.
     */
    fun status() = status

    fun multiSim() = multiSim

    fun mobileType() = mobileType
}
