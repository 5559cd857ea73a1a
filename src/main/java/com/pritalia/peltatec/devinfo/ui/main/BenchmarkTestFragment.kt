/*
 * Runs four on-device benchmarks from buttons wired in onCreateView: CPU floating point,
 * sequential storage, memory copy and fill, and memory read bandwidth. Each test opens the same
 * dialog through showTestDialog and times its work in a lifecycleScope coroutine off the main
 * thread, using the companion's helpers. It then switches to Dispatchers.Main to pass the numbers
 * and the dialog view to a result class that fills in the dialog and the fragment's binding. The
 * binding is set in onCreateView, so it must exist before any result handler runs.
 */
package com.pritalia.peltatec.devinfo.ui.main

import android.os.Bundle
import android.os.StatFs
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.pritalia.peltatec.devinfo.premium.Analytics2
import com.pritalia.peltatec.devinfo.utils.AdManager
import com.pritalia.peltatec.devinfo.utils.DeviceSettings
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.FragmentBenchmarkTestBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlin.concurrent.thread
import kotlin.jvm.internal.Ref

class BenchmarkTestFragment : Fragment() {
    /**
     * Assigned in onCreateView and read by the nested result classes through their fragment
     * reference.
     */
    internal lateinit var binding: FragmentBenchmarkTestBinding

    /**
     * Click handler with no action for the dialog's OK button.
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
         * Shows the bandwidth to one decimal in both the dialog and the fragment, e.g. 12345.67
         * becomes "12345.7 MB/s".
         */
        fun run() {
            v.findViewById<View>(R.id.loading).visibility = View.GONE
            v.findViewById<TextView>(R.id.first_info).text = "%.1f".format(bandwidth) + " MB/s"
            fragment.binding.bandwidth.text = "%.1f".format(bandwidth) + " MB/s"
        }
    }

    class CpuTestResultCoroutine(
        private val fragment: BenchmarkTestFragment,
        private val mflop: Float,
        private val mflop2: Float,
        private val v: View
    ) {
        fun run() {
            // getString and requireActivity throw when the fragment is no longer attached, so a
            // test that finishes after detaching updates nothing.
            if (fragment.isAdded) {
                fragment.binding.singleThreadValue.text = "%.2f".format(mflop) + " GFlops"
                fragment.binding.multiThreadValue.text = "%.2f".format(mflop2) + " GFlops"
                v.findViewById<View>(R.id.loading).visibility = View.GONE
                v.findViewById<TextView>(R.id.second_info).visibility = View.VISIBLE
                val tips = v.findViewById<TextView>(R.id.tips)

                // Reuses the already formatted binding text, so the dialog line ends in a value
                // such as "1.23 GFlops".
                v.findViewById<TextView>(R.id.first_info).text =
                    fragment.getString(R.string.single_thread) + "\n" + fragment.getString(R.string.floating_point) + ":" + fragment.binding.singleThreadValue.text
                v.findViewById<TextView>(R.id.second_info).text =
                    fragment.getString(R.string.multi_thread) + "\n" + fragment.getString(R.string.floating_point) + ":" + fragment.binding.multiThreadValue.text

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
            if (fragment.isAdded) {
                val result = resultRef.element
                v.findViewById<View>(R.id.loading).visibility = View.GONE
                // A null or one-element array shows no result and skips the ad;
                // index 0 is read speed and index 1 is write speed.
                if (result != null && result.size > 1) {
                    val readVal = result[0].toDouble()
                    val writeVal = result[1].toDouble()
                    // Only accept plausible read/write speeds
                    if (readVal < 2000.0 && writeVal < 2000.0 && readVal < 15 * writeVal) {
                        // Values are stored only after passing the check. For example, read 500
                        // with write 40 passes because 500 < 600, but read 700 with write 40 fails
                        // and leaves the dialog with its spinner hidden and no numbers.
                        DeviceSettings.putDouble("disk_read", readVal)
                        DeviceSettings.putDouble("disk_write", writeVal)
                        fragment.binding.seqRead.text = "%.1f".format(readVal) + " MB/s"
                        fragment.binding.seqWrite.text = "%.1f".format(writeVal) + " MB/s"
                        val diskRead = fragment.binding.seqRead.text
                        val diskWrite = fragment.binding.seqWrite.text
                        // The label is built from the formatted strings, e.g. "disk_512.3
                        // MB/s_40.0 MB/s".
                        Analytics2.logEvent("benchmark_test", "disk_${diskRead}_${diskWrite}")
                        v.findViewById<TextView>(R.id.first_info).text =
                            fragment.getString(R.string.seq_read) + ":" + fragment.binding.seqRead.text
                        v.findViewById<TextView>(R.id.second_info).text =
                            fragment.getString(R.string.seq_write) + ":" + fragment.binding.seqWrite.text
                        v.findViewById<TextView>(R.id.second_info).visibility = View.VISIBLE
                        val tips = v.findViewById<TextView>(R.id.tips)
                        // The interstitial follows a result that was shown and stored, not a rejected one.
                        val ad = AdManager.getInstance()
                        ad.showFullAd(
                            fragment.requireActivity(), R.string.full_ad_2
                        )
                    }
                }
            }
        }
    }

    class DiskSpaceToastCoroutine(
        private val fragment: BenchmarkTestFragment
    ) {
        /**
         * Called straight from the click handler, so it runs on the main thread.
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment attaches the returned root itself.
        binding = FragmentBenchmarkTestBinding.inflate(inflater, container, false)
        binding.testCpu.setOnClickListener { testCpu() }
        binding.testDisk.setOnClickListener { testDisk() }
        binding.testMemory.setOnClickListener { testMemory() }
        binding.testMemoryBandwidth.setOnClickListener { testMemoryBandwidth() }
        return binding.root
    }

    /** Shows dialog_benchmark (loading until a result handler fills it) and returns its view. */
    private fun showTestDialog(title: Int): View {
        // The returned custom view is the one the result handlers later write into.
        val dialog = MaterialDialog(requireContext())
            .title(title)
            .customView(R.layout.dialog_benchmark)
            .cornerRadius(res = R.dimen.dialog_corner)
            .positiveButton(R.string.action_ok, click = NoOpDialogCallback)
        dialog.show()
        return dialog.getCustomView()
    }

    private fun testCpu() {
        val v = showTestDialog(R.string.tab_cpu)
        // The single-thread run finishes before the all-core run starts, so the two never compete
        // for cores.
        lifecycleScope.launch(Dispatchers.Default) {
            val single = cpuGflops(1)
            val multi = cpuGflops(Runtime.getRuntime().availableProcessors())
            withContext(Dispatchers.Main) { CpuTestResultCoroutine(this@BenchmarkTestFragment, single, multi, v).run() }
        }
    }

    private fun testDisk() {
        val dir = requireContext().filesDir
        // Requires twice the test file size free, i.e. 64 MB for the 32 MB file.
        if (StatFs(dir.path).availableBytes < 2L * DISK_TEST_SIZE) {
            DiskSpaceToastCoroutine(this).run()
            return
        }
        val v = showTestDialog(R.string.storage)
        lifecycleScope.launch(Dispatchers.IO) {
            // The holder carries the nullable result into DiskTestResultCoroutine on the main
            // thread.
            val resultRef = Ref.ObjectRef<FloatArray?>()
            // The file sits in the app's internal files directory, and diskSpeeds deletes it
            // whether or not the test succeeds.
            resultRef.element = diskSpeeds(File(dir, "benchmark.tmp"))
            withContext(Dispatchers.Main) { DiskTestResultCoroutine(this@BenchmarkTestFragment, resultRef, v).run() }
        }
    }

    private fun testMemory() {
        val v = showTestDialog(R.string.memory)
        lifecycleScope.launch(Dispatchers.Default) {
            // Index-to-byte conversion wraps, so the source repeats the values 0 to 255 and 0 to
            // 127 as -128 to 127.
            val src = ByteArray(MEMORY_TEST_SIZE) { it.toByte() }
            val dst = ByteArray(MEMORY_TEST_SIZE)
            // Counts 16 MB × 8 rounds = 128 MB moved; if that takes 0.05 s, the result is 2560
            // MB/s.
            val memcpy = mbPerSecond(MEMORY_TEST_SIZE.toLong() * MEMORY_TEST_ROUNDS) {
                repeat(MEMORY_TEST_ROUNDS) { System.arraycopy(src, 0, dst, 0, MEMORY_TEST_SIZE) }
            }
            val memset = mbPerSecond(MEMORY_TEST_SIZE.toLong() * MEMORY_TEST_ROUNDS) {
                // Each round fills with its own round index.
                repeat(MEMORY_TEST_ROUNDS) { dst.fill(it.toByte()) }
            }
            withContext(Dispatchers.Main, MemoryResultUpdater(this@BenchmarkTestFragment, memcpy, memset, v))
        }
    }

    private fun testMemoryBandwidth() {
        val v = showTestDialog(R.string.memory_bandwidth)
        lifecycleScope.launch(Dispatchers.Default) {
            // 16 MB / 8 bytes gives 2,097,152 longs, so one pass reads exactly MEMORY_TEST_SIZE
            // bytes.
            val data = LongArray(MEMORY_TEST_SIZE / 8) { it.toLong() }
            var sum = 0L
            val bandwidth = mbPerSecond(MEMORY_TEST_SIZE.toLong() * MEMORY_TEST_ROUNDS) {
                repeat(MEMORY_TEST_ROUNDS) { for (x in data) sum += x }
            }
            // Publishing the sum keeps the summing loop from being removed as dead code.
            sink = sum.toFloat()
            withContext(Dispatchers.Main) { MemoryBandwidthResultCoroutine(v, bandwidth, this@BenchmarkTestFragment).run() }
        }
    }

    companion object {
        /**
         * Loop iterations per thread in cpuGflops.
         */
        private const val CPU_TEST_ITERATIONS = 20_000_000
        private const val MEMORY_TEST_SIZE = 16 * 1024 * 1024
        private const val MEMORY_TEST_ROUNDS = 8
        private const val DISK_TEST_SIZE = 32 * 1024 * 1024
        /**
         * A binary megabyte, so every MB/s figure uses 1,048,576 bytes per MB.
         */
        private const val MB = 1024.0 * 1024.0

        /** Keeps the loops' results alive so the JIT cannot drop them. */
        @Volatile
        private var sink = 0f

        /** Bytes moved by work, in MB per second. */
        private inline fun mbPerSecond(bytes: Long, work: () -> Unit): Double {
            // Elapsed nanoseconds become seconds. Double division means a zero elapsed time yields
            // Infinity instead of throwing.
            val start = System.nanoTime()
            work()
            return bytes / MB / ((System.nanoTime() - start) / 1e9)
        }

        /** Four multiply-add chains on each of the threads at once; floating-point operations per ns. */
        private fun cpuGflops(threads: Int): Float {
            // Wall time covers starting and joining every thread, so thread startup counts against
            // the score.
            val start = System.nanoTime()
            List(threads) {
                thread {
                    var x1 = 1f; var x2 = 2f; var x3 = 3f; var x4 = 4f
                    for (i in 0 until CPU_TEST_ITERATIONS) {
                        x1 = x1 * 0.999999f + 0.000001f
                        x2 = x2 * 0.999999f + 0.000001f
                        x3 = x3 * 0.999999f + 0.000001f
                        x4 = x4 * 0.999999f + 0.000001f
                    }
                    sink = x1 + x2 + x3 + x4
                }
            }.forEach { it.join() }
            // Each iteration does 4 multiply-add pairs, i.e. 8 operations. One thread doing 160
            // million operations in 0.1 s (1e8 ns) scores 1.6, and operations per nanosecond equal
            // GFlops.
            return (8.0 * CPU_TEST_ITERATIONS * threads / (System.nanoTime() - start)).toFloat()
        }

        /** Writes the file in 1 MB blocks to the storage, then reads it back; {read, write} in MB/s, null if that fails. */
        private fun diskSpeeds(file: File): FloatArray? {
            // The same 1 MB block is written 32 times and then reused as the read buffer.
            val block = ByteArray(1024 * 1024) { it.toByte() }
            try {
                val write = mbPerSecond(DISK_TEST_SIZE.toLong()) {
                    FileOutputStream(file).use { out ->
                        repeat(DISK_TEST_SIZE / block.size) { out.write(block) }
                        // Syncing before the timer stops forces the data to storage, so the write
                        // speed is not just the page cache.
                        out.fd.sync()
                    }
                }
                val read = mbPerSecond(DISK_TEST_SIZE.toLong()) {
                    // Reads until read returns -1 at end of file; the bytes read are discarded.
                    FileInputStream(file).use { input -> while (input.read(block) > 0) Unit }
                }
                // The order read then write matches the indices DiskTestResultCoroutine reads.
                return floatArrayOf(read.toFloat(), write.toFloat())
            } catch (e: IOException) {
                return null
            } finally {
                // Runs after both success and an IOException, so no temporary file stays behind.
                file.delete()
            }
        }
    }
}
