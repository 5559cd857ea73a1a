package com.pritalia.peltatec.devinfo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.ViewDetailListItemBinding

/** One attribute of a list row: its name beside its value. */
class DetailListItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val binding: ViewDetailListItemBinding

    init {
        orientation = HORIZONTAL
        binding = ViewDetailListItemBinding.inflate(LayoutInflater.from(context), this)
        val a = context.obtainStyledAttributes(attrs, R.styleable.DetailListItemView)
        binding.attributeName.text = a.getString(R.styleable.DetailListItemView_attributeName)
        a.recycle()
    }

    /** Shows the value as text; null shows nothing. */
    fun setValueText(value: Any?) {
        binding.attributeValue.text = value?.toString()
    }
}
