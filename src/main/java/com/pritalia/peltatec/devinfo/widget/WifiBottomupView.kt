/*
 * Shows the results of a Wi-Fi scan in a bottom popup. onCreate binds the popup's layout and hands
 * the item list to a RecyclerView adapter, which fills one row per access point. Each holder gets
 * one extra TextView, added when the holder is created. Every bind then writes the signal,
 * frequency, distance and capabilities line into that view.
 */
package com.pritalia.peltatec.devinfo.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.pritalia.peltatec.devinfo.utils.Strength
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.DialogWifiListBinding
import com.peltatec.pixelcraft.deviceinfo.databinding.ItemWifiBinding
import o1.WifiListItem

/**
 * Bottom sheet listing the access points of a Wi-Fi scan (dialog_wifi_list, rows item_wifi).
 */
class WifiBottomupView(context: Context, private val items: List<WifiListItem>) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_wifi_list

    override fun onCreate() {
        super.onCreate()
        // Binds the view already at child 0 instead of inflating a new one, so the binding's
        // lookups rely on that child being the dialog_wifi_list root.
        val binding = DialogWifiListBinding.bind(getChildAt(0))
        binding.wifiList.layoutManager = LinearLayoutManager(context)
        binding.wifiList.adapter = WifiAdapter(items)
    }

    private class WifiHolder(val binding: ItemWifiBinding, val info: TextView) :
        RecyclerView.ViewHolder(binding.root)

    private class WifiAdapter(private val items: List<WifiListItem>) : RecyclerView.Adapter<WifiHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WifiHolder {
            val binding = ItemWifiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The TextView is created and added to wifiInfo once per holder, not per bind, so a
            // recycled row reuses it instead of stacking new views.
            val info = TextView(parent.context)
            binding.wifiInfo.addView(info)
            return WifiHolder(binding, info)
        }

        override fun onBindViewHolder(holder: WifiHolder, position: Int) {
            val item = items[position]
            // Strength.of buckets the dBm value, and that one bucket picks both the icon and its
            // tint below.
            val strength = Strength.of(item.rssi)
            // A network with an empty SSID shows its BSSID as the name.
            holder.binding.wifiName.text = item.ssid.ifEmpty { item.bssid }
            holder.binding.wifiVendor.text = item.bssid
            holder.binding.wifiStrength.setImageResource(strength.imageResource())
            holder.binding.wifiStrength.setColorFilter(
                ContextCompat.getColor(holder.itemView.context, strength.colorResource())
            )
            // Example: rssi -60, frequency 2437 and distance 3.16 give "-60 dBm · 2437 MHz · 3.2
            // m", with the capabilities on a second line. String.format uses the default locale,
            // so the decimal separator can differ.
            holder.info.text = String.format(
                "%d dBm · %d MHz · %.1f m\n%s", item.rssi, item.frequency, item.distance, item.capabilities
            )
        }

        override fun getItemCount(): Int = items.size
    }
}
