/*
 * Shows one list of files with a selection set kept beside it. setFiles, the select-all and clear
 * methods and a tap each change that set and then call onSelectionChanged, so the owner can update
 * counts or buttons. The grid flag picks one of two layouts at construction, and both are mapped
 * onto the same holder fields.
 */
package com.pritalia.peltatec.devinfo.adapter

import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.ItemGridJunkBinding
import com.peltatec.pixelcraft.deviceinfo.databinding.ItemJunkBinding
import com.pritalia.peltatec.devinfo.utils.FormatUtils
import java.io.File
import java.util.Date

/**
 * The files of one scan category, as rows, or as picture tiles (grid) for images and videos; a tap
 * selects or unselects a file.
 */
class JunkFileAdapter(
    private val context: Context,
    private val grid: Boolean,
    @DrawableRes private val icon: Int,
    private val onSelectionChanged: () -> Unit
) : RecyclerView.Adapter<JunkFileAdapter.FileHolder>() {

    private var files: List<File> = emptyList()
    /**
     * Keeps files in the order they were selected, which is the order getSelected returns them in.
     */
    private val selected = LinkedHashSet<File>()

    class FileHolder(
        root: View, val checkBox: ImageView, val icon: ImageView,
        val name: TextView, val path: TextView, val size: TextView, val date: TextView
    ) : RecyclerView.ViewHolder(root)

    fun setFiles(list: List<File>) {
        files = list
        // Files that are not in the new list leave the selection, so it is always a subset of
        // files. onSelectionChanged follows because the selection may have shrunk.
        selected.retainAll(list.toSet())
        notifyDataSetChanged()
        onSelectionChanged()
    }

    fun getSelected(): List<File> = selected.toList()

    /** Selects every file, or none when all are selected already. */
    fun selectAll() {
        // Since the selection is a subset of files, equal sizes mean all are selected. With no
        // files, 0 equals 0, and the call clears.
        if (selected.size == files.size) clearSelection() else setSelection(files)
    }

    fun clearSelection() = setSelection(emptyList())

    private fun setSelection(list: List<File>) {
        selected.clear()
        selected.addAll(list)
        notifyDataSetChanged()
        onSelectionChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileHolder {
        val inflater = LayoutInflater.from(context)
        // Both bindings fill the same FileHolder fields, so onBindViewHolder works the same for
        // either layout.
        return if (grid) {
            ItemGridJunkBinding.inflate(inflater, parent, false).run {
                FileHolder(root, checkBox, fileIcon, fileName, filePath, fileSize, fileDate)
            }
        } else {
            ItemJunkBinding.inflate(inflater, parent, false).run {
                FileHolder(root, checkBox, fileIcon, fileName, filePath, fileSize, fileDate)
            }
        }
    }

    override fun onBindViewHolder(holder: FileHolder, position: Int) {
        val file = files[position]
        holder.name.text = file.name
        holder.path.text = file.parent
        // Size and date are read from disk at each bind; for a file that no longer exists, File
        // reports 0 for both.
        holder.size.text = FormatUtils.formatSize(file.length())
        holder.date.text = DateFormat.getDateFormat(context).format(Date(file.lastModified()))
        // Grid tiles load the file itself through Glide, with the category icon shown until it
        // loads; rows always show the icon.
        if (grid) Glide.with(context).load(file).placeholder(icon).into(holder.icon) else holder.icon.setImageResource(icon)
        holder.checkBox.setImageResource(if (file in selected) R.drawable.ic_checkbox_selected else R.drawable.ic_checkbox_default)
        holder.itemView.setOnClickListener {
            // remove returns false when the file was not selected, so one tap toggles it either
            // way.
            if (!selected.remove(file)) selected.add(file)
            // bindingAdapterPosition is read at tap time, so the row is right even after the list
            // has shifted since binding.
            notifyItemChanged(holder.bindingAdapterPosition)
            onSelectionChanged()
        }
    }

    override fun getItemCount(): Int = files.size
}
