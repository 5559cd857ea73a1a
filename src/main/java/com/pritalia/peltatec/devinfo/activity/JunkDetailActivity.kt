/*
 * Reads a category's type, title and icon from the intent built by start, then fills a
 * JunkFileAdapter from the scan manager's LiveData result for that type. The adapter calls
 * showSelection whenever the selection changes, which drives the delete bar. Deleting asks for
 * confirmation and hands the files chosen at the tap to the scan manager. Images and videos show
 * in a three-column grid, other types in a single list.
 */
package com.pritalia.peltatec.devinfo.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.JunkDetailBinding
import com.pritalia.peltatec.devinfo.adapter.JunkFileAdapter
import com.pritalia.peltatec.devinfo.base.BaseActivity
import com.pritalia.peltatec.devinfo.utils.DeleteDialogs
import com.pritalia.peltatec.devinfo.utils.FileUtils
import com.pritalia.peltatec.devinfo.utils.FormatUtils
import model.ScanBean

/**
 * The files the storage analysis found in one category (a tile of its grid): select them and
 * delete them after a confirmation; the grid's counts follow.
 */
class JunkDetailActivity : BaseActivity() {
    private lateinit var binding: JunkDetailBinding
    private lateinit var adapter: JunkFileAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTheme()
        binding = JunkDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = intent.getStringExtra(EXTRA_TITLE)

        // 0 when the extra is missing; the same value keys the scan result below.
        val type = intent.getIntExtra(EXTRA_TYPE, 0)
        val grid = type == FileUtils.TYPE_IMAGE || type == FileUtils.TYPE_VIDEO
        adapter = JunkFileAdapter(this, grid, intent.getIntExtra(EXTRA_ICON, R.drawable.ic_circle_document)) { showSelection() }
        binding.fileList.layoutManager = if (grid) GridLayoutManager(this, 3) else LinearLayoutManager(this)
        binding.fileList.adapter = adapter
        binding.loading.visibility = View.GONE

        val scanManager = FileUtils.ScanManagerCompanion.getInstance()
        // observe ties updates to this activity's lifecycle; each result replaces the whole list.
        // A type absent from the result shows as empty with size 0.
        scanManager.getScanResult().observe(this) { result ->
            val files = result[type]?.fileList() ?: emptyList()
            adapter.setFiles(files)
            binding.empty.visibility = if (files.isEmpty()) View.VISIBLE else View.GONE
            binding.fileInfo.text = getString(R.string.junk_files_info, files.size, FormatUtils.formatSize(result[type]?.totalSize() ?: 0))
        }
        binding.moreOption.setOnClickListener { adapter.selectAll() }
        binding.closeIcon.setOnClickListener { adapter.clearSelection() }
        binding.delete.setOnClickListener {
            // The selection is taken when Delete is tapped, before the dialog opens, and that list
            // is what the confirmation deletes.
            val selected = adapter.getSelected()
            DeleteDialogs.showDeleteDialog(this, R.string.are_you_sure_to_delete) { scanManager.deleteFiles(selected) }
        }
    }

    /** The delete bar shows while files are selected, with their count and size. */
    private fun showSelection() {
        val selected = adapter.getSelected()
        binding.bottomBar.visibility = if (selected.isEmpty()) View.GONE else View.VISIBLE
        // Count and summed length() of the selected files: files of 1000 and 500 bytes give 2 and
        // formatSize(1500).
        binding.delete.text = getString(R.string.junk_delete_selected, selected.size, FormatUtils.formatSize(selected.sumOf { it.length() }))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val EXTRA_TYPE = "type"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_ICON = "icon"

        /**
         * Only builds the intent; the caller starts it.
         */
        fun start(context: Context, bean: ScanBean): Intent = Intent(context, JunkDetailActivity::class.java)
            .putExtra(EXTRA_TYPE, bean.type).putExtra(EXTRA_TITLE, bean.title).putExtra(EXTRA_ICON, bean.icon)
    }
}
