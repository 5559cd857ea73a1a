package com.pritalia.peltatec.devinfo.apkparser.logic.statics

import com.pritalia.peltatec.devinfo.utils.ChartDataHolder

/** The statistics of the installed apps: five bar charts and the detail cards. */
class StaticsModel(
    val detail: StaticsDetail,
    val chart1Data: ChartDataHolder.ChartData,
    val chart2Data: ChartDataHolder.ChartData,
    val chart3Data: ChartDataHolder.ChartData,
    val chart4Data: ChartDataHolder.ChartData,
    val chart5Data: ChartDataHolder.ChartData,
)

/** Twelve statistics cards, and three counts: all apps (lValue), user apps (mValue), system apps (nValue). */
class StaticsDetail(statistics: List<StaticsChartData>, val lValue: Any?, val mValue: Any?, val nValue: Any?) {
    /**
     * statistics needs at least twelve entries, in the order of LocalStatisticsSource's counts, or
     * construction throws.
     */
    val statistics1 = statistics[0]
    val statistics2 = statistics[1]
    val statistics3 = statistics[2]
    val statistics4 = statistics[3]
    val statistics5 = statistics[4]
    val statistics6 = statistics[5]
    val statistics7 = statistics[6]
    val statistics8 = statistics[7]
    val statistics9 = statistics[8]
    val statistics10 = statistics[9]
    val statistics11 = statistics[10]
    val statistics12 = statistics[11]
}

/** The mean, median, extremes, variance and standard deviation of one value over the apps. */
class StaticsChartData(val title: String, values: List<Double>) {
    val mean: Double
    val median: Double
    val min: Double
    val max: Double
    val variance: Double
    val deviation: Double

    init {
        // A sorted copy; the caller's list stays as it was.
        val sorted = values.sorted()
        val n = sorted.size
        // An empty list gives 0 for every figure.
        mean = if (n == 0) 0.0 else sorted.average()
        median = when {
            n == 0 -> 0.0
            // Odd count takes the middle value; even count averages the two middle ones: [1, 2, 3,
            // 4] gives 2.5.
            n % 2 == 1 -> sorted[n / 2]
            else -> (sorted[n / 2 - 1] + sorted[n / 2]) / 2
        }
        min = sorted.firstOrNull() ?: 0.0
        max = sorted.lastOrNull() ?: 0.0
        // Divides by n, not n - 1: [1, 3] has mean 2 and variance 1.
        variance = if (n == 0) 0.0 else sorted.sumOf { (it - mean) * (it - mean) } / n
        // Square root of the variance: variance 4 gives 2.
        deviation = Math.sqrt(variance)
    }
}
