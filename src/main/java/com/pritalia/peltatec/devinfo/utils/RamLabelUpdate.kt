/*
 * Puts a formatted RAM percentage into the "ram" floating window, then queues message 3 after one
 * second.
 */
package com.pritalia.peltatec.devinfo.utils

import android.os.Handler
import android.widget.TextView
import com.peltatec.pixelcraft.deviceinfo.R
import com.lzf.easyfloat.EasyFloat

class RamLabelUpdate(private val text: String, private val h: Handler) {
    fun update() {
        val view = EasyFloat.getFloatView("ram")
        if (view != null) {
            view.findViewById<TextView>(R.id.name).text = "Ram:${text}% "
            // Only queued when the window exists.
            h.sendEmptyMessageDelayed(3, 1000)
        }
    }
}
