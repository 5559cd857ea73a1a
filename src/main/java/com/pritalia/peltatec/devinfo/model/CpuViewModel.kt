package com.pritalia.peltatec.devinfo.model

import androidx.lifecycle.ViewModel
import com.peltatec.pixelcraft.deviceinfo.R

/**
 * The row ids of the CPU tab's CPU and GPU cards, in display order; the values themselves come
 * from DeviceInfo when each row is built.
 */
class CpuViewModel : ViewModel() {
    private val cpuItems = mutableListOf<Int>()
    private val gpuItems = mutableListOf<Int>()

    fun load() {
        // Filled only once per ViewModel, so a repeated load keeps the lists unchanged instead of
        // doubling them.
        if (cpuItems.isNotEmpty()) return
        cpuItems.addAll(
            listOf(
                R.string.cpu_processor, R.string.cpu_abis, R.string.cpu_hardware, R.string.cpu_info,
                R.string.cpu_process, R.string.cpu_type, R.string.cpu_governor, R.string.cpu_bogomips,
                R.string.cpu_features
            )
        )
        gpuItems.addAll(
            listOf(R.string.gpu_renderer, R.string.gpu_vendor, R.string.gpu_version, R.string.gpu_support_vulkan)
        )
    }

    /**
     * Returns the backing list itself, so a caller sees it fill on load.
     */
    fun cpuItemIds(): List<Int> = cpuItems

    fun gpuItemIds(): List<Int> = gpuItems
}
