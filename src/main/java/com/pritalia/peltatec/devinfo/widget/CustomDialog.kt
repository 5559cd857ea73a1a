package com.pritalia.peltatec.devinfo.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window

/**
 * The app's dialog: no title and a transparent window, since each dialog layout draws its own
 * background, and a width of ratio times the screen width.
 */
open class CustomDialog @JvmOverloads constructor(context: Context, private val ratio: Double = 0.85) : Dialog(context) {
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout((context.resources.displayMetrics.widthPixels * ratio).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
