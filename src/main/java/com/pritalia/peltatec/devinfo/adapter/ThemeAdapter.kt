/*
 * Draws each theme row from items and checks the one whose theme equals currentTheme. A tap on
 * another row updates currentTheme, redraws every row so the check moves, and hands the new theme
 * to ThemeHelper.
 */
package com.pritalia.peltatec.devinfo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pritalia.peltatec.devinfo.utils.ThemeHelper
import com.peltatec.pixelcraft.deviceinfo.databinding.ItemThemeBinding
import model.ThemeItem

/**
 * The themes to choose from: each row shows the theme's preview and name, the chosen one is
 * checked. Tapping a row makes its theme the app's theme.
 */
class ThemeAdapter(
    private val context: Context,
    private val items: ArrayList<ThemeItem>,
    private var currentTheme: Int
) : RecyclerView.Adapter<ThemeAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemThemeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemThemeBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.preview.setImageDrawable(item.drawable)
        holder.binding.preview.contentDescription = item.summary
        holder.binding.themeName.text = item.name
        /**
         * INVISIBLE rather than GONE keeps the checkbox's space, so rows line up whether or not
         * they are checked.
         */
        holder.binding.checkbox.visibility = if (item.theme == currentTheme) View.VISIBLE else View.INVISIBLE
        holder.binding.root.setOnClickListener {
            // Tapping the theme that is already chosen does nothing.
            if (item.theme != currentTheme) {
                currentTheme = item.theme
                // Every row is redrawn, because both the old and the new row change their check.
                notifyDataSetChanged()
                ThemeHelper.setCurrentTheme(item.theme)
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
