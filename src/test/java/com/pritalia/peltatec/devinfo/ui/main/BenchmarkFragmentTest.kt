/*
 * Robolectric tests of the benchmark screen's tests page. Each test hosts a BenchmarkFragment in a
 * bare AppCompatActivity and takes the BenchmarkTestFragment from its pager. The first test clicks
 * the CPU, memory and bandwidth tests and checks the format of each measured value and of the
 * result dialog. The second leaves almost no free storage and expects the disk test to refuse. The
 * third feeds read/write pairs to DiskTestResultCoroutine directly to check which ones are shown
 * and saved.
 */
package com.pritalia.peltatec.devinfo.ui.main

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.peltatec.pixelcraft.deviceinfo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import com.peltatec.pixelcraft.deviceinfo.databinding.DialogBenchmarkBinding
import com.pritalia.peltatec.devinfo.utils.DeviceSettings
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class BenchmarkFragmentTest {

    private lateinit var activity: AppCompatActivity

    /** The benchmark screen as MainActivity opens it; returns the tests page in its pager. */
    private fun showPage(): BenchmarkTestFragment {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.MossGreen_Theme_DevInfo)
        val benchmark = BenchmarkFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, benchmark).commitNow()
        // Runs what the commit posted to the main looper, so the pager has created its pages
        // before they are looked up; single() fails unless there is exactly one tests page.
        shadowOf(Looper.getMainLooper()).idle()
        return benchmark.childFragmentManager.fragments.filterIsInstance<BenchmarkTestFragment>().single()
    }

    @Test
    fun eachTestMeasuresThisMachineAndShowsItsResult() {
        val page = showPage()
        assertEquals(activity.getString(R.string.benchmark),
            activity.findViewById<TextView>(R.id.title_text).text.toString())

        val root = page.requireView()
        // Polls the main looper up to 500 times, 20 ms apart (about 10 s), until the view drops
        // its "-" placeholder. The text is returned either way, so a timeout shows up as a failed
        // format match.
        fun waitFor(id: Int): String {
            val view = root.findViewById<TextView>(id)
            for (i in 0 until 500) {
                shadowOf(Looper.getMainLooper()).idle()
                if (view.text.toString() != "-") break
                Thread.sleep(20)
            }
            return view.text.toString()
        }
        root.findViewById<TextView>(R.id.test_cpu).performClick()
        // CPU results carry two decimals, as in 12.34 GFlops, while the memory results below carry
        // one, as in 850.0 MB/s.
        assertTrue(waitFor(R.id.single_thread_value).matches(Regex("\\d+\\.\\d\\d GFlops")))
        assertTrue(waitFor(R.id.multi_thread_value).matches(Regex("\\d+\\.\\d\\d GFlops")))
        root.findViewById<TextView>(R.id.test_memory).performClick()
        assertTrue(waitFor(R.id.c_memcpy).matches(Regex("\\d+\\.\\d MB/s")))
        assertTrue(waitFor(R.id.c_memset).matches(Regex("\\d+\\.\\d MB/s")))
        root.findViewById<TextView>(R.id.test_memory_bandwidth).performClick()
        assertTrue(waitFor(R.id.bandwidth).matches(Regex("\\d+\\.\\d MB/s")))
        // the result dialog shows it too, its loading bar gone
        val dialog = ShadowDialog.getLatestDialog()
        // The latest dialog is the one the bandwidth test opened, since it was clicked last.
        assertEquals(root.findViewById<TextView>(R.id.bandwidth).text.toString(),
            dialog.findViewById<TextView>(R.id.first_info).text.toString())
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.loading).visibility)
    }

    @Test
    fun theDiskTestNeedsFreeStorage() {
        val page = showPage()
        // The files directory gets 1000 blocks with only 10 of them free and available, too little
        // for the disk test, which answers with a toast instead of running.
        ShadowStatFs.registerStats(activity.filesDir, 1000, 10, 10)
        page.requireView().findViewById<View>(R.id.test_disk).performClick()
        assertEquals(activity.getString(R.string.disk_space_insufficient), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun onlyPlausibleDiskSpeedsAreShownAndKept() {
        val page = showPage()
        val dialog = DialogBenchmarkBinding.inflate(activity.layoutInflater).root
        // a read far above the write is the page cache, not the storage: nothing is shown or kept
        BenchmarkTestFragment.DiskTestResultCoroutine(page, Ref.ObjectRef<FloatArray?>().apply { element = floatArrayOf(9000f, 600f) }, dialog).run()
        assertEquals("-", page.requireView().findViewById<TextView>(R.id.seq_read).text.toString())
        // disk_read stays at 0: the rejected pair is not saved.
        assertEquals(0.0, DeviceSettings.getDouble("disk_read"), 0.0)
        // The dialog's loading bar is hidden even when the result is rejected.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.loading).visibility)

        // A read of 850 against a write of 420.5 passes. Both values are shown with one decimal,
        // and both are saved.
        BenchmarkTestFragment.DiskTestResultCoroutine(page, Ref.ObjectRef<FloatArray?>().apply { element = floatArrayOf(850f, 420.5f) }, dialog).run()
        assertEquals("850.0 MB/s", page.requireView().findViewById<TextView>(R.id.seq_read).text.toString())
        assertEquals("420.5 MB/s", page.requireView().findViewById<TextView>(R.id.seq_write).text.toString())
        // The dialog shows the read as its label, a colon and the value.
        assertEquals(activity.getString(R.string.seq_read) + ":850.0 MB/s", dialog.findViewById<TextView>(R.id.first_info).text.toString())
        assertEquals(420.5, DeviceSettings.getDouble("disk_write"), 0.0)
    }
}
