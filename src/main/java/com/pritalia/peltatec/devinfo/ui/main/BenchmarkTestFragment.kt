package com.pritalia.peltatec.devinfo.ui.main

import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.pritalia.peltatec.devinfo.premium.Analytics2
import com.pritalia.peltatec.devinfo.utils.AdManager
import com.pritalia.peltatec.devinfo.utils.DeviceSettings
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.FragmentBenchmarkTestBinding
import kotlin.jvm.internal.Ref

class BenchmarkTestFragment : Fragment() {
    private lateinit var binding: FragmentBenchmarkTestBinding

    /**
     * These callbacks ignore the dialog and return Unit, for dialog buttons that need no action.
     */
    object NoOpDialogCallback : Function1<MaterialDialog, Unit> {
        override fun invoke(dialog: MaterialDialog) = Unit
    }

    class PlaceholderDialogCallback: Function1<MaterialDialog, Unit>{
        override fun invoke(dialog: MaterialDialog) = Unit
    }

    class FallbackDialogCallback: Function1<MaterialDialog, Unit>{
        override fun invoke(dialog: MaterialDialog) = Unit
    }

    class MemoryBandwidthResultCoroutine(
        private val v: View,
        private val bandwidth: Double,
        private val fragment: BenchmarkTestFragment
    ) {
        /**
         * Unlike the CPU and disk handlers, this one has no isAdded check, so it relies on the
         * fragment still being attached with binding initialised.
         */
        fun run() {
            v.findViewById<View>(R.id.loading).visibility = View.GONE
            v.findViewById<TextView>(R.id.first_info).text = "%.1f".format(bandwidth) + " MB/s"
            fragment.binding.memoryBandwidth.text = "%.1f".format(bandwidth) + " MB/s"
        }
    }

    class CpuTestResultCoroutine(
        private val fragment: BenchmarkTestFragment,
        private val mflop: Float,
        private val mflop2: Float,
        private val v: View
    ) {
        fun run() {
            if (fragment.isAdded) {
                fragment.binding.singleThreadFlops.text = "%.2f".format(mflop) + " GFlops"
                fragment.binding.multiThreadFlops.text = "%.2f".format(mflop2) + " GFlops"
                v.findViewById<View>(R.id.loading).visibility = View.GONE
                v.findViewById<TextView>(R.id.second_info).visibility = View.VISIBLE
                val tips = v.findViewById<TextView>(R.id.tips)

                // This line reads back the text set just above, so the two GFlops assignments must
                // run first.
                v.findViewById<TextView>(R.id.first_info).text =
                    fragment.getString(R.string.single_thread) + "\n" + fragment.getString(R.string.floating_point) + ":" + fragment.binding.singleThreadFlops.text
                v.findViewById<TextView>(R.id.second_info).text =
                    fragment.getString(R.string.multi_thread) + "\n" + fragment.getString(R.string.floating_point) + ":" + fragment.binding.multiThreadFlops.text

                val ad = AdManager.getInstance()
                ad.showFullAd(
                    fragment.requireActivity(), R.string.full_ad_4
                )
            }
        }
    }

    class DiskTestResultCoroutine(
        private val fragment: BenchmarkTestFragment,
        private val resultRef: Ref.ObjectRef<FloatArray?>,
        private val v: View
    ) {
        fun run() {
            // The isAdded guard matters because getString, requireActivity and binding would fail
            // once the fragment is detached; result delivery can finish after that.
            if (fragment.isAdded) {
                val result = resultRef.element
                // A null or one-element array leaves the loading view showing and skips the ad;
                // index 0 is read speed and index 1 is write speed.
                if (result != null && result.size > 1) {
                    val readVal = result[0].toDouble()
                    val writeVal = result[1].toDouble()
                    // Only accept plausible read/write speeds
                    if (readVal < 2000.0 && writeVal < 2000.0 && readVal < 15 * writeVal) {
                        DeviceSettings.putDouble("disk_read", readVal)
                        DeviceSettings.putDouble("disk_write", writeVal)
                        fragment.binding.diskReadSpeed.text = "%.1f".format(readVal) + " MB/s"
                        fragment.binding.diskWriteSpeed.text = "%.1f".format(writeVal) + " MB/s"
                        val diskRead = fragment.binding.diskReadSpeed.text
                        val diskWrite = fragment.binding.diskWriteSpeed.text
                        // The event label reuses the formatted text with its " MB/s" suffix, e.g.
                        // "disk_512.3 MB/s_210.0 MB/s".
                        Analytics2.logEvent("benchmark_test", "disk_${diskRead}_${diskWrite}")
                        v.findViewById<View>(R.id.loading).visibility = View.GONE
                        v.findViewById<TextView>(R.id.first_info).text =
                            fragment.getString(R.string.seq_read) + ":" + fragment.binding.diskReadSpeed.text
                        v.findViewById<TextView>(R.id.second_info).text =
                            fragment.getString(R.string.seq_write) + ":" + fragment.binding.diskWriteSpeed.text
                        v.findViewById<TextView>(R.id.second_info).visibility = View.VISIBLE
                        val tips = v.findViewById<TextView>(R.id.tips)
                    }
                    // This sits outside the plausibility check, so the interstitial shows whenever
                    // two results arrive, even if they were rejected and nothing was stored or
                    // displayed.
                    val ad = AdManager.getInstance()
                    ad.showFullAd(
                        fragment.requireActivity(), R.string.full_ad_2
                    )
                }
            }
        }
    }

    class DiskSpaceToastCoroutine(
        private val fragment: BenchmarkTestFragment
    ) {
        /**
         * requireContext throws when the fragment is not attached to a context.
         */
        fun run() {
            Toast.makeText(
                fragment.requireContext(),
                R.string.disk_space_insufficient,
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }
}
