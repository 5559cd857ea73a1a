package com.pritalia.peltatec.devinfo.utils

/** A change of the Bluetooth adapter's state: one of BluetoothAdapter.STATE_*. */
class BluetoothEvent(val state: Int)
