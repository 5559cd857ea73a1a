/*
 * Shows the cameras in two parts: a row of buttons, one per CameraBean, and a list of name and
 * value pairs in FeatureAdapter. Each onResume checks the camera permission; without it the list
 * shows a permission row and the permission is asked once, with it the collector runs on the IO
 * dispatcher and showCameras rebuilds the buttons and selects the first. Selecting a button marks
 * it and fills the list from details, which joins the bean's fields with values read from the
 * camera's characteristics.
 */
package com.pritalia.peltatec.devinfo.ui.main

import android.Manifest
import android.content.Context
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pritalia.peltatec.devinfo.base.BaseFragment
import com.pritalia.peltatec.devinfo.task.CameraInfoCollector
import com.pritalia.peltatec.devinfo.utils.DeviceSettings
import com.pritalia.peltatec.devinfo.utils.ViewUtils2
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.CameraButtonBinding
import com.peltatec.pixelcraft.deviceinfo.databinding.CameraFeatureListBinding
import com.peltatec.pixelcraft.deviceinfo.databinding.CameraFragmentBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import o1.CameraBean
import java.util.Locale

/**
 * The Camera tab: one button per camera as CameraInfoCollector reads them once the camera
 * permission is granted, and the details of the selected camera.
 */
class CameraFragment : BaseFragment() {

    private var _binding: CameraFragmentBinding? = null
    private val binding get() = _binding!!
    private val features = FeatureAdapter()
    /**
     * Asks only once per fragment instance: the permission dialog pauses and resumes the screen,
     * and without the flag a denial would bring the request back on each return.
     */
    private var permissionAsked = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CameraFragmentBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = features
        // The tip shows until it is dismissed once
        binding.tipContainer.visibility = if (DeviceSettings.isShowCameraTips()) View.GONE else View.VISIBLE
        binding.gotIt.setOnClickListener {
            DeviceSettings.setShowCameraTips(true)
            binding.tipContainer.visibility = View.GONE
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (!ViewUtils2.hasPermission(requireContext(), Manifest.permission.CAMERA)) {
            features.show(listOf(getString(R.string.tab_camera) to getString(R.string.camera_permission)))
            if (!permissionAsked) {
                permissionAsked = true
                // The request goes through the activity, which receives the result under
                // REQUEST_CAMERA; once granted, the next onResume finds the permission and loads
                // the cameras.
                ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
            }
            return
        }
        // The view's lifecycleScope cancels the load when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val cameras = withContext(Dispatchers.IO) {
                CameraInfoCollector.instance.collectCameras()
                // The collected list is copied on the IO thread, so the UI works on that snapshot.
                CameraInfoCollector.instance.cameraBeans.toList()
            }
            showCameras(cameras)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun showCameras(cameras: List<CameraBean>) {
        val group = _binding?.cameraButtonGroup ?: return
        // onResume reloads each time, so the old buttons are removed first or they would repeat.
        group.removeAllViews()
        val buttons = cameras.map { bean ->
            CameraButtonBinding.inflate(layoutInflater, group, false).also {
                it.cameraIdText.text = getString(R.string.camera_id, bean.id)
                it.megapixelsText.text = bean.size
                it.resolutionText.text = bean.ratio
                it.focalLengthText.text = bean.focus
                group.addView(it.root)
            }
        }
        // Listeners are set once all buttons exist, because select needs the full list to clear
        // the other marks.
        buttons.forEachIndexed { index, button ->
            button.root.setOnClickListener { select(buttons, index, cameras[index]) }
        }
        // The first camera is selected by default; with no cameras the list shows a single
        // not-supported row.
        if (cameras.isNotEmpty()) select(buttons, 0, cameras[0])
        else features.show(listOf(getString(R.string.tab_camera) to getString(R.string.not_support)))
    }

    private fun select(buttons: List<CameraButtonBinding>, index: Int, bean: CameraBean) {
        buttons.forEachIndexed { i, button ->
            val state = if (i == index) View.VISIBLE else View.INVISIBLE
            // INVISIBLE rather than GONE keeps each button's layout when its mark is hidden.
            button.cardActivated.visibility = state
            button.checkbox.visibility = state
        }
        features.show(details(bean))
    }

    /** The selected camera's details: the collector's values and what its characteristics add. */
    private fun details(bean: CameraBean): List<Pair<String, String>> {
        val manager = requireContext().getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val character = manager.getCameraCharacteristics(bean.id)
        // The largest JPEG output by area: 4000 x 3000 (12,000,000 pixels) wins over 4608 x 2592
        // (11,943,936); the product is taken as Long. A missing map or no sizes gives unknown.
        val largest = character[CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP]
            ?.getOutputSizes(ImageFormat.JPEG)?.maxByOrNull { it.width.toLong() * it.height }
        // The physical sensor size in millimetres; Locale.US keeps a dot as decimal separator, so
        // 6.17 x 4.55 reads the same in every locale.
        val sensor = character[CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE]
        val flash = character[CameraCharacteristics.FLASH_INFO_AVAILABLE]
        val unknown = getString(R.string.unknown)
        return listOf(
            getString(R.string.resolution) to (largest?.let { "${it.width} x ${it.height}" } ?: unknown),
            getString(R.string.megapixels) to bean.size,
            getString(R.string.aspect_ratio) to bean.ratio,
            getString(R.string.focal_length) to bean.focus.ifEmpty { unknown },
            getString(R.string.sensor_size) to
                (sensor?.let { String.format(Locale.US, "%.2f x %.2f %s", it.width, it.height, getString(R.string.camera_mm)) } ?: unknown),
            getString(R.string.flash) to (flash?.let { getString(if (it) R.string.yes else R.string.no) } ?: unknown)
        )
    }

    /**
     * Nested rather than inner: rows carry finished strings, so the adapter needs nothing from the
     * fragment.
     */
    private class FeatureAdapter : RecyclerView.Adapter<FeatureAdapter.Holder>() {
        private var items: List<Pair<String, String>> = emptyList()

        class Holder(val binding: CameraFeatureListBinding) : RecyclerView.ViewHolder(binding.root)

        fun show(list: List<Pair<String, String>>) {
            items = list
            // Each show replaces the whole list, so permission, unsupported and detail rows never
            // mix.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(CameraFeatureListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.binding.txtFeatureName.text = items[position].first
            holder.binding.txtFeatureValue.text = items[position].second
        }

        override fun getItemCount(): Int = items.size
    }

    companion object {
        private const val REQUEST_CAMERA = 1003

        @JvmStatic
        fun newInstance(position: Int = -1, directDrawUi: Boolean = false): CameraFragment {
            val fragment = CameraFragment()
            fragment.setPosition(position)
            fragment.setDirectDrawUi(directDrawUi)
            return fragment
        }
    }
}
