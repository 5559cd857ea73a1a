package com.pritalia.peltatec.devinfo.utils

import android.bluetooth.BluetoothDevice

/** Receives the events of a Bluetooth scan: each device found with its signal strength, and the scan's course. */
interface BluetoothScanListener {
    /**
     * rssi is the signal strength in dBm, as Bluetooth reports it with a found device.
     */
    fun onDeviceFound(device: BluetoothDevice, rssi: Short)
    fun onScanStart()
    fun onScanCancel()
    fun onScanStop()
    fun onScanFinish()
    fun onScanError()
    /**
     * The event may be null.
     */
    fun onStateChanged(bluetooth: BluetoothEvent?)
}
