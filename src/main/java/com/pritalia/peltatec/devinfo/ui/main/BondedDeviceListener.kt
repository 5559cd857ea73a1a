/*
 * Like a plain scan listener, but filters what it passes on: only devices reported as bonded reach
 * the callback, wrapped as BluetoothDeviceInfo. Every other scan and state event is a no-op.
 */
package com.pritalia.peltatec.devinfo.ui.main

import android.bluetooth.BluetoothDevice
import com.pritalia.peltatec.devinfo.utils.BluetoothEvent
import com.pritalia.peltatec.devinfo.utils.BluetoothScanListener
import model.BluetoothDeviceInfo

class BondedDeviceListener(private val callback: (BluetoothDeviceInfo) -> Unit) : BluetoothScanListener {
    override fun onDeviceFound(device: BluetoothDevice, rssi: Short) {
        notifyBondedDeviceFound(device, rssi)
    }

    fun notifyBondedDeviceFound(device: BluetoothDevice, rssi: Short) {
        // Devices that are unbonded or still bonding are dropped silently, so a scan may end
        // without the callback ever firing.
        if (device.bondState == BluetoothDevice.BOND_BONDED) {
            val deviceInfo = BluetoothDeviceInfo(device.name, device.address, rssi, device)
            callback(deviceInfo)
        }
    }

    override fun onScanStart() {}
    override fun onScanCancel() {}
    override fun onScanStop() {}
    override fun onScanFinish() {}
    override fun onScanError() {}
    override fun onStateChanged(bluetooth: BluetoothEvent?) {}
}
