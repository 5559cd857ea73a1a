package com.pritalia.peltatec.devinfo.model

import android.os.Handler
import android.os.Looper
import entity.FrameEvent
import org.greenrobot.eventbus.EventBus

/**
 * Tells the pages that the start-up probe has finished: a sticky FrameEvent, posted on the main
 * thread, reaches each page's drawFirstFrame; pages created later find it already posted.
 */
object DeviceReporter {
    fun onDisplayInfoLoaded() {
        // Callable from any thread; the post always happens on the main looper. Each call replaces
        // the previous sticky FrameEvent.
        Handler(Looper.getMainLooper()).post { EventBus.getDefault().postSticky(FrameEvent()) }
    }
}
