/*
 * Gets storage access, then scans external storage through a shared scan manager and shows
 * per-category file counts and sizes in a two-column grid. Control runs from onCreate through
 * requestStoragePermission to setupViews, which builds the grid and wires the start button to
 * toggleScan. The scan runs in an IO coroutine and reports back through the ScanListener
 * callbacks, which post view updates to the UI thread. A LiveData of scan results also feeds the
 * grid. Both paths read the total size from the same manager instance, and onDestroy releases that
 * instance.
 */
package com.pritalia.peltatec.devinfo.activity

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.PersistableBundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.pritalia.peltatec.devinfo.adapter.JunkAdapter
import com.pritalia.peltatec.devinfo.base.BaseActivity
import com.pritalia.peltatec.devinfo.utils.AdManager
import com.pritalia.peltatec.devinfo.utils.FileUtils
import com.pritalia.peltatec.devinfo.utils.FormatUtils
import com.pritalia.peltatec.devinfo.utils.ThemeHelper
import com.pritalia.peltatec.devinfo.utils.getAppString
import com.pritalia.peltatec.devinfo.utils.openAllFilesAccessSettings
import com.pritalia.peltatec.devinfo.utils.populateCompactAdView
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.JunkCleanBinding
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import model.ScanBean

class JunkCleanActivity2 : BaseActivity(), FileUtils.ScanListener {
    /**
     * Stays null until onCreate inflates it; getBinding throws a NullPointerException if it is
     * called before then.
     */
    private var binding: JunkCleanBinding? = null
    private var gridAdapter: JunkAdapter? = null
    /**
     * With a SupervisorJob, a child coroutine that fails does not cancel the scope, so later scans
     * can still launch on it.
     */
    private val job = SupervisorJob()
    private val ioScope = CoroutineScope(Dispatchers.IO + job)
    private fun getBinding(): JunkCleanBinding = binding !!
    /**
     * The grid shows these entries in array order, not in order of the leading numbers. The labels
     * come from getAppString while the activity is being constructed.
     */
    private val scanBeanList = arrayOf(
        ScanBean(7, R.drawable.ic_circle_video, getAppString(R.string.video), Color.parseColor("#FFB900")),
        ScanBean(8, R.drawable.ic_circle_image, getAppString(R.string.image), Color.parseColor("#4CAF50")),
        ScanBean(9, R.drawable.ic_circle_audio, getAppString(R.string.audio_file), Color.parseColor("#D83B01")),
        ScanBean(11, R.drawable.ic_circle_document, getAppString(R.string.doc), Color.parseColor("#039BE5")),
        ScanBean(20, R.drawable.ic_circle_apk, getAppString(R.string.apk), Color.parseColor("#ff8c00")),
        ScanBean(14, R.drawable.ic_circle_log, getAppString(R.string.redundant_files), Color.parseColor("#FF5722")),
        ScanBean(15, R.drawable.ic_circle_zip, getAppString(R.string.zip_file), Color.parseColor("#795548")),
        ScanBean(2, R.drawable.ic_circle_large_file, getAppString(R.string.large_files), Color.parseColor("#8BC34A")),
        ScanBean(3, R.drawable.ic_circle_similar, getAppString(R.string.recent_files), Color.parseColor("#E91E63")),
        ScanBean(17, R.drawable.ic_circle_old, getAppString(R.string.oldest_file), Color.parseColor("#9C27B0")),
        ScanBean(6, R.drawable.ic_circle_appcache, getAppString(R.string.app_cache), Color.parseColor("#9E9E9E")),
        ScanBean(4, R.drawable.ic_circle_duplicate, getAppString(R.string.duplicate_files), Color.parseColor("#607D8B")),
    )
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTheme()
        binding = JunkCleanBinding.inflate(layoutInflater)
        setContentView(getBinding().root)
        setSupportActionBar(getBinding().toolbar)
        supportActionBar ?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.storage_analyze)
        requestStoragePermission()
    }

    /**
     * Hides the action_info entry from the inflated menu; returning true lets the menu show.
     */
    override fun onCreateOptionsMenu(menu: Menu ?): Boolean {
        menuInflater.inflate(R.menu.clean_mode_menu, menu)
        menu ?.findItem(R.id.action_info) ?.isVisible = false
        return true
    }

    /**
     * Only the home case returns directly. After starting RegularCleanActivity, the code falls
     * through to the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> { finish(); return true }
            R.id.action_regular_clean -> { startActivity(Intent(this, RegularCleanActivity::class.java)) }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        FileUtils.ScanManagerCompanion.getInstance().release()
        super.onDestroy()
    }

    private fun toggleScan() {
        // Whether a scan is running is read from the button text. If the button shows stop_scan,
        // this click stops the scan; any other text starts a new one.
        val isStop = getBinding().startScan.text.toString() == getString(R.string.stop_scan)
        if (isStop) {
            // Cancelling first and then removing the listener keeps progress from a stopped scan
            // out of the views being reset below.
            FileUtils.ScanManagerCompanion.getInstance().cancelScan()
            FileUtils.ScanManagerCompanion.getInstance().removeListener(this)
            getBinding().scanningView.stopScanning()
            getBinding().scanningLabel ?.setText(R.string.scan)
            getBinding().bottomPath.setVisibility(View.INVISIBLE)
            getBinding().startScan.setText(R.string.start_scan)
            getBinding().scanFileSize ?.text = FormatUtils.formatSize(0)
        } else {
            getBinding().bottomPath.setVisibility(View.VISIBLE)
            getBinding().scanPath.setText("")
            // Resets the manager before launching, so getTotalSize and the results start fresh for
            // the new scan.
            FileUtils.ScanManagerCompanion.getInstance().reset()
            getBinding().startScan.setText(R.string.stop_scan)
            ioScope.launch {
                // The listener is registered before scanDirectory is called, so callbacks from
                // this scan reach the activity.
                FileUtils.ScanManagerCompanion.getInstance().addListener(this@JunkCleanActivity2)
                FileUtils.ScanManagerCompanion.getInstance().scanDirectory(Environment.getExternalStorageDirectory())
            }
        }
    }

    /**
     * Intentionally empty; the UI already switched to scanning state in the click handler.
     */
    override fun onScanStarted() {  }

    /**
     * Progress and path arrive from the IO scan thread, so view updates are posted to the UI thread.
     */
    override fun onScanProgress(type: Int, count: Int, content: String) {
        runOnUiThread {
            gridAdapter ?.updateItem(type, count, content)
            getBinding().scanFileSize ?.text = FormatUtils.formatSize(FileUtils.ScanManagerCompanion.getInstance().getTotalSize())
        }
    }

    /**
     * Shows the path currently being scanned in the bottom bar, posted to the UI thread.
     */
    override fun onScanPath(path: String) {
        runOnUiThread { getBinding().scanPath.setText(path) }
    }

    override fun onScanFinished() {
        runOnUiThread {
            showScanFinished()
        }
    }

    /**
     * Returns the views to idle state and puts the button text back to start_scan, so the next
     * click starts a new scan. notifyDataSetChanged redraws every grid cell.
     */
    private fun showScanFinished() {
        getBinding().scanPath.setText(R.string.scan_finish)
        getBinding().bottomPath.setVisibility(View.INVISIBLE)
        getBinding().scanningView.stopScanning()
        getBinding().scanningLabel ?.setText(R.string.scan_finish)
        getBinding().startScan.setText(R.string.start_scan)
        gridAdapter ?.notifyDataSetChanged()
    }

    private fun setupViews() {
        // Built once: later permission results and resumes find the grid in place.
        if (gridAdapter != null) return
        AdManager.getInstance().showFullAd(this, R.string.full_ad_5)
        val layoutManager = GridLayoutManager(this, 2)
        gridAdapter = JunkAdapter(this, scanBeanList.toList())
        getBinding().grid.layoutManager = layoutManager
        getBinding().grid.adapter = gridAdapter
        getBinding().grid.addItemDecoration(JunkAdapter.SpaceItemDecoration(2))
        // The animation and label start before toggleScan. When the click stops a scan, toggleScan
        // stops them again right away.
        getBinding().startScan.setOnClickListener {
            getBinding().scanningView.startScanning()
            getBinding().scanningLabel ?.setText(R.string.action_scanning)
            toggleScan()
        }
        getBinding().bottomPath.setVisibility(View.INVISIBLE)
        // The observer is tied to this activity's lifecycle. For each map entry, the grid cell
        // gets the file list size as its count and the formatted total size; a null value throws
        // at value!!. For example, an entry holding three files of 1024 bytes each gets a count of
        // 3 and formatSize(3072).
        val dataMap = FileUtils.ScanManagerCompanion.getInstance().getScanResult()
        dataMap.observe(this) {
            it.forEach { (key, value) ->
                gridAdapter ?.updateItem(key, value!!.fileList().size, FormatUtils.formatSize(value.totalSize()))
            }
            getBinding().scanFileSize ?.text = FormatUtils.formatSize(FileUtils.ScanManagerCompanion.getInstance().getTotalSize())
        }
        // The native ad card stays hidden until an ad loads. The ad container is force-unwrapped,
        // so it must exist in the layout.
        AdManager.getInstance().loadNativeAd(R.string.native_ad_5) {
            getBinding().nativeAdCard ?.visibility = View.VISIBLE
            it.populateCompactAdView(getBinding().adContainer!!.root)
        }
    }

    /**
     * Only delegates to the superclass.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
    }

    /**
     * Both restore overloads reapply the theme once state is restored.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        ThemeHelper.applyTheme(this)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onRestoreInstanceState(savedInstanceState, persistentState)
        ThemeHelper.applyTheme(this)
    }

    /**
     * Every result, granted or denied, reruns the check. On Android 11 and later with no access,
     * that opens the settings screen again.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        requestStoragePermission()
    }

    /**
     * All-files access is granted in the settings screen, which gives no permission result: the
     * grid is built when this screen shows again with access.
     */
    override fun onResume() {
        super.onResume()
        // Only Android 11 and later are checked here; the guard in setupViews keeps repeated
        // resumes from rebuilding the grid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) setupViews()
    }

    /**
     * setupViews runs only after storage access is granted; onCreate and each permission result
     * call this again.
     */
    private fun requestStoragePermission() {
        // Android 11+ needs all-files access instead of the runtime storage permissions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Sends the user to the all-files access settings. The grid is built later, from
            // onResume.
            if (! android.os.Environment.isExternalStorageManager()) { openAllFilesAccessSettings() }
            else { setupViews() }
        }
        else { Permissions.check(this,
            arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"), null, null,
            object : PermissionHandler() {
                override fun onGranted() { setupViews() }
            })
        }
    }
}
