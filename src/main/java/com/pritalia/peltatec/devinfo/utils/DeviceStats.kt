package com.pritalia.peltatec.devinfo.utils

/**
 * The device statistics (memory, storage, usage) that pages, widgets and the monitor read, reached
 * as DeviceStats.instance.
 */
class DeviceStats private constructor() {
    companion object {
        @JvmStatic
        val instance: DeviceStats by lazy { DeviceStats() }
    }
}
