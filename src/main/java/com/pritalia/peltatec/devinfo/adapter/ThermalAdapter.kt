/*
 * Shows the name and value of each entry in items as a grid cell. setItems replaces the contents,
 * and the nested decoration spaces the cells evenly.
 */
package com.pritalia.peltatec.devinfo.adapter

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.peltatec.pixelcraft.deviceinfo.databinding.ThermalItemBinding
import entity.InputDeviceInfo

/**
 * Grid of thermal zones: each cell shows the zone type and its temperature.
 */
class ThermalAdapter(
    private val context: Context,
    private val items: ArrayList<InputDeviceInfo>
) : RecyclerView.Adapter<ThermalAdapter.ViewHolder>() {

    class ViewHolder(val binding: ThermalItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Clears and refills the ArrayList given to the constructor, so the caller's list changes as
     * well.
     */
    fun setItems(list: List<InputDeviceInfo>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ThermalItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.name.text = items[position].name
        holder.binding.value.text = items[position].value
    }

    override fun getItemCount(): Int = items.size

    /**
     * Equal gaps around and between the cells of a grid with spanCount columns.
     */
    class GridSpacingDecoration(private val spanCount: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // With 2 columns at density 2, spacing is 16 px. Column 0 gets left 16 and right 8,
            // and column 1 gets left 8 and right 16, so the middle gap is 16 like both edges. Only
            // the first row gets a top gap; every row gets a bottom one.
            val spacing = (SPACING_DP * view.resources.displayMetrics.density).toInt()
            val position = parent.getChildAdapterPosition(view)
            val column = position % spanCount
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) outRect.top = spacing
            outRect.bottom = spacing
        }

        companion object {
            private const val SPACING_DP = 8
        }
    }
}
