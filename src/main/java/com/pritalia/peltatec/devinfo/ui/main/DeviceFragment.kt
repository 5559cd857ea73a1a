/*
 * Fills the Device tab with rows: the phone header and build fields once per view, the ID rows and
 * the Bluetooth section on every resume, and the input devices from a background coroutine.
 * Bluetooth runs through a broadcast receiver that is registered in onResume and unregistered in
 * onPause. Bonded devices from the adapter and devices from ACTION_FOUND both end in
 * showBluetoothDevice, which keeps one row per address, while a Bluetooth state change rebuilds
 * the whole section. Work that can outlive the view checks _binding first, so it stops once
 * onDestroyView has cleared it.
 */
package com.pritalia.peltatec.devinfo.ui.main

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.pritalia.peltatec.devinfo.base.BaseFragment
import com.pritalia.peltatec.devinfo.utils.DeviceIcons
import com.pritalia.peltatec.devinfo.utils.DeviceInfo
import com.pritalia.peltatec.devinfo.utils.ViewUtils2
import com.pritalia.peltatec.devinfo.widget.DevSingleItem
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.FragmentDeviceBinding
import com.peltatec.pixelcraft.deviceinfo.databinding.ItemBluetoothBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.BluetoothDeviceInfo

/**
 * The Device tab: the phone's brand logo and name (as InitDisplayTask looked it up), its build
 * identity, its IDs (the phone's once READ_PHONE_STATE is granted), Bluetooth with the bonded
 * devices and those a scan finds, and the input devices.
 */
class DeviceFragment : BaseFragment() {

    private var _binding: FragmentDeviceBinding? = null
    /**
     * Non-null accessor, valid only between onCreateView and onDestroyView; callbacks that may run
     * outside that window read _binding instead.
     */
    private val binding get() = _binding!!
    /**
     * The listener's callback delivers a BluetoothDeviceInfo, and bonded devices are drawn with
     * the paired label instead of a signal.
     */
    private val bondedListener = BondedDeviceListener { showBluetoothDevice(it, true) }
    /**
     * Scan results go through this listener and are drawn with their signal strength.
     */
    private val foundListener = BluetoothDeviceListener { showBluetoothDevice(it, false) }
    /**
     * Lets onPause unregister only once per registration, because unregistering a receiver that is
     * not registered throws IllegalArgumentException.
     */
    private var receiverRegistered = false

    /** Hands the scan's found devices to the listener and redraws the section when Bluetooth turns on or off. */
    private val bluetoothReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The filter set up in onResume lets only ACTION_FOUND and ACTION_STATE_CHANGED
            // through, so anything other than a found device is a state change.
            if (intent.action == BluetoothDevice.ACTION_FOUND) {
                @Suppress("DEPRECATION")
                val device: BluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE) ?: return
                // A missing RSSI extra arrives as Short.MIN_VALUE, the same value that bonded
                // devices pass when they have no reading.
                foundListener.onDeviceFound(device, intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE))
            } else {
                // The rebuild also clears the found rows; when Bluetooth comes back on,
                // showBluetooth starts a new scan that refills them.
                showBluetooth()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDeviceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        restoreState(savedInstanceState)
        // When isUiReady is false, the header is left to onPostLoad.
        if (isUiReady) showPhone()
        // The build rows are added once per view, while the ID and Bluetooth rows are left to
        // onResume, which clears and refills their containers.
        showBuild()
        // Input devices load off the main thread in the view's lifecycle scope, so the load is
        // cancelled with the view, and the callback still checks _binding before it adds rows.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            loadInputDevicesCoroutine { items ->
                val container = _binding?.otherContainer ?: return@loadInputDevicesCoroutine
                for (info in items) {
                    addRow(container, info.name).setSecondaryText(info.value)
                }
            }
        }
    }

    /** InitDisplayTask has stored the looked-up device name. */
    override fun onPostLoad() {
        if (_binding != null) showPhone()
    }

    override fun onResume() {
        super.onResume()
        // A permission granted meanwhile shows its rows now
        showIds()
        val filter = IntentFilter(BluetoothDevice.ACTION_FOUND)
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        // Each registration is paired with the unregister in onPause, so no scan results arrive
        // while the tab is not in front.
        requireContext().registerReceiver(bluetoothReceiver, filter)
        receiverRegistered = true
        // Drawing after registering means a scan started here can't report a device before the
        // receiver listens.
        showBluetooth()
    }

    @SuppressLint("MissingPermission")
    override fun onPause() {
        super.onPause()
        if (receiverRegistered) {
            requireContext().unregisterReceiver(bluetoothReceiver)
            receiverRegistered = false
        }
        val adapter = bluetoothAdapter()
        // Discovery is not tied to the fragment, so leaving the tab stops it; without the
        // permission the call is skipped.
        if (adapter != null && hasBluetoothPermission() && adapter.isDiscovering) adapter.cancelDiscovery()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A null binding marks the view as gone for the checks in the receiver and the coroutines.
        _binding = null
    }

    private fun showPhone() {
        binding.phoneLogo.setImageResource(DeviceIcons.icBrandDrawable())
        binding.deviceName.text = DeviceInfo.deviceName()
        binding.deviceNameDesc.text = "${DeviceInfo.deviceBrand()} ${DeviceInfo.deviceModel()}"
    }

    private fun showBuild() {
        val container = binding.phoneContainer
        addRow(container, R.string.model).setSecondaryText(Build.MODEL)
        addRow(container, R.string.manufacturer).setSecondaryText(Build.MANUFACTURER)
        addRow(container, R.string.brand).setSecondaryText(Build.BRAND)
        addRow(container, R.string.board).setSecondaryText(Build.BOARD)
        addRow(container, R.string.cpu_hardware).setSecondaryText(Build.HARDWARE)
        addRow(container, R.string.device_codename).setSecondaryText(Build.DEVICE)
    }

    @SuppressLint("HardwareIds", "MissingPermission")
    private fun showIds() {
        val container = binding.idContainer
        // Cleared first because onResume calls this every time; without the clear, each resume
        // would append another set of ID rows.
        container.removeAllViews()
        addRow(container, R.string.android_id)
            .setSecondaryText(Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID) ?: "")
        // Without READ_PHONE_STATE, only the Android ID shows, plus a row whose tap asks for the
        // permission; a grant appears at the next onResume.
        if (!ViewUtils2.hasReadPhoneStatePermission(requireContext())) {
            val row = addRow(container, R.string.phone_ids)
            row.setSecondaryText(R.string.global_grant_permission)
            row.setOnClickListener {
                viewLifecycleOwner.lifecycleScope.launch { requestReadPhoneStateCoroutine(requireActivity()) }
            }
            return
        }
        val telephony = requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        @Suppress("DEPRECATION")
        addRow(container, R.string.imei).setSecondaryText(phoneId {
            // API 26 and later read the IMEI through imei, while older releases only offer
            // deviceId.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) telephony.imei else telephony.deviceId
        })
        @Suppress("DEPRECATION")
        addRow(container, R.string.serial).setSecondaryText(phoneId {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Build.getSerial() else Build.SERIAL
        })
    }

    /** A phone ID, or "Unknown" where the system has none or keeps it from ordinary apps. */
    private fun phoneId(read: () -> String?): String = try {
        // Null and empty both fall back to the Unknown string, so for example a serial of "" shows
        // Unknown; a SecurityException from the read gives the same result.
        read().takeUnless { it.isNullOrEmpty() } ?: getString(R.string.unknown)
    } catch (e: SecurityException) {
        getString(R.string.unknown)
    }

    /** The Bluetooth state; with Bluetooth on and its permission, the bonded devices and a scan for others. */
    @SuppressLint("MissingPermission")
    private fun showBluetooth() {
        val container = _binding?.bluetoothContainer ?: return
        // Cleared on each pass, since both onResume and the state-change broadcast call this
        // method.
        container.removeAllViews()
        val state = addRow(container, R.string.status)
        val adapter = bluetoothAdapter()
        when {
            adapter == null -> state.setSecondaryText(R.string.not_support)
            !adapter.isEnabled -> state.setSecondaryText(R.string.off)
            !hasBluetoothPermission() -> {
                state.setSecondaryText(R.string.on)
                val row = addRow(container, R.string.bluetooth)
                row.setSecondaryText(R.string.global_grant_permission)
                row.setOnClickListener {
                    // Before Android 12 the array is empty, but that case never reaches this
                    // branch, because hasBluetoothPermission is then true.
                    ActivityCompat.requestPermissions(requireActivity(), bluetoothPermissions(), REQUEST_BLUETOOTH)
                }
            }
            else -> {
                state.setSecondaryText(R.string.on)
                for (device in adapter.bondedDevices) {
                    // Bonded devices have no live reading, so Short.MIN_VALUE stands in, and the
                    // bonded flag keeps that value off the screen.
                    bondedListener.onDeviceFound(device, Short.MIN_VALUE)
                }
                // Skipped while a scan is already running, so a repeated redraw doesn't restart
                // discovery; its results come back through ACTION_FOUND.
                if (!adapter.isDiscovering) adapter.startDiscovery()
            }
        }
    }

    /** One row per device address: a device found again updates its row, a bonded one found by the scan gets its signal. */
    private fun showBluetoothDevice(info: BluetoothDeviceInfo, bonded: Boolean) {
        val container = _binding?.bluetoothContainer ?: return
        // The address is the row's view tag, so a device seen again reuses its row; a new one is
        // inflated, attached to the container and then tagged.
        val item = container.findViewWithTag<View>(info.address)?.let { ItemBluetoothBinding.bind(it) }
            ?: ItemBluetoothBinding.inflate(layoutInflater, container, true).also { it.root.tag = info.address }
        item.nameText.text = info.name ?: getString(R.string.unknown)
        item.addressText.text = info.address
        if (bonded) {
            item.signalText.setText(R.string.bluetooth_paired)
            item.progressBar.visibility = View.GONE
        } else {
            item.signalText.text = getString(R.string.signal_dbm, info.rssi.toInt())
            // -100 dBm and below shows empty, 0 dBm full
            item.progressBar.progress = (info.rssi + 100).coerceIn(0, 100)
            item.progressBar.visibility = View.VISIBLE
        }
    }

    /**
     * Null when the system has no Bluetooth service, which showBluetooth reports as not supported.
     */
    private fun bluetoothAdapter(): BluetoothAdapter? =
        (requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter

    /** Android 12 and later ask for the nearby-devices permissions; before, they are granted at install. */
    private fun bluetoothPermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        } else emptyArray()

    private fun hasBluetoothPermission(): Boolean =
        bluetoothPermissions().all { ViewUtils2.hasPermission(requireContext(), it) }

    /**
     * The Int overload takes a string resource as the label; the String overload below takes
     * labels that are already text, such as the input device names.
     */
    private fun addRow(container: LinearLayoutCompat, label: Int): DevSingleItem =
        ViewUtils2.createDevSingleItem(requireContext()).also {
            it.setPrimaryText(label)
            container.addView(it)
        }

    private fun addRow(container: LinearLayoutCompat, label: String): DevSingleItem =
        ViewUtils2.createDevSingleItem(container.context).also {
            it.setPrimaryText(label)
            container.addView(it)
        }

    companion object {
        private const val REQUEST_BLUETOOTH = 1002

        @JvmStatic
        fun newInstance(position: Int = -1, directDrawUi: Boolean = false): DeviceFragment {
            val fragment = DeviceFragment()
            fragment.setPosition(position)
            fragment.setDirectDrawUi(directDrawUi)
            return fragment
        }
    }
}
