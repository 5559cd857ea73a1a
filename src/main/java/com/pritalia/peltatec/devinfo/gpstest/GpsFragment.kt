/*
 * Shows the GNSS satellite status while the fragment is resumed. onResume registers a location
 * request and a GnssStatus callback on the main looper, and onPause removes both. Each status
 * update goes to the sky view; its in-view and in-fix C/N0 means are then written out and placed
 * on the meter. The listening flag keeps registration single, and binding is null outside the
 * view's life, so late updates are dropped.
 */
package com.pritalia.peltatec.devinfo.gpstest

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.GnssStatus
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.pritalia.peltatec.devinfo.widget.GpsSkyView
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.GpsSkyBinding
import java.util.Locale

/**
 * The GPS sky (fragment_gpssky), opened over the tabs by the Location tab's FAB: the satellites
 * in view and in fix drawn by GpsSkyView, and the mean signal of each group on the C/N0 meter.
 */
class GpsFragment : Fragment() {

    private var binding: GpsSkyBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside them !! throws.
     */
    private val getBinding get() = binding!!
    /**
     * True while both registrations are active, so neither is added twice nor removed when absent.
     */
    private var listening = false
    /**
     * Fixes are received and ignored; the request keeps the GPS provider running while the status
     * callback reports.
     */
    private val locationListener = LocationListener { }
    /**
     * Holds the GnssStatus.Callback as Any; stopListening casts it back with as?, so null leaves
     * nothing to unregister.
     */
    private var gnssCallback: Any? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = GpsSkyBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding.back.setOnClickListener { requireActivity().supportFragmentManager.popBackStack() }
        val ticks = getBinding.cn0IndicatorCard.skyLegendCn0.signalMeterTicks
        // Five evenly spaced ticks: 10 + i × 40 / 4 gives 10, 20, 30, 40 and 50.
        listOf(ticks.leftText, ticks.leftCenterText, ticks.centerText, ticks.rightCenterText, ticks.rightText)
            .forEachIndexed { i, text -> text.text = (CN0_MIN + i * (CN0_MAX - CN0_MIN) / 4).toInt().toString() }
        // Both markers start hidden, with no mean text, until a status arrives.
        showCn0(0f, 0f)
    }

    override fun onResume() {
        super.onResume()
        startListening()
    }

    override fun onPause() {
        stopListening()
        super.onPause()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    @SuppressLint("MissingPermission")
    private fun startListening() {
        val manager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // GnssStatus needs API 24, so below it nothing is registered.
        if (listening || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return
        // Without the permission (the Location tab asks for it) the sky stays empty.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
            !manager.allProviders.contains(LocationManager.GPS_PROVIDER)) return
        val callback = object : GnssStatus.Callback() {
            override fun onSatelliteStatusChanged(status: GnssStatus) {
                showStatus(status)
            }
        }
        gnssCallback = callback
        // One-second interval, no minimum distance.
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, locationListener, Looper.getMainLooper())
        // Both callbacks run on the main thread, so showStatus may touch views directly.
        manager.registerGnssStatusCallback(callback, Handler(Looper.getMainLooper()))
        listening = true
    }

    private fun stopListening() {
        if (!listening) return
        // Cleared first, so a second call returns at once.
        listening = false
        val manager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        manager.removeUpdates(locationListener)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            (gnssCallback as? GnssStatus.Callback)?.let { manager.unregisterGnssStatusCallback(it) }
        }
        gnssCallback = null
    }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun showStatus(status: GnssStatus) {
        // A status arriving after onDestroyView finds binding null and is dropped.
        val binding = binding ?: return
        binding.skyView.setGnssStatus(status)
        // The false mean is shown as in view and the true mean as used.
        showCn0(binding.skyView.cn0Average(false), binding.skyView.cn0Average(true))
    }

    /** Writes both means and moves their markers along the meter (CN0_MIN to CN0_MAX); 0 hides a marker. */
    private fun showCn0(inView: Float, used: Float) {
        val binding = binding ?: return
        val card = binding.cn0IndicatorCard
        card.gpsSkySignalTitle.cn0AvgText.text =
            if (inView > 0) String.format(Locale.US, "%.1f / %.1f", inView, used) else ""
        val meter = card.skyLegendCn0
        place(meter.cn0IndicatorInView, meter.cn0TextInView.root as TextView, inView)
        place(meter.cn0IndicatorUsed, meter.cn0TextUsed.root as TextView, used)
    }

    private fun place(indicator: View, text: TextView, cn0: Float) {
        // A value of 0 or less hides the marker and its label, though their text and position are
        // still set.
        val visibility = if (cn0 > 0) View.VISIBLE else View.INVISIBLE
        indicator.visibility = visibility
        text.visibility = visibility
        text.text = String.format(Locale.US, "%.1f", cn0)
        val meter = getBinding.cn0IndicatorCard.skyLegendCn0.skyLegendCn0
        // Fraction along the meter, clamped to its ends: 30 dB-Hz gives (30 − 10) / 40 = 0.5, the
        // middle; 5 gives 0 and 60 gives 1.
        val fraction = ((cn0 - CN0_MIN) / (CN0_MAX - CN0_MIN)).coerceIn(0f, 1f)
        val x = meter.left + fraction * meter.width
        // Centres the marker on x. x is measured from the meter's left, so this lines up only when
        // marker, label and meter share one parent.
        indicator.translationX = x - indicator.left - indicator.width / 2f
        text.translationX = x - text.left - text.width / 2f
    }

    companion object {
        /** The C/N0 meter runs from 10 to 50 dB-Hz. */
        private const val CN0_MIN = 10f
        private const val CN0_MAX = 50f
    }
}
