/*
 * Drives the main ViewPager2 from the stored categories. It reads them all once at construction,
 * keeps the shown ones as the page list, and maps each category name to a fragment factory. Page
 * ids are the category ids, so when a tab is added or removed, FragmentStateAdapter keeps or drops
 * the right fragments. Every add or remove writes the category back through the DAO before it
 * notifies the pager.
 */
package com.pritalia.peltatec.devinfo.ui.main

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pritalia.peltatec.devinfo.MainApplication
import com.pritalia.peltatec.devinfo.db.Category

/**
 * The main pager's pages: the categories that are tabs now, in their stored order, each created by
 * its fragment's factory. Adding and removing a tab flips the category's shown flag and stores it.
 */
class PageAdapter(private val activity: FragmentActivity) : FragmentStateAdapter(activity) {
    private val allCategories: MutableList<Category> =
        MainApplication.instance.appDatabase?.categoryDao()?.getAll() ?: mutableListOf()

    val categories: MutableList<Category> = allCategories.filter { it.shown }.toMutableList()

    /** The tab's title: the string resource named by its category. */
    fun getTabName(position: Int): Int = tabNameRes(activity, categories[position].name)

    /** The category's page, added as the last tab first when it isn't one. */
    fun getPositionOf(category: Category): Int {
        val index = categories.indexOfFirst { it.id == category.id }
        if (index >= 0) {
            return index
        }
        category.shown = true
        // The new tab goes after the highest stored position, so positions 0, 2 and 5 give 6 and
        // an empty list gives 0; the passed category is changed in place.
        category.position = (categories.maxOfOrNull { it.position } ?: -1) + 1
        categories.add(category)
        store(category)
        // The new page is last, so the insert is reported at the last index.
        notifyItemInserted(categories.size - 1)
        return categories.size - 1
    }

    fun findPositionByName(name: String): Int = categories.indexOfFirst { it.name == name }

    fun removeTab(position: Int) {
        val category = categories.removeAt(position)
        category.shown = false
        store(category)
        notifyItemRemoved(position)
    }

    private fun store(category: Category) {
        MainApplication.instance.appDatabase?.categoryDao()?.update(listOf(category))
    }

    override fun getItemCount(): Int = categories.size

    /**
     * Ids taken from the category let FragmentStateAdapter match fragments to pages after removals
     * shift positions; containsItem must agree with these ids.
     */
    override fun getItemId(position: Int): Long = categories[position].id.toLong()

    override fun containsItem(itemId: Long): Boolean = categories.any { it.id.toLong() == itemId }

    override fun createFragment(position: Int): Fragment {
        // Any name not listed falls through to the apps page, and the position handed over is the
        // page index at creation time.
        return when (categories[position].name) {
            "tab_dashboard" -> XDashboardFragment.newInstance(position, false)
            "tab_system" -> DeviceInfoFragment.createInstance(position, false)
            "tab_device" -> DeviceFragment.newInstance(position, false)
            "tab_cpu" -> CPUFragment.newInstance(position, false)
            "tab_battery" -> BatteryFragment.newInstance(position, false)
            "tab_network" -> NetworkInfoFragment.create(position, false)
            "tab_display" -> ScreenInfoFragment.create(position, false)
            "tab_memory" -> MemoryFragment.newInstance(position, false)
            "tab_camera" -> CameraFragment.newInstance(position, false)
            "tab_thermal" -> ThermalFragment.newInstance(position, false)
            "tab_location" -> LocationFragment.create(position, false)
            else -> AppsFragment().apply {
                setPosition(position)
                setDirectDrawUi(false)
            }
        }
    }

    companion object {
        fun tabNameRes(context: Context, name: String): Int =
            context.resources.getIdentifier(name, "string", context.packageName)
    }
}
