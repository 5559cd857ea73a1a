/*
 * Wraps each scanned device in a BluetoothDeviceInfo, carrying its name, address, signal strength
 * and the device itself, and passes it straight to the callback given at construction. All other
 * scan and state events are ignored.
 */
package com.pritalia.peltatec.devinfo.ui.main

import android.bluetooth.BluetoothDevice
import com.pritalia.peltatec.devinfo.utils.BluetoothEvent
import com.pritalia.peltatec.devinfo.utils.BluetoothScanListener
import model.BluetoothDeviceInfo

class BluetoothDeviceListener(private val callback: (BluetoothDeviceInfo) -> Unit) : BluetoothScanListener {
    override fun onDeviceFound(device: BluetoothDevice, rssi: Short) {
        notifyDeviceFound(device, rssi)
    }

    /**
     * Public, so it can be called directly as well as through onDeviceFound.
     */
    fun notifyDeviceFound(device: BluetoothDevice, rssi: Short) {
        val deviceInfo = BluetoothDeviceInfo(device.name, device.address, rssi, device)
        callback(deviceInfo)
    }

    override fun onScanStart() {}
    override fun onScanCancel() {}
    override fun onScanStop() {}
    override fun onScanFinish() {}
    override fun onScanError() {}
    override fun onStateChanged(bluetooth: BluetoothEvent?) {}
}
