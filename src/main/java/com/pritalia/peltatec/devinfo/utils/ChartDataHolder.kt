package com.pritalia.peltatec.devinfo.utils

import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.formatter.ValueFormatter

/** What a statistics bar chart shows. */
class ChartDataHolder {
    /** The bars, and the x-axis labels that name each bar. */
    class ChartData(val barData: BarData, val labels: ValueFormatter)
}
