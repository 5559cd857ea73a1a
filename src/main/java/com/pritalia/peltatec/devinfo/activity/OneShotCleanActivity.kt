/*
 * Asks RegularCleaner for the files the stored rules match, keeps them in files for the adapter
 * and enables the button only when there is something to delete. A tap deletes the list as it was
 * at that moment on the IO dispatcher, then shows a toast and collects again so the list shows
 * what is left. The button stays off from the tap until that collection answers.
 */
package com.pritalia.peltatec.devinfo.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.DeleteFileItemBinding
import com.peltatec.pixelcraft.deviceinfo.databinding.OneShotCleanBinding
import com.pritalia.peltatec.devinfo.base.BaseActivity
import com.pritalia.peltatec.devinfo.services.RegularCleaner
import com.pritalia.peltatec.devinfo.utils.FormatUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.FileItem

/**
 * Clean now ("clean now" of RegularCleanActivity): lists the files that the stored rules match,
 * and the button deletes them as one run of the history.
 */
class OneShotCleanActivity : BaseActivity() {
    private lateinit var binding: OneShotCleanBinding
    /**
     * Replaced whole by each collection; the adapter reads it directly, so each change needs
     * notifyDataSetChanged.
     */
    private var files: List<FileItem> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        initActivity()
        super.onCreate(savedInstanceState)
        binding = OneShotCleanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.clean_now)

        binding.fileList.layoutManager = LinearLayoutManager(this)
        binding.fileList.adapter = FileAdapter()
        // Off until the first collection reports files, so the button cannot start a clean before
        // a list exists.
        binding.oneShot.isEnabled = false
        binding.oneShot.setOnClickListener { clean() }
        collect()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun collect() {
        binding.loading.visibility = View.VISIBLE
        RegularCleaner.instance.getDeleteConstraintFiles(object : RegularCleaner.CleanCallback {
            override fun onFilesCollected(fileList: MutableList<FileItem>, totalSize: Long) {
                files = fileList
                binding.loading.visibility = View.GONE
                binding.empty.visibility = if (fileList.isEmpty()) View.VISIBLE else View.GONE
                // An empty result leaves the button off and shows the empty view instead.
                binding.oneShot.isEnabled = fileList.isNotEmpty()
                // Shows the total of all listed files, zero included.
                binding.oneShot.text = getString(R.string.clean_size, FormatUtils.formatSize(totalSize))
                binding.fileList.adapter?.notifyDataSetChanged()
            }
        })
    }

    private fun clean() {
        binding.oneShot.isEnabled = false
        // Holds the list as it stands at the tap; a later reassignment of files does not change
        // what is deleted.
        val toDelete = files
        // lifecycleScope is cancelled when the activity is destroyed, so the toast and the new
        // collection are skipped if that happens first.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // One time for the whole run, so the history groups these files together
                val taskTime = System.currentTimeMillis()
                toDelete.forEach { RegularCleaner.instance.deleteFileItem(it, taskTime) }
            }
            Toast.makeText(this@OneShotCleanActivity, R.string.clean_done, Toast.LENGTH_SHORT).show()
            // Collects again so files that were deleted leave the list and the button reflects
            // what remains.
            collect()
        }
    }

    private inner class FileAdapter : RecyclerView.Adapter<FileAdapter.Holder>() {
        inner class Holder(val binding: DeleteFileItemBinding) : RecyclerView.ViewHolder(binding.root)

        /**
         * attachToParent is false because the RecyclerView adds the item view itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(DeleteFileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.binding.filePath.text = files[position].path
            holder.binding.fileSize.text = FormatUtils.formatSize(files[position].size)
        }

        /**
         * Follows the current files list, so it is 0 until the first collection answers.
         */
        override fun getItemCount() = files.size
    }
}
