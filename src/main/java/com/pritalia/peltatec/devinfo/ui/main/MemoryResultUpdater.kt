/*
 * Writes the memcpy and memset speed results into the benchmark fragment's views, hides the
 * loading indicator and shows the second info line, then requests a full-screen ad. It runs as a
 * suspend function taking a CoroutineScope, so a caller can launch it as a coroutine block.
 */
package com.pritalia.peltatec.devinfo.ui.main

import android.view.View
import android.widget.TextView
import com.pritalia.peltatec.devinfo.utils.AdManager
import com.peltatec.pixelcraft.deviceinfo.R
import kotlinx.coroutines.CoroutineScope

// 辅助类：更新 UI
internal class MemoryResultUpdater(
    private val fragment: BenchmarkTestFragment,
    private val memcpyResult: Double,
    private val memsetResult: Double,
    private val rootView: View
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the fragment is detached, nothing is written and no ad is requested, since
        // requireActivity would throw.
        if (fragment.isAdded) {
            // For example, 1234.56 becomes "1234.6 MB/s", using the default locale's decimal
            // separator.
            fragment.binding.cMemcpy.text = "%.1f".format(memcpyResult) + " MB/s"
            fragment.binding.cMemset.text = "%.1f".format(memsetResult) + " MB/s"
            rootView.findViewById<View>(R.id.loading).visibility = View.GONE
            // The label text is read back from cMemcpy, so it must be set after the text above.
            rootView.findViewById<TextView>(R.id.first_info).text =
                fragment.getString(R.string.c_memcpy) + ":" + fragment.binding.cMemcpy.text
            rootView.findViewById<TextView>(R.id.second_info).text =
                fragment.getString(R.string.c_memset) + ":" + fragment.binding.cMemset.text
            val secondInfoView = rootView.findViewById<View>(R.id.second_info) as TextView
            val tipsView = rootView.findViewById<View>(R.id.tips) as TextView
            secondInfoView.visibility = View.VISIBLE
            // The ad is requested only after both results are shown.
            AdManager.getInstance().showFullAd(
                fragment.requireActivity(),
                R.string.full_ad_2
            )
        }
    }

}
