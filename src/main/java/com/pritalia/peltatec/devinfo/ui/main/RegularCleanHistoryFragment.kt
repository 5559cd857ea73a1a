/*
 * Lists past clean runs from the deletion-history table: each emission of the DAO's grouped stream
 * gives one entry per run time, and each entry is expanded into that run's file paths and total
 * size. The loaded list is handed to the main thread before the adapter sees it. A long-press
 * deletes the records of one run time, and the list changes only when the stream emits again. The
 * subscription lasts from onCreateView to onDestroyView.
 */
package com.pritalia.peltatec.devinfo.ui.main

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.DeleteFileItemBinding
import com.peltatec.pixelcraft.deviceinfo.databinding.RegularcleanHistoryBinding
import com.pritalia.peltatec.devinfo.MainApplication
import com.pritalia.peltatec.devinfo.base.BaseFragment
import com.pritalia.peltatec.devinfo.dialog.DialogHelper
import com.pritalia.peltatec.devinfo.utils.FormatUtils
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The regular-clean history (RegularCleanActivity's history row): one entry per clean run, newest
 * first, with its time, the files it deleted and their size; a long-press deletes the run's record.
 */
class RegularCleanHistoryFragment : BaseFragment() {
    /** A run: its time, the deleted files' paths and their total size. */
    private class Run(val time: Long, val paths: List<String>, val size: Long)

    /**
     * Read by the adapter and replaced only inside the posted block, so it changes only on the
     * main thread.
     */
    private var runs: List<Run> = emptyList()
    /**
     * Disposed in onDestroyView so that later emissions stop posting to a view that has gone.
     */
    private var disposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = RegularcleanHistoryBinding.inflate(inflater, container, false)
        b.titleContainer.titleText.setText(R.string.regular_clean_history)
        b.titleContainer.backButton.setOnClickListener { parentFragmentManager.popBackStack() }
        b.closeIcon.setOnClickListener { b.guideCard.visibility = View.GONE }
        b.listView.layoutManager = LinearLayoutManager(requireContext())
        b.listView.adapter = RunAdapter()

        val dao = MainApplication.instance.appDatabase.fileDeletionHistoryDao()
        // This callback runs on whichever thread the stream emits on. Each run costs two more DAO
        // queries, so five runs make ten queries before the UI updates. Records whose path is null
        // are dropped from the paths but not from the size.
        disposable = dao.observeGroupedByTime().subscribe { list ->
            val loaded = list.map { run ->
                Run(run.time, dao.getByTime(run.time).mapNotNull { it.path }, dao.getFileSizeByTime(run.time))
            }
            // Both runs and the views are touched only on the main thread, through the root view's
            // message queue.
            b.root.post {
                runs = loaded
                b.emptyView.visibility = if (loaded.isEmpty()) View.VISIBLE else View.GONE
                // This is a full reload, so every visible row is bound again.
                b.listView.adapter?.notifyDataSetChanged()
            }
        }
        return b.root
    }

    override fun onDestroyView() {
        disposable?.dispose()
        super.onDestroyView()
    }

    private inner class RunAdapter : RecyclerView.Adapter<RunAdapter.Holder>() {
        inner class Holder(val binding: DeleteFileItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(DeleteFileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            /**
             * The text is the run's time on the first line, then one path per line; for example, a
             * run with two files gives three lines.
             */
            val run = runs[position]
            val time = DateFormat.format("yyyy-MM-dd HH:mm", run.time)
            holder.binding.filePath.text = (listOf(time) + run.paths).joinToString("\n")
            holder.binding.fileSize.text = FormatUtils.formatSize(run.size)
            /**
             * The delete is keyed by the run's time, so every record of that run goes. Returning
             * true consumes the long-press.
             */
            holder.binding.root.setOnLongClickListener {
                DialogHelper.showDeleteDialog(requireContext()) {
                    MainApplication.instance.appDatabase.fileDeletionHistoryDao().deleteByTime(run.time)
                }
                true
            }
        }

        override fun getItemCount() = runs.size
    }
}
