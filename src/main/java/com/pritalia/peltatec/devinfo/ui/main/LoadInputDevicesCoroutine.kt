/*
 * Collects the input devices reported by DeviceInfo into name and description pairs, then hands
 * the list to the callback on the main dispatcher.
 */
package com.pritalia.peltatec.devinfo.ui.main

import com.pritalia.peltatec.devinfo.utils.DeviceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import entity.InputDeviceInfo

suspend fun loadInputDevicesCoroutine(callback: (List<InputDeviceInfo>) -> Unit) {
    val inputDevices = DeviceInfo.getInputDevices()
    val items = mutableListOf<InputDeviceInfo>()
    for (dev in inputDevices) {
        val name = dev.name
        // The description is the device's whole toString text.
        val desc = dev.toString()
        items.add(InputDeviceInfo(name, desc))
    }
    // Deliver the result on the main thread
    withContext(Dispatchers.Main) {
        // If no input devices are found, the callback still receives an empty list.
        callback(items)
    }
}
