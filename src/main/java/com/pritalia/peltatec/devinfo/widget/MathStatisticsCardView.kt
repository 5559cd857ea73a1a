package com.pritalia.peltatec.devinfo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.pritalia.peltatec.devinfo.apkparser.logic.statics.StaticsChartData
import com.peltatec.pixelcraft.deviceinfo.databinding.StatisticsCardBinding
import java.util.Locale

/** A card with the title of a value and its mean, median, minimum, maximum, variance and deviation. */
class MathStatisticsCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val binding: StatisticsCardBinding

    init {
        orientation = VERTICAL
        // Passing this card as parent attaches the inflated rows to it.
        binding = StatisticsCardBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * A null statistics, or any null field in it, passes null to that row.
     */
    fun setStatistics(statistics: StaticsChartData?) {
        binding.title.text = statistics?.title
        binding.arithmeticMean.setValueText(statistics?.mean?.let(::format))
        binding.median.setValueText(statistics?.median?.let(::format))
        binding.min.setValueText(statistics?.min?.let(::format))
        binding.max.setValueText(statistics?.max?.let(::format))
        binding.variance.setValueText(statistics?.variance?.let(::format))
        binding.deviation.setValueText(statistics?.deviation?.let(::format))
    }

    /**
     * Uses two decimals in the device locale, so 3.14159 shows as "3.14" or "3,14".
     */
    private fun format(value: Double): String = String.format(Locale.getDefault(), "%.2f", value)
}
