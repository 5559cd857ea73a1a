/*
 * Drives a level view from an orientation tracker: onViewCreated makes the tracker with this
 * fragment as listener, onResume starts it and onPause stops it, so the sensors run only while the
 * screen is in front. Of the listener callbacks only onRangeChanged and onFinished do anything
 * here.
 */
package com.pritalia.peltatec.devinfo.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdRequest
import com.pritalia.peltatec.devinfo.MainApplication
import com.pritalia.peltatec.devinfo.base.BaseFragment
import com.pritalia.peltatec.devinfo.widget.Controls
import com.pritalia.peltatec.devinfo.widget.OrientationTracker
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.FragmentBubbleLevelBinding

/**
 * The bubble level (fragment_bubble_level): the tilt from OrientationTracker's pitch and roll.
 */
class BubbleLevelFragment : BaseFragment(), Controls.Listener {

    private var binding: FragmentBubbleLevelBinding? = null
    private val getBinding get() = binding!!
    private var tracker: Controls.Controller? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBubbleLevelBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding.titleContainer.titleText.setText(R.string.bubble_level)
        getBinding.titleContainer.backButton.setOnClickListener { requireActivity().supportFragmentManager.popBackStack() }
        // A new tracker is made for each view; the previous one was already stopped in onPause.
        tracker = OrientationTracker(requireContext()).also { it.setListener(this) }
        // The banner is requested only when the app is not ad free.
        if (!MainApplication.instance.isAdFree()) {
            getBinding.adView.loadAd(AdRequest.Builder().build())
        }
    }

    override fun onResume() {
        super.onResume()
        tracker?.start()
    }

    override fun onPause() {
        tracker?.stop()
        super.onPause()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onRangeChanged(azimuth: Float, pitch: Float, roll: Float) {
        // Callbacks can arrive after onDestroyView; with no binding they are ignored.
        val binding = binding ?: return
        // Roll is passed first and pitch second; the two texts below show the same values under
        // the horizontal and vertical labels.
        binding.levelView.setAngle(roll.toDouble(), pitch.toDouble())
        binding.horizontalText.text = getString(R.string.level_horizontal, roll)
        binding.verticalText.text = getString(R.string.level_vertical, pitch)
    }

    override fun onFinished() {
        // The accelerometer or the magnetometer is missing.
        getBinding.horizontalText.setText(R.string.compass_sensor_missing)
    }

    /**
     * Raw values, progress and colour reports are not used by the level.
     */
    override fun onValuesChanged(x: Float, y: Float, z: Float) {}

    override fun onProgressChanged(progress: Float) {}

    override fun onColorChanged(color: Int) {}
}
