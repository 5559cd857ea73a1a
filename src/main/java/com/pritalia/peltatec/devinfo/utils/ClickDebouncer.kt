package com.pritalia.peltatec.devinfo.utils

import android.view.View

object ClickDebouncer {
    /**
     * Shared across all listeners, so a click on any debounced view blocks clicks on every other
     * one for the window.
     */
    private var lastClickTime: Long = 0

    /**
     * Creates a View.OnClickListener that ignores clicks within [debounceTime].
     * @param debounceTime Milliseconds to wait before next click is registered. Default 1000ms.
     * @param action The action to perform on click.
     */
    fun debounceClick(debounceTime: Long = 1000L, action: (View) -> Unit): View.OnClickListener {
        return View.OnClickListener {
            // A click exactly debounceTime ms after the last accepted one is allowed; rejected
            // clicks do not extend the window.
            if (System.currentTimeMillis() - lastClickTime < debounceTime) {
                return@OnClickListener
            }
            lastClickTime = System.currentTimeMillis()
            action(it)
        }
    }
}
