/*
 * Fills the "traffic" floating window with rx, tx and total speed strings through the rx_tx_format
 * resource, then queues message 8 after one second.
 */
package com.pritalia.peltatec.devinfo.utils

import android.os.Handler
import android.widget.TextView
import com.peltatec.pixelcraft.deviceinfo.R
import com.lzf.easyfloat.EasyFloat

class TrafficLabelUpdate(private val f: FloatManager, private val rxText: String, private val txText: String, private val totalText: String, private val h: Handler) {
    fun update() {
        val view = EasyFloat.getFloatView("traffic")
        if (view != null) {
            view.findViewById<TextView>(R.id.name).text = f.context.getString(R.string.rx_tx_format, rxText, txText, totalText)
        }
        // Queued whether or not the window exists.
        h.sendEmptyMessageDelayed(8, 1000)
    }
}
