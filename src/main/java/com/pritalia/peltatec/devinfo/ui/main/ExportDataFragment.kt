/*
 * Lets the user tick sections of device data in a two-column grid of check boxes, then exports the
 * ticked ones as a text file that is shared. The ticks live in chosen, indexed like sections: the
 * grid's binding writes them and writeFile reads them. The row lambdas in sections run only when
 * the file is written, on an IO thread, so the values are current at export time. export shows the
 * loading view, writes the file, then builds a content URI through FileProvider and opens the
 * share chooser.
 */
package com.pritalia.peltatec.devinfo.ui.main

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pritalia.peltatec.devinfo.base.BaseFragment
import com.pritalia.peltatec.devinfo.utils.DeviceInfo
import com.pritalia.peltatec.devinfo.utils.DeviceStats
import com.pritalia.peltatec.devinfo.utils.FormatUtils
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.ExportDataBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Export: the user picks sections in the grid, the FAB writes them as text to a file in the app's
 * cache and offers it to share.
 */
class ExportDataFragment : BaseFragment() {
    private var binding: ExportDataBinding? = null

    /** Each section: its title and the rows that its page shows. */
    private val sections: List<Pair<Int, () -> List<Pair<String, String>>>> = listOf(
        R.string.tab_system to {
            listOf("Model" to DeviceInfo.deviceModel(), "Brand" to DeviceInfo.deviceBrand(),
                "Android" to DeviceInfo.versionName(), "API level" to Build.VERSION.SDK_INT.toString(),
                "Board" to DeviceInfo.boardName())
        },
        R.string.tab_cpu to {
            listOf("Processor" to DeviceInfo.cpuProcessor(), "ABIs" to DeviceInfo.cpuAbis(),
                "Hardware" to DeviceInfo.cpuHardware(), "Cores" to DeviceInfo.coreCount().toString(),
                "GPU" to DeviceInfo.gpuRenderer())
        },
        R.string.tab_memory to {
            listOf("RAM total" to FormatUtils.formatSize(DeviceStats.instance.totalRam()),
                "RAM available" to FormatUtils.formatSize(DeviceStats.instance.availableRam()),
                "Internal storage" to DeviceStats.instance.internalStorageInfo(),
                "External storage" to FormatUtils.formatSize(DeviceStats.instance.totalExternalStorage()))
        }
    )
    /**
     * Every section starts ticked; the array belongs to the fragment rather than the view, so the
     * ticks survive a view rebuild.
     */
    private val chosen = BooleanArray(sections.size) { true }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = ExportDataBinding.inflate(inflater, container, false)
        binding = b
        b.titleContainer.titleText.setText(R.string.export_data)
        b.titleContainer.backButton.setOnClickListener { parentFragmentManager.popBackStack() }
        b.loading.visibility = View.GONE
        b.gridView.layoutManager = GridLayoutManager(requireContext(), 2)
        b.gridView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(CheckBox(parent.context)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val box = holder.itemView as CheckBox
                // The old listener is removed before isChecked is set; otherwise a recycled box
                // would write its new state into the position it showed before.
                box.setOnCheckedChangeListener(null)
                box.setText(sections[position].first)
                box.isChecked = chosen[position]
                box.setOnCheckedChangeListener { _, checked -> chosen[position] = checked }
            }

            override fun getItemCount() = sections.size
        }
        b.fab.setOnClickListener { export() }
        return b.root
    }

    private fun export() {
        // With nothing ticked, only the toast shows and no file is written.
        if (chosen.none { it }) {
            Toast.makeText(requireContext(), R.string.export_nothing_chosen, Toast.LENGTH_SHORT).show()
            return
        }
        binding?.loading?.visibility = View.VISIBLE
        lifecycleScope.launch {
            // The file is built and written on the IO dispatcher, and the coroutine resumes on the
            // main thread for the UI work.
            val file = withContext(Dispatchers.IO) { writeFile() }
            // binding is null once the view is gone, so the loading view is hidden only if it
            // still exists.
            binding?.loading?.visibility = View.GONE
            // The authority must match a FileProvider declared for the app that covers the cache
            // path; otherwise getUriForFile throws IllegalArgumentException.
            val uri = FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.fileprovider", file)
            val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(share, getString(R.string.export_data)))
        }
    }

    /** The chosen sections as "title" then "key: value" lines, in device_info.txt of the cache. */
    fun writeFile(): File {
        val text = StringBuilder()
        // Each ticked section becomes a "[Title]" line, then one "Key: value" line per row, then a
        // blank line before the next section.
        sections.forEachIndexed { i, (title, rows) ->
            if (chosen[i]) {
                text.append("[").append(getString(title)).append("]\n")
                rows().forEach { (key, value) -> text.append(key).append(": ").append(value).append('\n') }
                text.append('\n')
            }
        }
        // The file name is the same every time, so each export overwrites the previous file.
        return File(requireContext().cacheDir, "device_info.txt").apply { writeText(text.toString()) }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
