package com.pritalia.peltatec.devinfo.services

import android.content.Context
import android.content.Intent
import com.pritalia.peltatec.devinfo.utils.DeviceSettings
import com.pritalia.peltatec.devinfo.utils.TagSource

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

/**
 * Sends one show request per tag that DeviceSettings marks as enabled; tags that are not enabled
 * get no request.
 */
fun Context.showHiddenTags() {

    TagSource.getTags().forEach {
        if (DeviceSettings.isEnabled(it)) {
            this.showTag(it)
        }
    }

}

/**
 * The action string here differs from the show and hide ones, so BgService must match this exact
 * value.
 */
fun Context.setBgAlpha(value: Float) {

    val intent = Intent(this, BgService::class.java)
    intent.action = "alpha_alpha"
    intent.putExtra("value", value)
    this.startService(intent)
}
