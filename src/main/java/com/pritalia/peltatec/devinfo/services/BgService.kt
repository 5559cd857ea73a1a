/*
 * Context extensions turn show, hide and alpha requests into intents for BgService, whose
 * onStartCommand acts on them through EasyFloat windows keyed by tag. showHiddenTags re-sends a
 * show request for each tag that DeviceSettings reports as enabled. Each command ends with a check
 * that stops the service once no tag window is shown. onDestroy then stops FloatManager and
 * dismisses every tag's window.
 */
package com.pritalia.peltatec.devinfo.services

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.view.Gravity
import android.widget.TextView
import com.lzf.easyfloat.EasyFloat
import com.peltatec.pixelcraft.deviceinfo.R
import com.pritalia.peltatec.devinfo.utils.DeviceSettings
import com.pritalia.peltatec.devinfo.utils.FloatManager
import com.pritalia.peltatec.devinfo.utils.TagSource

/**
 * Each call delivers a new start command; asking to show a tag that is already shown has no effect
 * in onStartCommand.
 */
fun Context.showTag(tag: String) {

    val intent = Intent(this, BgService::class.java)
    intent.action = "action_show"
    intent.putExtra("tag", tag)
    this.startService(intent)
}

fun Context.hideTag(tag: String) {

    val intent = Intent(this, BgService::class.java)
    intent.action = "action_hide"
    intent.putExtra("tag", tag)
    this.startService(intent)
}

fun Context.showHiddenTags() {

    TagSource.getTags().forEach {
        if (DeviceSettings.isEnabled(it)) {
            this.showTag(it)
        }
    }

}

fun Context.setBgAlpha(value: Float) {

    val intent = Intent(this, BgService::class.java)
    // This action string must match the "alpha_alpha" branch in onStartCommand.
    intent.action = "alpha_alpha"
    intent.putExtra("value", value)
    this.startService(intent)
}

/**
 * Keeps the floating monitor's labels (MonitorActivity): "action_show" shows the label of the
 * extra "tag" over other apps and starts its refresh, "action_hide" removes it, "alpha_alpha" sets
 * the labels' background alpha (Float extra "value", 0 to 1, stored as 0 to 255). The service
 * stops when no label is left.
 */
class BgService : Service() {
    /**
     * Assigned in onCreate, which runs before any onStartCommand, so show and onDestroy can use
     * it.
     */
    private lateinit var floatManager: FloatManager

    override fun onCreate() {
        super.onCreate()
        floatManager = FloatManager(this)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val tag = intent?.getStringExtra("tag")
        when (intent?.action) {
            "action_show" -> if (tag != null && !EasyFloat.isShow(tag)) show(tag)
            "action_hide" -> if (tag != null) EasyFloat.dismiss(tag)
            "alpha_alpha" -> {
                // The float is scaled and truncated: 0.5f gives 127.5, which becomes 127, and a
                // missing extra gives 255.
                val alpha = (intent.getFloatExtra("value", 1f) * 255).toInt()
                DeviceSettings.setFloatViewAlpha(alpha)
                // Only windows already shown get the new alpha, since getFloatView gives null for
                // the others; new windows read the stored value in show.
                TagSource.getTags().forEach { EasyFloat.getFloatView(it)?.background?.alpha = alpha }
            }
        }
        // This runs after every command, so hiding the last window, or an alpha change with
        // nothing shown, ends the service.
        if (TagSource.getTags().none { EasyFloat.isShow(it) }) {
            stopSelf()
        }
        return START_NOT_STICKY
    }

    private fun show(tag: String) {
        // One row per tag, in TagSource's order
        val offsetY = TagSource.getTags().indexOf(tag) * (resources.displayMetrics.density * 36).toInt()
        EasyFloat.with(this)
            .setTag(tag)
            .setLayout(R.layout.float_layout) { view ->
                view.background?.mutate()?.alpha = DeviceSettings.getFloatViewAlpha()
                view.findViewById<TextView>(R.id.name).textSize = DeviceSettings.getFloatViewTextSize().toFloat()
            }
            .setGravity(Gravity.TOP or Gravity.START, 0, offsetY)
            .show()
        // Refreshing starts only after the window exists.
        floatManager.start(tag)
    }

    override fun onDestroy() {
        // Updates stop before the windows they write to are dismissed.
        floatManager.stop()
        TagSource.getTags().forEach { EasyFloat.dismiss(it) }
        super.onDestroy()
    }
}
