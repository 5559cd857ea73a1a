package com.pritalia.peltatec.devinfo.model

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Hands the connectivity broadcast on to a NetworkListener (releases before API 24).
 */
open class BaseNetworkInfo(private val listener: NetworkListener) : BroadcastReceiver() {
    /**
     * The intent's contents are ignored; the listener reads the state itself.
     */
    override fun onReceive(context: Context, intent: Intent) {
        listener.onNetworkChanged()
    }
}
