/*
 * Shows prebuilt temperature text in the "temperature" floating window, then queues message 7 one
 * second later.
 */
package com.pritalia.peltatec.devinfo.utils

import android.os.Handler
import android.widget.TextView
import com.peltatec.pixelcraft.deviceinfo.R
import com.lzf.easyfloat.EasyFloat

class TemperatureLabelUpdate(private val text: StringBuilder, private val h: Handler) {
    fun update() {
        val view = EasyFloat.getFloatView("temperature")
        if (view != null) {
            view.findViewById<TextView>(R.id.name).text = text
        }
        // Queued even when the window is absent.
        h.sendEmptyMessageDelayed(7, 1000)
    }
}
