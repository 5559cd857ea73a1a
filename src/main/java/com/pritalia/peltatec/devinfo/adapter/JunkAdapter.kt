/*
 * Binds a fixed list of ScanBean tiles. updateItem changes one bean in place and redraws only its
 * tile, so scan results can arrive one category at a time. The nested decoration spaces the grid.
 */
package com.pritalia.peltatec.devinfo.adapter

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.peltatec.pixelcraft.deviceinfo.databinding.GridFileItemBinding
import com.pritalia.peltatec.devinfo.activity.JunkDetailActivity
import model.ScanBean

/**
 * The storage analysis grid: one tile per scan category with its file count and size; a tile opens
 * the category's files.
 */
class JunkAdapter(
    private val context: Context,
    private val items: List<ScanBean>
) : RecyclerView.Adapter<JunkAdapter.JunkHolder>() {

    class JunkHolder(val binding: GridFileItemBinding) : RecyclerView.ViewHolder(binding.root)

    /** Shows a category's new count and size text. */
    fun updateItem(type: Int, count: Int, content: String) {
        /**
         * Tiles are found by category type, not by position; a type that is not in the list is
         * ignored.
         */
        val position = items.indexOfFirst { it.type == type }
        if (position < 0) return
        /**
         * The bean in the caller's list is changed, so anything else holding that list sees the
         * new values too.
         */
        items[position].count = count
        items[position].content = content
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JunkHolder =
        JunkHolder(GridFileItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: JunkHolder, position: Int) {
        val bean = items[position]
        holder.binding.icon.setImageResource(bean.icon)
        holder.binding.fileName.text = bean.title
        holder.binding.fileCount.text = bean.count.toString()
        holder.binding.fileCount.setTextColor(bean.color)
        holder.binding.fileSize.text = bean.content
        holder.binding.root.setOnClickListener {
            context.startActivity(JunkDetailActivity.start(context, bean))
        }
    }

    override fun getItemCount(): Int = items.size

    /** Equal gaps between the tiles of a grid with spanCount columns and around it. */
    class SpaceItemDecoration(private val spanCount: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // For 3 columns at density 3, space is 24 px. Column 0 gets left 24 and right 8,
            // column 1 gets 16 and 16, and column 2 gets 8 and 24. Every inner gap is then 8 + 16
            // = 24, the same as the outer edges. Only the first row gets a top gap, because each
            // row's bottom gap separates it from the next.
            val space = (8 * view.resources.displayMetrics.density).toInt()
            val position = parent.getChildAdapterPosition(view)
            val column = position % spanCount
            outRect.left = space - column * space / spanCount
            outRect.right = (column + 1) * space / spanCount
            if (position < spanCount) outRect.top = space
            outRect.bottom = space
        }
    }
}
