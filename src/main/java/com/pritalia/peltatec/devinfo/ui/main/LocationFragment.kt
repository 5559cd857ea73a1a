/*
 * Shows per-constellation satellite counts once fine location is granted. updatePermissionState
 * runs on every resume and after a permission result; it switches between the permission panel and
 * the satellite card and, when the permission is granted and the fragment resumed, calls
 * startListening. startListening registers a GPS location request and a GnssStatus callback on the
 * main looper, whose updates feed showSatellites; stopListening undoes both from onPause and
 * onDestroyView. The listening flag turns any repeated start or stop call into a no-op until the
 * state changes.
 */
package com.pritalia.peltatec.devinfo.ui.main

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
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.pritalia.peltatec.devinfo.base.BaseFragment
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.GpsFragmentBinding

/**
 * The Location tab (fragment_gps): asks for the location permission, then shows for each
 * constellation how many satellites are used in the fix and how many are in view, from
 * LocationManager's GNSS status. Its FAB (MainActivity) opens the sky view, gpstest.GpsFragment.
 */
class LocationFragment : BaseFragment() {

    private var binding: GpsFragmentBinding? = null
    /**
     * Non-null binding, only for code that runs while the view exists.
     */
    private val getBinding get() = binding!!
    private var locationManager: LocationManager? = null
    /**
     * True between a successful startListening and the next stopListening, which keeps
     * registration and removal from happening twice.
     */
    private var listening = false
    /**
     * The locations themselves are ignored; the request exists only so that GNSS status is
     * reported.
     */
    private val locationListener = LocationListener { }
    /**
     * Held as Any, so the field's type does not name GnssStatus.Callback, which exists only from
     * API 24; it is cast back only on those releases.
     */
    private var gnssCallback: Any? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = GpsFragmentBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        getBinding.grantButton.setOnClickListener {
            @Suppress("DEPRECATION")
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), REQUEST_LOCATION)
        }
    }

    override fun onResume() {
        super.onResume()
        // A grant made in system settings while the fragment was paused is picked up here.
        updatePermissionState()
    }

    override fun onPause() {
        // Updates stop whenever the tab leaves the foreground, and onResume restarts them.
        stopListening()
        super.onPause()
    }

    override fun onDestroyView() {
        // This is a no-op when onPause has already stopped listening.
        stopListening()
        binding = null
        super.onDestroyView()
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        @Suppress("DEPRECATION")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result can arrive after the view is gone, so a null binding skips the update.
        if (requestCode == REQUEST_LOCATION && binding != null) {
            updatePermissionState()
        }
    }

    private fun hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    private fun updatePermissionState() {
        val granted = hasLocationPermission()
        getBinding.permissionContainer.visibility = if (granted) View.GONE else View.VISIBLE
        getBinding.satelliteCard.visibility = if (granted) View.VISIBLE else View.GONE
        // A permission result can arrive before onResume, so listening waits until the fragment is
        // resumed; onResume then calls this method again.
        if (granted && isResumed) {
            startListening()
        }
    }

    @SuppressLint("MissingPermission")
    private fun startListening() {
        val manager = locationManager ?: return
        // GnssStatus.Callback needs API 24, so older releases show the card with no counts.
        if (listening || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return
        // Without a GPS provider no GNSS status would come, so the permission panel is reused for
        // the not-available message, with its grant button hidden.
        if (!manager.allProviders.contains(LocationManager.GPS_PROVIDER)) {
            getBinding.permissionText.setText(R.string.gps_not_available)
            getBinding.permissionContainer.visibility = View.VISIBLE
            getBinding.grantButton.visibility = View.GONE
            return
        }
        val callback = object : GnssStatus.Callback() {
            override fun onSatelliteStatusChanged(status: GnssStatus) {
                showSatellites(status)
            }
        }
        gnssCallback = callback
        // GNSS status only flows while GPS fixes are requested.
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, locationListener, Looper.getMainLooper())
        // Both registrations use the main looper, so showSatellites runs on the UI thread and can
        // write views directly.
        manager.registerGnssStatusCallback(callback, Handler(Looper.getMainLooper()))
        listening = true
    }

    private fun stopListening() {
        // listening is cleared first, so a second call returns at once.
        if (!listening) return
        listening = false
        locationManager?.removeUpdates(locationListener)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            (gnssCallback as? GnssStatus.Callback)?.let { locationManager?.unregisterGnssStatusCallback(it) }
        }
        gnssCallback = null
    }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun showSatellites(status: GnssStatus) {
        // Status callbacks queued after the view is destroyed are dropped here.
        val binding = binding ?: return
        val inView = IntArray(CONSTELLATIONS)
        val used = IntArray(CONSTELLATIONS)
        for (i in 0 until status.satelliteCount) {
            val type = status.getConstellationType(i)
            // A type outside 0 to 7 would index past the arrays, so it is not counted.
            if (type in 0 until CONSTELLATIONS) {
                inView[type]++
                if (status.usedInFix(i)) used[type]++
            }
        }
        // Each text gets the used-in-fix count and the in-view count as format arguments; for
        // example, 12 GPS satellites in view with 7 used pass 7 and 12.
        fun count(type: Int) = getString(R.string.gps_used_in_view, used[type], inView[type])
        binding.anvstartText.text = count(GnssStatus.CONSTELLATION_GPS)
        binding.glonassText.text = count(GnssStatus.CONSTELLATION_GLONASS)
        binding.beidouText.text = count(GnssStatus.CONSTELLATION_BEIDOU)
        binding.galileoText.text = count(GnssStatus.CONSTELLATION_GALILEO)
        binding.qzssText.text = count(GnssStatus.CONSTELLATION_QZSS)
        binding.irnssText.text = count(GnssStatus.CONSTELLATION_IRNSS)
    }

    companion object {
        private const val REQUEST_LOCATION = 1002
        /** GnssStatus constellation types run from 0 (unknown) to 7 (IRNSS). */
        private const val CONSTELLATIONS = 8

        @JvmStatic
        fun create(position: Int = -1, directDrawUi: Boolean = false): LocationFragment {
            val f = LocationFragment()
            f.setPosition(position)
            f.setDirectDrawUi(directDrawUi)
            return f
        }
    }
}
