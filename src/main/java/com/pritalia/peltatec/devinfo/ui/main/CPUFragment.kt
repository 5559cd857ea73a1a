/*
 * Shows the device's CPU and GPU details as two lists of labelled rows, plus a summary card with a
 * vendor logo, a name, the core count and the frequency range. onCreate creates the view model and
 * asks it to load. onCreateView then builds one row per id from the model's CPU and GPU id lists
 * and fills each row's value from DeviceInfo by matching the id against string resource ids. The
 * summary is filled in onCreateView and once more, by whichever of the first-frame event or
 * onResume comes first. The binding only exists between onCreateView and onDestroyView.
 */
package com.pritalia.peltatec.devinfo.ui.main

import android.graphics.PorterDuff
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.pritalia.peltatec.devinfo.MainActivity
import com.pritalia.peltatec.devinfo.base.BaseFragment
import com.pritalia.peltatec.devinfo.model.CpuViewModel
import com.pritalia.peltatec.devinfo.premium.Analytics2
import com.pritalia.peltatec.devinfo.utils.DeviceInfo
import com.pritalia.peltatec.devinfo.utils.ThemeHelper
import com.pritalia.peltatec.devinfo.utils.ViewUtils2
import com.pritalia.peltatec.devinfo.widget.DevSingleItem
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.FragmentCpuBinding
import entity.FrameEvent
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.Subscribe

class CPUFragment : BaseFragment() {
    private var _binding: FragmentCpuBinding? = null
    private lateinit var cpuModel: CpuViewModel
    /**
     * Set by the first call of drawFirstFrame or onResume, so their extra populateSummary runs
     * once per fragment instance; no shown code clears it.
     */
    private var mRunUpdateUI = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //初始化view model
        cpuModel = ViewModelProvider(this).get(CpuViewModel::class.java)
        // onCreate runs before onCreateView, so the model exists when its id lists are read there.
        cpuModel.load()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The log below reports three spans: inflation (start2 - start), inflation plus building
        // the rows (start3 - start), and the summary alone; for example "onCreateView_5_40_12".
        val start = System.currentTimeMillis()
        _binding = FragmentCpuBinding.inflate(inflater, container, false)
        val root = _binding!!.root

        //debug调试用

        val start2 = System.currentTimeMillis()
        // Each id is a string resource id; a null row from createItem is skipped, and the other
        // rows are still added.
        for (id in cpuModel.cpuItemIds()) {
            val item: DevSingleItem? = createItem(id)
            if (item != null) {
                _binding!!.cpuRoot.addView(item)
            }
        }
        for (id in cpuModel.gpuItemIds()) {
            val item: DevSingleItem? = createItem(id)
            if (item != null) {
                _binding!!.gpuRoot.addView(item)
            }
        }

        val start3 = System.currentTimeMillis()
        populateSummary()
        Log.d(
            "cpu_duration",
            "onCreateView_${start2 - start}_${start3 - start}_${System.currentTimeMillis() - start3}"
        )
        return root
    }

    private fun addItem(itemList: LiveData<List<Int>>, root: LinearLayoutCompat) {
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed; each
        // emission appends rows and keeps those already in root.
        itemList.observe(viewLifecycleOwner) { ids ->
            val start = System.currentTimeMillis()
            for (id in ids) {
                val item: DevSingleItem? = createItem(id)
                if (item != null) {
                    root.addView(item)
                }
            }
            Log.d("cpu", "addItem=${System.currentTimeMillis() - start}")
        }
    }

    private fun createItem(index: Int): DevSingleItem? {
        if (requireContext() == null) {
            return null
        }

        val item: DevSingleItem = ViewUtils2.createDevSingleItem(requireContext())
        item.setPrimaryText(index)
        // The id serves as both the label resource and the tag, so a row can later be found by its
        // id.
        item.tag = index
        bindItemText(item, index)
        return item
    }

    private val binding
        /**
         * Throws if read before onCreateView or after onDestroyView, when _binding is null.
         */
        private get() = _binding!!

    /**
     * An id that matches no branch leaves the secondary text unset. The processor-process and
     * governor rows are hidden when their value is empty. The Vulkan row shows the "supported"
     * text followed by the version in parentheses, or the "not supported" text.
     */
    private fun bindItemText(item: DevSingleItem, key: Int) {
        if (key == R.string.cpu_processor) {
            item.setSecondaryText(DeviceInfo.cpuProcessor())
        } else if (key == R.string.cpu_abis) {
            item.setSecondaryText(DeviceInfo.cpuAbis())
        } else if (key == R.string.cpu_hardware) {
            item.setSecondaryText(DeviceInfo.cpuHardware())
        } else if (key == R.string.cpu_info) {
            item.setSecondaryText(DeviceInfo.cpuInfo())
        } else if (key == R.string.cpu_process) {
            item.setVisibility(if (TextUtils.isEmpty(DeviceInfo.cpuProcess())) View.GONE else View.VISIBLE)
            item.setSecondaryText(DeviceInfo.cpuProcess())
        } else if (key == R.string.cpu_type) {
            item.setSecondaryText(DeviceInfo.cpuType())
        } else if (key == R.string.cpu_governor) {
            item.setVisibility(if (TextUtils.isEmpty(DeviceInfo.cpuGovernor())) View.GONE else View.VISIBLE)
            item.setSecondaryText(DeviceInfo.cpuGovernor())
        } else if (key == R.string.cpu_bogomips) {
            item.setSecondaryText(DeviceInfo.cpuBogomips())
        } else if (key == R.string.cpu_features) {
            item.setSecondaryText(DeviceInfo.cpuFeatures())
        } else if (key == R.string.gpu_renderer) {
            item.setSecondaryText(DeviceInfo.gpuRenderer())
        } else if (key == R.string.gpu_vendor) {
            item.setSecondaryText(DeviceInfo.gpuVendor())
        } else if (key == R.string.gpu_version) {
            item.setSecondaryText(DeviceInfo.gpuVersion())
        } else if (key == R.string.gpu_support_vulkan) {
            item.setSecondaryText(
                if (DeviceInfo.supportsVulkan()) requireContext().getString(R.string.supported) + " (" + DeviceInfo.vulkanVersion() + ")" else requireContext().getString(
                    R.string.not_support
                )
            )
        }
    }

    /**
     * The first vendor substring that matches picks the logo, so the order of the checks matters;
     * for example, a vendor of "Qualcomm Technologies" gets ic_dragon. No match keeps
     * ic_smartphone.
     */
    private fun populateSummary() {
        val vendor = DeviceInfo.cpuVendor().trim()
        var icon = R.drawable.ic_smartphone
        if (vendor.contains("qualcomm", ignoreCase = true)) {
            icon = R.drawable.ic_dragon
        } else if (vendor.contains("mediatek", ignoreCase = true)) {
            icon = R.drawable.ic_mediatek
        } else if (vendor.contains("hisilicon", ignoreCase = true)) {
            icon = R.drawable.ic_kirin
        } else if (vendor.contains("samsung", ignoreCase = true) || vendor.contains("samsung")) {
            icon = R.drawable.ic_exynos
        } else if (vendor.contains("nvidia", ignoreCase = true)) {
            icon = R.drawable.ic_tegra
        } else if (vendor.contains("intel", ignoreCase = true)) {
            icon = R.drawable.ic_atom
        } else if (vendor.contains("rockchip", ignoreCase = true)) {
            icon = R.drawable.ic_rockchip
        }

        // MULTIPLY tint mode is set only for a brand logo; the generic phone icon keeps its
        // existing tint mode.
        if (icon != R.drawable.ic_smartphone) {
            binding.logo.imageTintMode = PorterDuff.Mode.MULTIPLY
        }
        binding.logo.setImageResource(icon)
        binding.logo.setOnClickListener { v: View? -> onSystemInfoClick() }

        val socName: String? = DeviceInfo.socName()
        // With no vendor the text is the CPU name, or the SoC or board name when the CPU name is
        // unknown.
        if (TextUtils.isEmpty(vendor)) {
            val cpuName = DeviceInfo.cpuName()
            if (cpuName == getString(R.string.unknown)) {
                binding.cpuVendor.text =
                    if (TextUtils.isEmpty(socName)) DeviceInfo.boardName() else socName
            } else {
                binding.cpuVendor.text = cpuName
            }
        } else {
            // With a vendor, the text is the vendor, a space, then the SoC name, or the board name
            // when the SoC name is empty; for example, a vendor "MediaTek" and a SoC "MT6765" give
            // "MediaTek MT6765".
            val vendor2 =
                vendor + " " + (if (TextUtils.isEmpty(socName)) DeviceInfo.boardName() else socName)
            binding.cpuVendor.text = vendor2
        }

        binding.cpuCores.text = resources.getString(R.string.cpu_cores) + ": " +
                DeviceInfo.coreCount()

        val range: Pair<Int, Int>? = DeviceInfo.cpuFrequencyRange()
        // When no range is available, the frequency text is left as it already was.
        if (range != null) {
            binding.cpuFrequency.text = resources.getString(
                R.string.cpu_cores_frequency,
                range.first,
                range.second
            )
        }
    }

    /**
     * The cast needs a MainActivity host; any other activity makes it throw ClassCastException.
     */
    private fun onSystemInfoClick() {
        val systemInfo: String = DeviceInfo.systemInfo()

        Analytics2.logEvent("cpu_fragment", "showViewSystemInfo")
        (requireActivity() as MainActivity).showSystemInfo(
            requireContext().getString(R.string.view_cpu_info),
            systemInfo
        )
    }


    override fun applyTheme() {
        // The check only covers detachment; the binding getter below still throws if the view has
        // already been destroyed.
        if (isDetached) {
            return
        }
        binding.cpuCard.setBackgroundColor(ViewUtils2.themeBackgroundColor(requireContext()))

        ThemeHelper.applyTheme(_binding!!.root, requireContext())
    }

    @Subscribe
    override fun drawFirstFrame(event: FrameEvent) {
        if (mRunUpdateUI) {
            return
        }
        mRunUpdateUI = true
        populateSummary()
    }

    override fun onDestroyView() {
        // Releases the view binding so the destroyed view hierarchy is no longer referenced; later
        // uses of binding will throw.
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        Log.d("cpu", "CpuFragment.onResume")
        // Same one-time guard as drawFirstFrame, so returning to the fragment does not rebuild the
        // summary again.
        if (mRunUpdateUI) {
            return
        }
        mRunUpdateUI = true
        populateSummary()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.d("cpu", "onViewCreated")
    }

    companion object {
        @JvmStatic
        fun newInstance(position: Int = -1, directDrawUi: Boolean = false): CPUFragment {
            val fragment = CPUFragment()
            fragment.setPosition(position)
            fragment.setDirectDrawUi(directDrawUi)
            return fragment
        }
    }
}
