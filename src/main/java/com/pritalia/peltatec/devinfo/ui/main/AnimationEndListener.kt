/*
 * Invokes the given callback each time the animator ends, after the adapter's own end handling
 * runs.
 */
package com.pritalia.peltatec.devinfo.ui.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class AnimationEndListener(private val callback: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        callback()
    }
}
