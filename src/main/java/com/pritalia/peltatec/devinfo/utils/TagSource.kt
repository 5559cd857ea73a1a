package com.pritalia.peltatec.devinfo.utils

/**
 * The tags of the floating monitor's labels, one floating view each (float_layout). FloatManager
 * refreshes each of them; DeviceSettings keeps under the same tag whether the label is wanted.
 */
object TagSource {
    /**
     * These tags must match FloatManager's tag names; an unknown tag is refreshed as traffic.
     */
    fun getTags(): List<String> = listOf("ram", "network", "traffic", "temperature")
}
