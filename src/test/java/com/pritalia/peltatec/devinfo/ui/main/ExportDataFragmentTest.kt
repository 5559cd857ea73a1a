/*
 * Hosts ExportDataFragment alone in a bare AppCompatActivity and checks the export path. The
 * section grid lists System, CPU and Memory as checkboxes. An empty choice only shows a toast. One
 * chosen section is written to device_info.txt in the cache directory and offered through a
 * chooser intent. Polling the main looper covers an export that finishes off the main thread.
 */
package com.pritalia.peltatec.devinfo.ui.main

import android.content.Intent
import android.os.Build
import android.os.Looper
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.peltatec.pixelcraft.deviceinfo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ExportDataFragmentTest {

    @Test
    fun exportsTheChosenSectionsToASharedFile() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The fragment's layout needs the app's theme attributes, which the bare activity does not
        // carry.
        activity.setTheme(R.style.MossGreen_Theme_DevInfo)
        val fragment = ExportDataFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val grid = fragment.requireView().findViewById<RecyclerView>(R.id.gridview)
        // A RecyclerView creates its item views only during layout, so without the measure and
        // layout calls the grid has no children to read.
        grid.measure(0, 0)
        grid.layout(0, 0, 1000, 1000)
        val boxes = (0 until grid.childCount).map { grid.getChildAt(it) as CheckBox }
        assertEquals(listOf("System", "CPU", "Memory"), boxes.map { it.text.toString() })

        // nothing chosen: the page says so and shares nothing
        boxes.forEach { it.isChecked = false }
        fragment.requireView().findViewById<android.view.View>(R.id.fab).performClick()
        // No chooser is started on this path, and the toast is the only feedback.
        assertEquals(activity.getString(R.string.export_nothing_chosen), ShadowToast.getTextOfLatestToast())

        boxes[1].isChecked = true
        fragment.requireView().findViewById<android.view.View>(R.id.fab).performClick()
        var started: Intent? = null
        // Waits up to 50 rounds of 20 ms, about one second, for the chooser to start once the file
        // is written.
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(activity).nextStartedActivity
            if (started != null) break
            Thread.sleep(20)
        }
        assertEquals(Intent.ACTION_CHOOSER, started!!.action)
        val text = File(activity.cacheDir, "device_info.txt").readText()
        // Each chosen section is written under a bracketed header. With only CPU checked, its
        // header opens the file and the System section is absent.
        assertTrue(text.startsWith("[CPU]\n"))
        // The ABI line lists Build.SUPPORTED_ABIS joined with a comma and a space.
        assertTrue(text.contains("ABIs: " + Build.SUPPORTED_ABIS.joinToString(", ")))
        assertFalse(text.contains("[System]"))
    }
}
