/*
 * Fills the battery screen from two sources: BatteryInfo's callback, which delivers level, voltage
 * and temperature on each broadcast, and direct reads of the sticky intent and BatteryManager
 * properties inside onBatteryChanged. onResume registers the callback, starts the wave animation
 * and launches a time estimate; onPause cancels the estimate, drops the callback and pauses the
 * animation. Results arriving after the view is destroyed are skipped through the nullable
 * binding.
 */
package com.pritalia.peltatec.devinfo.ui.main

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.pritalia.peltatec.devinfo.base.BaseFragment
import com.pritalia.peltatec.devinfo.utils.BatteryInfo
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.BatteryDialogBinding
import com.peltatec.pixelcraft.deviceinfo.databinding.BatteryFragmentBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The Battery tab: the battery's state from the sticky battery intent and BatteryManager, as
 * BatteryInfo reads it, updated on each battery broadcast.
 */
class BatteryFragment : BaseFragment(), BatteryInfo.BatteryCallback {

    private var _binding: BatteryFragmentBinding? = null
    private val binding get() = _binding!!
    /**
     * The running estimate, cancelled in onPause so it does not outlast the visible screen.
     */
    private var estimateJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BatteryFragmentBinding.inflate(inflater, container, false)
        binding.waveView.addWaves(1, 2)
        binding.batteryCard.setOnClickListener { showOptimizationDialog() }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val info = BatteryInfo.instance
        // The callback is added before register() so the sticky broadcast delivered on
        // registration already reaches this fragment.
        info.registerCallback(this)
        // A new registration gets the sticky battery broadcast; an earlier one left its values
        info.register()
        // Runs only when a voltage was read before; a null temperature shows as empty text.
        info.batteryVoltage?.let { onBatteryChanged(info.batteryLevel, it, info.batteryTemp ?: "") }
        binding.waveView.startAnimation()
        // This placeholder stays until the estimate returns.
        binding.batteryCapacityItem.setSecondaryText(R.string.battery_measuring)
        estimateJob = lifecycleScope.launch {
            val (hours, charging) = info.estimateBatteryTime()
            // The job lives in the fragment's lifecycleScope, so the view may be gone when it
            // returns; the null check then skips the update.
            _binding?.batteryCapacityItem?.apply {
                setPrimaryText(if (charging) R.string.battery_time_to_full else R.string.battery_time_left)
                if (hours.isInfinite() || hours.isNaN()) {
                    setSecondaryText(R.string.unknown)
                } else {
                    // Worked case: 2.5 hours gives 150 minutes, shown as 2 hours 30 minutes; parts
                    // of a minute are truncated.
                    val minutes = (hours * 60).toInt()
                    setSecondaryText(getString(R.string.battery_hours_minutes, minutes / 60, minutes % 60))
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        estimateJob?.cancel()
        BatteryInfo.instance.unregisterCallback(this)
        binding.waveView.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /** Called by BatteryInfo's receiver on every battery broadcast. */
    override fun onBatteryChanged(level: Int, voltage: String, temperature: String) {
        // Broadcasts can still arrive after onDestroyView; without a binding nothing is updated.
        val b = _binding ?: return
        val info = BatteryInfo.instance
        // A null receiver returns the current sticky battery intent without registering anything;
        // a missing intent falls back to -1 and 0 below.
        val intent = requireContext().registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        b.level.text = "$level%"
        b.status.setText(statusText(intent?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1))
        b.powerSource.setText(powerSourceText(intent?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) ?: 0))
        b.health.setText(info.getHealthTextRes())
        b.technology.text = info.getTechnology() ?: getString(R.string.unknown)
        b.voltage.text = voltage
        b.temperature.text = temperature
        // CHARGE_COUNTER is the remaining charge in µAh; with the level it gives the full charge
        val batteryManager = requireContext().getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        val chargeCounter = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER)
        // Worked case: a counter of 2,000,000 µAh at 50% gives 2,000,000 / 10 / 50 = 4000 mAh,
        // computed in Long. A zero or negative counter, or level 0, shows unknown, which also
        // keeps the division off zero.
        b.capacity.text = if (chargeCounter > 0 && level > 0) {
            "${chargeCounter / 10L / level} mAh"
        } else getString(R.string.unknown)
        val current = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)
        // CURRENT_NOW is in microamperes; integer division turns -450000 into -450 mA and drops
        // any fraction.
        b.current.text = "${current / 1000} mA"
        b.currentBatteryValue.text = b.current.text
    }

    /**
     * -1 from a missing intent and any status not listed show as unknown.
     */
    private fun statusText(status: Int): Int = when (status) {
        BatteryManager.BATTERY_STATUS_CHARGING -> R.string.battery_charging
        BatteryManager.BATTERY_STATUS_DISCHARGING -> R.string.battery_discharging
        BatteryManager.BATTERY_STATUS_FULL -> R.string.battery_full
        BatteryManager.BATTERY_STATUS_NOT_CHARGING -> R.string.battery_not_charging
        else -> R.string.unknown
    }

    /**
     * Any plugged value not listed, including 0 when unplugged or when the intent is missing,
     * shows as battery power.
     */
    private fun powerSourceText(plugged: Int): Int = when (plugged) {
        BatteryManager.BATTERY_PLUGGED_AC -> R.string.power_ac
        BatteryManager.BATTERY_PLUGGED_USB -> R.string.power_usb
        BatteryManager.BATTERY_PLUGGED_WIRELESS -> R.string.power_wireless
        else -> R.string.power_battery
    }

    /** Offers to exempt the app from battery optimisation, so the estimate keeps sampling. */
    private fun showOptimizationDialog() {
        val dialogBinding = BatteryDialogBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).show()
        dialogBinding.closeBtn.setOnClickListener { dialog.dismiss() }
        dialogBinding.confirm.setOnClickListener {
            dialog.dismiss()
            // Starting the settings screen can throw when no activity handles the action; the
            // failure is only printed, and the dialog is already closed.
            try {
                startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(position: Int = -1, directDrawUi: Boolean = false): BatteryFragment {
            val fragment = BatteryFragment()
            fragment.setPosition(position)
            fragment.setDirectDrawUi(directDrawUi)
            return fragment
        }
    }
}
