/*
 * Binding adapter for the chart_data attribute: puts a ChartData holder's bars and x-axis labels
 * onto a MyBarChart.
 */
package com.pritalia.peltatec.devinfo.apkparser.logic.statics

import androidx.databinding.BindingAdapter
import com.pritalia.peltatec.devinfo.utils.ChartDataHolder
import com.pritalia.peltatec.devinfo.widget.MyBarChart
import com.github.mikephil.charting.data.BarData

object ChartBindingAdapter {

    @BindingAdapter(value = ["chart_data"])
    @JvmStatic
    fun setChartData(chart: MyBarChart, dataHolder: ChartDataHolder.ChartData?): Unit? {
        if (dataHolder != null) {

            // Set first, because the next line reads chart.data back and casts it to BarData.
            chart.setData(dataHolder.barData)

            (chart.data as BarData).setHighlightEnabled(true)

            chart.xAxis.setValueFormatter(dataHolder.labels)

            return Unit
        }
        return null
    }
}
