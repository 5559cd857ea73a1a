package com.pritalia.peltatec.devinfo.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pritalia.peltatec.devinfo.MainActivity
import com.pritalia.peltatec.devinfo.MainApplication
import com.pritalia.peltatec.devinfo.db.Category
import com.pritalia.peltatec.devinfo.ui.main.PageAdapter
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.ItemCategoryBinding
import java.util.Collections

/**
 * The rows of the tab dialogs (item_category). With a category click listener (add mode) a tap
 * picks the category and the icon marks the ones that are tabs already; without one (order mode)
 * the icon is the drag handle, and each move is stored as the new tab order.
 */
class TabMenuAdapter(private val activity: MainActivity, private val categories: MutableList<Category>) :
    RecyclerView.Adapter<TabMenuAdapter.ViewHolder>() {

    interface OnCategoryClickListener {
        fun onCategoryClick(category: Category)
    }

    private var categoryClickListener: OnCategoryClickListener? = null
    /**
     * Remembers a move made while no listener was set, so the listener hears about it once it is
     * set.
     */
    private var orderChanged = false

    class ViewHolder(val binding: ItemCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    fun setOnCategoryClickListener(listener: OnCategoryClickListener) {
        categoryClickListener = listener
    }

    /** Calls back at once when rows were moved since the last call, else at the next move. */
    fun setOnOrderChanged(listener: () -> Unit) {
        orderChangedListener = listener
        if (orderChanged) {
            orderChanged = false
            listener()
        }
    }

    private var orderChangedListener: (() -> Unit)? = null

    fun moveItem(from: Int, to: Int) {
        Collections.swap(categories, from, to)
        // Renumbers every row so position equals list index. The whole list is then written.
        categories.forEachIndexed { index, category -> category.position = index }
        // With no database the order is not stored, but the move still counts as a change.
        MainApplication.instance.appDatabase?.categoryDao()?.update(categories)
        orderChanged = true
        // Goes through setOnOrderChanged, which resets the flag before calling. Each move gives
        // one call.
        orderChangedListener?.let { setOnOrderChanged(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * The touch listener starts drags without calling performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = categories[position]
        val context = holder.itemView.context
        holder.binding.name.setText(PageAdapter.tabNameRes(context, category.name))
        // Whether a click listener is set decides the row's mode at bind time.
        val listener = categoryClickListener
        if (listener != null) {
            holder.binding.statusIcon.setImageResource(
                if (category.shown) R.drawable.ic_checkbox_selected else R.drawable.ic_checkbox_default)
            holder.itemView.setOnClickListener { listener.onCategoryClick(category) }
        } else {
            holder.binding.statusIcon.setImageResource(R.drawable.ic_menu_dots)
            holder.binding.statusIcon.setOnTouchListener { _, event ->
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    // The drag starts on touch down on the handle. Returning false leaves the
                    // event to the other handlers.
                    activity.startDrag(holder)
                }
                false
            }
        }
    }

    override fun getItemCount(): Int = categories.size
}
