package model

import android.bluetooth.BluetoothDevice

/** A Bluetooth device as the Device tab lists it: its name (null when it reported none), address and signal. */
data class BluetoothDeviceInfo(
    val name: String?,
    val address: String,
    val rssi: Short,
    val device: BluetoothDevice
)
