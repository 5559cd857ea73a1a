/*
 * Four switches stand for the tags ram, network, traffic and temperature, each stored in
 * DeviceSettings under its tag name. Two seek bars store their positions there too. Changing a
 * switch stores it first, then hides or shows that tag's floating view, asking for the overlay
 * permission when it is missing. On open, the hidden tags are shown if the permission is held;
 * otherwise it is asked for first.
 */
package com.pritalia.peltatec.devinfo.activity

import android.os.Bundle
import android.view.MenuItem
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.interfaces.OnPermissionResult
import com.lzf.easyfloat.permission.PermissionUtils
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.ActivityFloatmonitorBinding
import com.pritalia.peltatec.devinfo.base.BaseActivity
import com.pritalia.peltatec.devinfo.services.hideTag
import com.pritalia.peltatec.devinfo.services.setBgAlpha
import com.pritalia.peltatec.devinfo.services.showHiddenTags
import com.pritalia.peltatec.devinfo.services.showTag
import com.pritalia.peltatec.devinfo.utils.DeviceSettings
import com.pritalia.peltatec.devinfo.utils.TagSource

/**
 * The floating monitor (toolbar monitor item, Settings "Floating monitor"). Opening it shows the
 * labels that are switched on over other apps, once the overlay permission is held; each switch
 * shows or hides one label, the seek bars set the labels' background alpha and text size.
 */
class MonitorActivity : BaseActivity() {
    private lateinit var binding: ActivityFloatmonitorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initActivity()
        binding = ActivityFloatmonitorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.float_monitor)

        val switches = mapOf(
            "ram" to binding.ram, "network" to binding.network,
            "traffic" to binding.traffic, "temperature" to binding.temperature
        )
        // Each switch's checked state is restored before its listener is attached, so restoring it
        // neither stores nor shows anything.
        switches.forEach { (tag, switch) ->
            switch.isChecked = DeviceSettings.isEnabled(tag)
            switch.setOnCheckedChangeListener { _, isChecked ->
                DeviceSettings.putBoolean(tag, isChecked)
                // Hiding needs no permission, so it happens at once.
                if (!isChecked) {
                    hideTag(tag)
                } else if (PermissionUtils.checkPermission(this)) {
                    showTag(tag)
                } else {
                    // Without the permission nothing shows now; the new setting is already stored.
                    requestOverlay()
                }
            }
        }

        // Restored before the listener is set, so opening the screen does not rewrite alpha or
        // text size.
        binding.alphaSeekBar.progress = DeviceSettings.getProgressAlpha()
        binding.alphaSeekBar.setOnSeekBarChangeListener(object : SeekBarListener() {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                DeviceSettings.setProgressAlpha(progress)
                // Progress is read as a percent: 40 gives alpha 0.4.
                setBgAlpha(progress / 100f)
            }
        })
        binding.fontSeekBar.progress = DeviceSettings.getProgressTextSize()
        binding.fontSeekBar.setOnSeekBarChangeListener(object : SeekBarListener() {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                DeviceSettings.setProgressTextSize(progress)
                // 10 sp at the left end, 15 sp at the default 20
                val size = 10 + progress / 4
                // Integer division steps the size once every 4 units, e.g. progress 30 gives 17.
                // The size is stored and also applied to each float view now open.
                DeviceSettings.setFloatViewTextSize(size)
                TagSource.getTags().forEach {
                    // Tags without an open float view, or without a name view, are skipped by the
                    // null checks.
                    EasyFloat.getFloatView(it)?.findViewById<TextView>(R.id.name)?.textSize = size.toFloat()
                }
            }
        })

        if (PermissionUtils.checkPermission(this)) {
            showHiddenTags()
        } else {
            requestOverlay()
        }
    }

    /** Asks for the overlay permission; with it the labels switched on show, without it a message says why none shows. */
    private fun requestOverlay() {
        PermissionUtils.requestPermission(this, object : OnPermissionResult {
            override fun permissionResult(isOpen: Boolean) {
                if (isOpen) {
                    showHiddenTags()
                } else {
                    Toast.makeText(this@MonitorActivity, R.string.monitor_overlay_denied, Toast.LENGTH_LONG).show()
                }
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Leaves only onProgressChanged for each bar to supply.
     */
    private abstract class SeekBarListener : SeekBar.OnSeekBarChangeListener {
        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }
}
