/*
 * Runs one speed test per press of Start, inside a coroutine tied to the view's lifecycle. Network
 * work runs on Dispatchers.IO and view updates run on the main thread. The steps go strictly in
 * order: fetch this device's configuration, pick the nearest server, ping it, then download and
 * upload. The button stays disabled until the steps end or the lookup fails. Transfer callbacks
 * arrive on the IO side and are relaunched in the UI scope before touching views.
 */
package com.pritalia.peltatec.devinfo.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.pritalia.peltatec.devinfo.base.BaseFragment
import com.pritalia.peltatec.devinfo.utils.SpeedTestHelper
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.FragmentSpeedtestBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The speed test (fragment_speedtest): Start asks SpeedTestHelper for this device's position and the server list,
 * pings the nearest server, then measures the download (on the gauge) and the upload speed.
 */
class SpeedTestFragment : BaseFragment() {

    private var binding: FragmentSpeedtestBinding? = null
    /**
     * This throws outside the view's lifetime, for example when a late callback arrives after
     * onDestroyView.
     */
    private val getBinding get() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSpeedtestBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding.back.setOnClickListener { requireActivity().supportFragmentManager.popBackStack() }
        getBinding.startTest.setOnClickListener { startTest() }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * For example, a name resource of "Jitter" and a value of "12 ms" are combined by the
     * label_value format string.
     */
    private fun label(name: Int, value: String) = getString(R.string.label_value, getString(name), value)

    private fun startTest() {
        val helper = SpeedTestHelper.instance
        // Disabling the button stops a second press from starting a test that overlaps this one.
        getBinding.startTest.isEnabled = false
        viewLifecycleOwner.lifecycleScope.launch {
            // The outer, main-thread scope, captured so that callbacks from the IO context can
            // launch view updates back on it.
            val ui = this
            // This gives null when the configuration or the server list can't be fetched, or when
            // the list is empty, because minByOrNull returns null on an empty list.
            val found = withContext(Dispatchers.IO) {
                val client = helper.fetchConfig() ?: return@withContext null
                // The nearest server is the one with the smallest helper.distance from the
                // client's longitude and latitude.
                helper.fetchServers()?.minByOrNull { helper.distance(client.lon, client.lat, it.lon, it.lat) }
            }
            if (found == null) {
                Toast.makeText(requireContext(), R.string.speed_test_failed, Toast.LENGTH_SHORT).show()
                getBinding.startTest.isEnabled = true
                return@launch
            }
            getBinding.location.text = label(R.string.server_location, "${found.name}, ${found.country}")
            getBinding.provider.text = label(R.string.server_provider, found.sponsor)
            val (ping, jitter) = withContext(Dispatchers.IO) { helper.measurePing(found.host) }
            getBinding.latency.text = label(R.string.latency, getString(R.string.ping_ms, ping))
            getBinding.jitter.text = label(R.string.jitter, getString(R.string.ping_ms, jitter))
            // The download files lie beside the server's upload url.
            withContext(Dispatchers.IO) {
                helper.testDownload(found.url.substringBeforeLast('/') + "/") { speed, _ ->
                    ui.launch {
                        getBinding.download.speed = speed
                        getBinding.downloadSpeed.text = label(R.string.download_speed, getString(R.string.speed_mbps, speed))
                    }
                }
                // This starts only after testDownload has returned.
                helper.testUpload(found.url) { speed, _ ->
                    ui.launch { getBinding.uploadSpeed.text = label(R.string.upload_speed, getString(R.string.speed_mbps, speed)) }
                }
            }
            // This is reached only after both transfers return, so the button stays disabled for
            // the whole test.
            getBinding.startTest.isEnabled = true
        }
    }
}
