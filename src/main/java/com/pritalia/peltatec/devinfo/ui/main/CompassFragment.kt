/*
 * Feeds one OrientationTracker's reports into the compass views: orientation angles, linear
 * acceleration, a magnetic reading and the accuracy status each arrive through their own callback
 * and go to their own views and texts. The tracker is made in onViewCreated, started in onResume
 * and stopped in onPause, and a button flips lowPower and hands it to the tracker through
 * setEnabled while it runs.
 */
package com.pritalia.peltatec.devinfo.ui.main

import android.hardware.SensorManager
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
import com.peltatec.pixelcraft.deviceinfo.databinding.CompassFragmentBinding

/**
 * The compass (fragment_compass): the heading, tilt, linear acceleration, magnetic field and its
 * accuracy, as OrientationTracker reports them from the accelerometer and magnetometer.
 */
class CompassFragment : BaseFragment(), Controls.Listener {

    private var binding: CompassFragmentBinding? = null
    private val getBinding get() = binding!!
    private var tracker: Controls.Controller? = null
    /**
     * Starts false for each new fragment and is not saved across recreation.
     */
    private var lowPower = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CompassFragmentBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The local val lets the click listener reach the tracker without the nullable field.
        val tracker = OrientationTracker(requireContext())
        this.tracker = tracker
        getBinding.txtAccuracyCalibration.setText(R.string.compass_calibration)
        getBinding.btnSettings.setText(R.string.low_power_off)
        getBinding.btnSettings.setOnClickListener {
            // The tracker swaps its sensor listener on a mode change, so it is stopped first.
            lowPower = !lowPower
            tracker.stop()
            tracker.setEnabled(lowPower)
            tracker.start()
            getBinding.btnSettings.setText(if (lowPower) R.string.low_power_on else R.string.low_power_off)
        }
        tracker.setListener(this)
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
        val binding = binding ?: return
        binding.compassViewCompound.setAzimuth(azimuth)
        binding.accelerometerView.setValues(roll, pitch, 90f)
        // The text reads the azimuth back from the compass view after setAzimuth, so it shows the
        // value the view holds rather than the raw argument.
        binding.txtOrientation.text = getString(R.string.compass_orientation, binding.compassViewCompound.azimuth, pitch, roll)
    }

    override fun onValuesChanged(x: Float, y: Float, z: Float) {
        val binding = binding ?: return
        // x and y are drawn against standard gravity, 9.80665 m/s²; z appears only in the text.
        binding.accelerometerView2.setValues(x, y, SensorManager.STANDARD_GRAVITY)
        binding.txtAcceleration.text = getString(R.string.compass_acceleration, x, y, z)
    }

    override fun onProgressChanged(progress: Float) {
        val binding = binding ?: return
        binding.magneticFieldView.setMagneticField(progress)
        binding.txtMagnetic.text = getString(R.string.compass_magnetic, progress)
    }

    override fun onColorChanged(color: Int) {
        val binding = binding ?: return
        binding.accuracyView.setAccuracy(color)
        // Any status other than the three listed, such as UNRELIABLE (0), reads as unreliable.
        binding.txtAccuracy.setText(
            when (color) {
                SensorManager.SENSOR_STATUS_ACCURACY_HIGH -> R.string.accuracy_high
                SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM -> R.string.accuracy_medium
                SensorManager.SENSOR_STATUS_ACCURACY_LOW -> R.string.accuracy_low
                else -> R.string.accuracy_unreliable
            }
        )
        // LOW (1) and UNRELIABLE (0) show the calibration hint; MEDIUM (2) and HIGH (3) hide it.
        binding.txtAccuracyCalibration.visibility =
            if (color < SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM) View.VISIBLE else View.GONE
    }

    override fun onFinished() {
        // The accelerometer or the magnetometer is missing.
        getBinding.txtOrientation.setText(R.string.compass_sensor_missing)
    }
}
