/*
 * Binds the Memory tab to MemoryViewModel. The model is created in onCreate, so it outlives view
 * rebuilds; each resume asks it to reload, and its storageLiveData delivers a StorageInfo that
 * showStorage spreads over the system, RAM, swap, external and internal cards. The boost button
 * runs AppManager's kill of running user apps on an IO thread, then reloads so the cards show the
 * result. The card taps open settings screens through the model, and the analyze button starts an
 * activity by class name.
 */
package com.pritalia.peltatec.devinfo.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.pritalia.peltatec.devinfo.base.BaseFragment
import com.pritalia.peltatec.devinfo.model.MemoryViewModel
import com.pritalia.peltatec.devinfo.utils.AppManager
import com.peltatec.pixelcraft.deviceinfo.databinding.FragmentMemoryBinding
import info.StorageInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The Memory tab: RAM, swap and storage as MemoryViewModel computes them, a boost that stops the
 * running user apps, and the entry to the storage scan.
 */
class MemoryFragment : BaseFragment() {

    private var _binding: FragmentMemoryBinding? = null
    private val binding get() = _binding!!
    private lateinit var memoryModel: MemoryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        memoryModel = ViewModelProvider(this)[MemoryViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMemoryBinding.inflate(inflater, container, false)
        // Observed with the view's lifecycle, so the observer goes away with the view and a
        // rebuilt view gets a fresh observer and the latest value.
        memoryModel.storageLiveData.observe(viewLifecycleOwner) { showStorage(it) }
        binding.boostButton.setOnClickListener { boost() }
        binding.analyzeButton.setOnClickListener {
            // The storage scan and junk cleaning screen
            startActivity(Intent().setClassName(requireContext(), ANALYZE_ACTIVITY))
        }
        binding.ramCard.setOnClickListener { memoryModel.openAppMemorySettings(requireContext()) }
        binding.internalCard.setOnClickListener { memoryModel.openInternalStorageSettings(requireContext()) }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Every return to the tab reloads, so changes made elsewhere appear; the results arrive
        // through storageLiveData.
        memoryModel.loadMemoryInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun boost() {
        // The button stays disabled until the kill finishes, so this view can't start a second
        // boost at the same time.
        binding.boostButton.isEnabled = false
        binding.boostAnimation.visibility = View.VISIBLE
        binding.boostAnimation.playAnimation()
        // lifecycleScope belongs to the fragment, so the coroutine can outlive the view; the UI
        // reset below therefore goes through _binding and is skipped if the view is gone.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) { AppManager.instance.killRunningUserApps() }
            _binding?.let {
                it.boostAnimation.cancelAnimation()
                it.boostAnimation.visibility = View.GONE
                it.boostButton.isEnabled = true
            }
            // Reloading after the kill makes the cards show the memory state that follows it.
            memoryModel.loadMemoryInfo()
        }
    }

    private fun showStorage(info: StorageInfo) {
        binding.systemStorageTitle.text = info.systemTitle
        // Empty parts are dropped before joining: a RAM type with an empty ROM name shows the RAM
        // type alone, and two empty parts show nothing.
        binding.systemSummary.text = listOf(info.ramType, info.romName).filter { it.isNotEmpty() }.joinToString(" · ")
        binding.systemShortInfo.text = info.systemUsedText
        binding.systemPercent.text = info.systemPercentText
        binding.systemProgress.setProgress(info.systemPercent)

        binding.memoryLabel.text = info.ramTitle
        binding.memoryTotal.text = info.ramTotal
        binding.memoryLeft.text = info.ramUsed
        // The circular gauges take a Double, so the percent values are widened.
        binding.memoryProgress.setCurrentProgress(info.ramPercent.toDouble())

        binding.zramLabel.text = info.swapTitle
        binding.zramTotal.text = info.swapTotal
        binding.zramLeft.text = info.swapUsed
        binding.zramCircularProgress.setCurrentProgress(info.swapPercent.toDouble())

        binding.externalLabel.text = info.externalTitle
        binding.externalTotal.text = info.externalTotal
        binding.externalLeft.text = info.externalFree
        binding.externalPath.text = info.externalInfo
        binding.externalCircularProgress.setCurrentProgress(info.externalPercent.toDouble())

        binding.internalLabel.text = info.internalTitle
        binding.internalTotal.text = info.internalTotal
        binding.internalLeft.text = info.internalUsed
        binding.internalShortInfo.text = listOf(info.dataType, info.internalInfo).filter { it.isNotEmpty() }.joinToString(" · ")
        binding.internalCircularProgress.setCurrentProgress(info.internalPercent.toDouble())
    }

    companion object {
        /**
         * setClassName resolves this name inside the app's own package.
         */
        private const val ANALYZE_ACTIVITY = "com.pritalia.peltatec.devinfo.activity.JunkCleanActivity2"

        @JvmStatic
        fun newInstance(position: Int = -1, directDrawUi: Boolean = false): MemoryFragment {
            val fragment = MemoryFragment()
            fragment.setPosition(position)
            fragment.setDirectDrawUi(directDrawUi)
            return fragment
        }
    }
}
