package com.pritalia.peltatec.devinfo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.ViewDetailItemBinding

/** One attribute of a detail page: its name above its value. */
class DetailItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val binding: ViewDetailItemBinding

    init {
        orientation = VERTICAL
        binding = ViewDetailItemBinding.inflate(LayoutInflater.from(context), this)
        val a = context.obtainStyledAttributes(attrs, R.styleable.DetailItemView)
        binding.attributeName.text = a.getString(R.styleable.DetailItemView_attributeName)
        a.recycle()
    }

    /** Shows the value as text; null shows nothing. */
    fun setValueText(value: Any?) {
        binding.attributeValue.text = value?.toString()
    }
}
