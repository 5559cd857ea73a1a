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

@RunWith(RobolectricTestRunner::class)
class BenchmarkFragmentTest {

    @Test
    fun eachTestMeasuresThisMachineAndShowsItsResult() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.MossGreen_Theme_DevInfo)
        val benchmark = BenchmarkFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, benchmark).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val page = benchmark.childFragmentManager.fragments.filterIsInstance<BenchmarkTestFragment>().single()
        assertEquals(activity.getString(R.string.benchmark),
            activity.findViewById<TextView>(R.id.title_text).text.toString())

        val root = page.requireView()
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
        assertTrue(waitFor(R.id.single_thread_value).matches(Regex("\\d+\\.\\d\\d GFlops")))
        assertTrue(waitFor(R.id.multi_thread_value).matches(Regex("\\d+\\.\\d\\d GFlops")))
        root.findViewById<TextView>(R.id.test_memory).performClick()
        assertTrue(waitFor(R.id.c_memcpy).matches(Regex("\\d+\\.\\d MB/s")))
        assertTrue(waitFor(R.id.c_memset).matches(Regex("\\d+\\.\\d MB/s")))
        root.findViewById<TextView>(R.id.test_memory_bandwidth).performClick()
        assertTrue(waitFor(R.id.bandwidth).matches(Regex("\\d+\\.\\d MB/s")))
        // the result dialog shows it too, its loading bar gone
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(root.findViewById<TextView>(R.id.bandwidth).text.toString(),
            dialog.findViewById<TextView>(R.id.first_info).text.toString())
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.loading).visibility)
    }
}
