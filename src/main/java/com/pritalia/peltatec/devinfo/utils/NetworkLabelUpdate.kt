/*
 * Writes an rx/tx pair into the floating window tagged "network" through the rx_tx string
 * resource, then queues handler message 2 after one second.
 */
package com.pritalia.peltatec.devinfo.utils

import android.os.Handler
import android.widget.TextView
import com.peltatec.pixelcraft.deviceinfo.R
import com.lzf.easyfloat.EasyFloat

class NetworkLabelUpdate(private val f: FloatManager, private val pair: Pair<String, String>, private val h: Handler) {
    fun update() {
        val view = EasyFloat.getFloatView("network")
        if (view != null) {
            view.findViewById<TextView>(R.id.name).text = f.context.getString(R.string.rx_tx, pair.first, pair.second)
        }
        // Queued even when the window is absent.
        h.sendEmptyMessageDelayed(2, 1000)
    }
}
