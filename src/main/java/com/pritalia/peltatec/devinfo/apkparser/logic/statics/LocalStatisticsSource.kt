/*
 * Computes the installed-apps statistics on the loader's background thread. loadInBackground reads
 * every package that has an application, files each app under five chart keys and twelve numeric
 * values, and packs both into a StaticsModel. deliverResult caches that model, so a later start
 * delivers it again instead of reading the packages anew. progressListener, when set, is called
 * once per package during the read.
 */
package com.pritalia.peltatec.devinfo.apkparser.logic.statics

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.loader.content.AsyncTaskLoader
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.pritalia.peltatec.devinfo.utils.ChartDataHolder
import com.peltatec.pixelcraft.deviceinfo.R
import java.io.File
import java.util.Calendar

/**
 * Reads every installed package and groups the apps into the five charts (target SDK, minimum SDK,
 * install source, APK size, install year); each bar carries the package names it counts.
 */
class LocalStatisticsSource(context: Context) : AsyncTaskLoader<StaticsModel>(context) {

    /** Told (packages read, packages in all) while loading, from the loading thread. */
    var progressListener: ((Int, Int) -> Unit)? = null

    /**
     * The last delivered result; null until the first load finishes.
     */
    private var model: StaticsModel? = null

    /**
     * A cached model is handed back at once; otherwise a background load starts.
     */
    override fun onStartLoading() {
        val loaded = model
        if (loaded != null) deliverResult(loaded) else forceLoad()
    }

    /**
     * Keeping the result here is what lets onStartLoading skip a second read.
     */
    override fun deliverResult(data: StaticsModel?) {
        model = data
        super.deliverResult(data)
    }

    override fun loadInBackground(): StaticsModel {
        val pm = context.packageManager
        // Packages without applicationInfo are dropped here, which is what makes the later !!
        // calls hold. The flags fill the component, permission and feature arrays read into counts
        // below.
        val packages = pm.getInstalledPackages(
            PackageManager.GET_ACTIVITIES or PackageManager.GET_SERVICES or PackageManager.GET_RECEIVERS or
                    PackageManager.GET_PROVIDERS or PackageManager.GET_PERMISSIONS or PackageManager.GET_CONFIGURATIONS
        ).filter { it.applicationInfo != null }
        // One sorted map per chart, from key to package names. Keys compare by their text padded
        // to 12 characters, so numbers sort by value: 9 pads to eleven spaces and "9", which sorts
        // before ten spaces and "10" because a space precedes '1'. Keys whose text is equal share
        // one bar.
        val charts = List(5) { sortedMapOf<Comparable<*>, ArrayList<String>>(compareBy { it.toString().padStart(12) }) }
        // Twelve value lists, one per detail card, filled in the order of counts below.
        val values = List(12) { ArrayList<Double>() }
        val now = System.currentTimeMillis()
        packages.forEachIndexed { index, pi ->
            val ai = pi.applicationInfo!!
            // A missing sourceDir becomes an empty path, whose File length is 0, so such an app
            // lands in the smallest size bucket.
            val size = File(ai.sourceDir ?: "").length()
            val keys = listOf<Comparable<*>>(
                ai.targetSdkVersion,
                if (Build.VERSION.SDK_INT >= 24) ai.minSdkVersion else 0,
                installSource(pm, pi),
                sizeBucket(size),
                Calendar.getInstance().apply { timeInMillis = pi.firstInstallTime }.get(Calendar.YEAR)
            )
            // Key i goes to chart i, so the order of keys must match the chart order in the
            // returned model: target, minimum, source, size, year. Below API 24 every app gets
            // minimum 0.
            keys.forEachIndexed { chart, key -> charts[chart].getOrPut(key) { ArrayList() }.add(pi.packageName) }
            // Size is in MB; the last two are whole days since first install and since last
            // update, truncated by the long division (3.9 days counts as 3).
            val counts = doubleArrayOf(
                ai.targetSdkVersion.toDouble(),
                (if (Build.VERSION.SDK_INT >= 24) ai.minSdkVersion else 0).toDouble(),
                size / (1024.0 * 1024.0),
                (pi.activities?.size ?: 0).toDouble(),
                (pi.services?.size ?: 0).toDouble(),
                (pi.receivers?.size ?: 0).toDouble(),
                (pi.providers?.size ?: 0).toDouble(),
                (pi.requestedPermissions?.size ?: 0).toDouble(),
                (pi.permissions?.size ?: 0).toDouble(),
                (pi.reqFeatures?.size ?: 0).toDouble(),
                ((now - pi.firstInstallTime) / DAY).toDouble(),
                ((now - pi.lastUpdateTime) / DAY).toDouble()
            )
            counts.forEachIndexed { i, v -> values[i].add(v) }
            // Reports 1-based progress, e.g. (1, 180) after the first of 180 packages.
            progressListener?.invoke(index + 1, packages.size)
        }
        // titles needs at least twelve entries, one per card. Its first three also name the
        // target, minimum and size charts.
        val titles = context.resources.getStringArray(R.array.statistics_titles)
        // System apps are those with FLAG_SYSTEM; the rest count as user apps.
        val system = packages.count { (it.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) != 0 }
        return StaticsModel(
            StaticsDetail(values.mapIndexed { i, v -> StaticsChartData(titles[i], v) }, packages.size, packages.size - system, system),
            chartData(charts[0], titles[0]),
            chartData(charts[1], titles[1]),
            chartData(charts[2], context.getString(R.string.statistics_install_source)),
            chartData(charts[3], titles[2]),
            chartData(charts[4], context.getString(R.string.statistics_install_year))
        )
    }

    private fun installSource(pm: PackageManager, pi: PackageInfo): String {
        // All system apps share one label, and their installer is not asked for.
        if ((pi.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) != 0) return context.getString(R.string.app_type_system)
        @Suppress("DEPRECATION")
        val installer = try {
            // A thrown IllegalArgumentException and a null installer both end in the
            // unknown-source label.
            pm.getInstallerPackageName(pi.packageName)
        } catch (e: IllegalArgumentException) {
            null
        }
        return installer ?: context.getString(R.string.statistics_unknown_source)
    }

    /** The bars of one chart, one per key, with the apps behind each bar as the entry's data. */
    private fun chartData(groups: Map<Comparable<*>, ArrayList<String>>, title: String): ChartDataHolder.ChartData {
        val keys = groups.keys.map { it.toString() }
        // Bar i is the key at position i in the map's sorted order, and keys is built in that same
        // order, so label i names bar i.
        val entries = groups.values.mapIndexed { i, apps -> BarEntry(i.toFloat(), apps.size.toFloat(), apps) }
        return ChartDataHolder.ChartData(BarData(BarDataSet(entries, title)), object : ValueFormatter() {
            // The x value is truncated (2.7 gives bar 2); a value with no key, such as a tick past
            // the last bar, gets an empty label.
            override fun getAxisLabel(value: Float, axis: AxisBase?): String = keys.getOrElse(value.toInt()) { "" }
        })
    }

    private fun sizeBucket(size: Long): String {
        // Whole megabytes by integer division: 15,728,640 bytes is 15 and falls in "10-50 MB";
        // 1,048,575 bytes is 0, "<1 MB".
        val mb = size / (1024 * 1024)
        return when {
            mb < 1 -> "<1 MB"
            mb < 10 -> "1-10 MB"
            mb < 50 -> "10-50 MB"
            mb < 100 -> "50-100 MB"
            else -> ">100 MB"
        }
    }

    companion object {
        /**
         * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000.
         */
        private const val DAY = 24 * 60 * 60 * 1000L
    }
}
