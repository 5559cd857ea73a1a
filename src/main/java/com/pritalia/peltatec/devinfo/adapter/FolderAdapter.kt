/*
 * Holds one current folder and the sorted list of its subfolders. navigateTo is the only place
 * either one changes, and it also fires onNavigate. Row taps and goBack both go through it, so the
 * list, the selection and the callback always move together.
 */
package com.pritalia.peltatec.devinfo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.peltatec.pixelcraft.deviceinfo.databinding.FileItemBinding
import java.io.File

/**
 * The folder picker's list: the subfolders of the current folder; tapping one opens it, goBack
 * opens the parent, and the current folder is the selection. onNavigate hears every move.
 */
class FolderAdapter(
    private val context: Context,
    private val onNavigate: (File) -> Unit
) : RecyclerView.Adapter<FolderAdapter.FolderHolder>() {

    private var current: File? = null
    private var folders: List<File> = emptyList()

    class FolderHolder(val binding: FileItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun navigateTo(folder: File) {
        current = folder
        // listFiles gives null for a folder it cannot read, which shows as an empty list. Names
        // are compared in lower case, so "b" sorts between "A" and "C".
        folders = folder.listFiles { file -> file.isDirectory }?.sortedBy { it.name.lowercase() } ?: emptyList()
        notifyDataSetChanged()
        onNavigate(folder)
    }

    fun goBack() {
        // At the root, or before any navigateTo, there is no parent, and nothing happens;
        // onNavigate is not called.
        current?.parentFile?.let { navigateTo(it) }
    }

    /**
     * Null until the first navigateTo.
     */
    fun getSelectedFile(): File? = current

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderHolder =
        FolderHolder(FileItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: FolderHolder, position: Int) {
        val folder = folders[position]
        holder.binding.fileName.text = folder.name
        holder.binding.root.setOnClickListener { navigateTo(folder) }
    }

    override fun getItemCount(): Int = folders.size
}
