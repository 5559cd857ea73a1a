/*
 * Hosts the main screen, built from a ViewPager2 of category pages tied to a TabLayout, a toolbar
 * menu, and a floating action button whose icon and action follow the selected page. Page changes
 * flow through pageChangeCallback into currentPosition, currentTabName and updateForTab, and the
 * fab click and search item read that state. Pages can be reordered, added or removed through a
 * popup menu and a dialog list, and one shared ItemTouchHelper drives dragging in that list.
 * Full-screen fragments replace the whole content view and are added to the back stack, so back
 * returns to the pager. onCreate must set up the binding and pageAdapter before the options menu
 * is built, because onCreateOptionsMenu reads the pager's current item through the binding.
 */
package com.pritalia.peltatec.devinfo

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.pritalia.peltatec.devinfo.activity.MonitorActivity
import com.pritalia.peltatec.devinfo.activity.PremiumActivity
import com.pritalia.peltatec.devinfo.adapter.TabMenuAdapter
import com.pritalia.peltatec.devinfo.apkparser.logic.permission.PermissionListFragment
import com.pritalia.peltatec.devinfo.apkparser.logic.statics.LocalStatisticsFragment
import com.pritalia.peltatec.devinfo.base.BaseActivity
import com.pritalia.peltatec.devinfo.db.Category
import com.pritalia.peltatec.devinfo.gpstest.GpsFragment
import com.pritalia.peltatec.devinfo.premium.Analytics2
import com.pritalia.peltatec.devinfo.premium.PremiumFragment
import com.pritalia.peltatec.devinfo.services.FloatMonitorService
import com.pritalia.peltatec.devinfo.services.startUninstallService
import com.pritalia.peltatec.devinfo.ui.main.AppsFragment
import com.pritalia.peltatec.devinfo.ui.main.BenchmarkFragment
import com.pritalia.peltatec.devinfo.ui.main.ExportDataFragment
import com.pritalia.peltatec.devinfo.ui.main.PageAdapter
import com.pritalia.peltatec.devinfo.ui.main.SettingsFragment
import com.pritalia.peltatec.devinfo.ui.main.SystemInfoFragment
import com.pritalia.peltatec.devinfo.ui.main.ThemeManageFragment
import com.pritalia.peltatec.devinfo.ui.main.ToolsFragment
import com.pritalia.peltatec.devinfo.utils.AppInitializer
import com.pritalia.peltatec.devinfo.utils.DeviceSettings
import com.pritalia.peltatec.devinfo.utils.tintMenu
import com.pritalia.peltatec.devinfo.utils.ThemeHelper
import com.pritalia.peltatec.devinfo.utils.ViewUtils2
import com.pritalia.peltatec.devinfo.widget.CustomDialog
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.ActivityMainBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes

class MainActivity : BaseActivity(), ThemeHelper.ThemeChangeListener, View.OnClickListener {
    private var pageAdapter: PageAdapter? = null
    private var popupWindow: PopupWindow? = null
    private var searchIconMenuItem: MenuItem? = null
    private var currentPosition = 0
    /**
     * String resource id of the selected page's tab title, as returned by PageAdapter.getTabName,
     * not an index; 0 until the first page-selected event.
     */
    private var currentTabName: Int = 0
    private var _binding: ActivityMainBinding? = null
    /**
     * Non-null view of _binding; throws if read before onCreate inflates the layout.
     */
    private val binding: ActivityMainBinding get() = _binding!!
    private var tabMediator: TabLayoutMediator? = null


    private lateinit var consentInformation: ConsentInformation

    /**
     * Runs on every page change, recording the new position and its tab-title resource id, then
     * refreshing the fab and search item for that page.
     */
    private val pageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            currentPosition = position
            // A page event before the adapter exists leaves currentTabName at its previous value.
            if (pageAdapter != null) {
                currentTabName = pageAdapter!!.getTabName(position)
            }
            updateForTab(position)
        }
    }


    /**
     * Created on first use and reused by every tab dialog; attaching it to a new RecyclerView
     * moves it off the previous one.
     */
    private val itemTouchHelper by lazy {
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN,0) {

            // 拖动时候回调
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                // 得到当拖拽的viewHolder的Position
                val fromPosition = viewHolder.adapterPosition
                // 拿到当前拖拽到的item的Position
                val toPosition = target.adapterPosition
                // Assumes the dialog list uses TabMenuAdapter; any other adapter makes this cast
                // throw.
                val adapter = recyclerView.adapter as TabMenuAdapter
                // The model is reordered first and then the view is notified, so the row animation
                // matches the data; for example, dragging row 3 above row 1 calls moveItem(3, 1)
                // and notifyItemMoved(3, 1).
                adapter.moveItem(fromPosition, toPosition)
                adapter.notifyItemMoved(fromPosition, toPosition)
                return true
            }

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?,actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                // Dims the dragged row to half opacity while it is held.
                if(actionState == ItemTouchHelper.ACTION_STATE_DRAG){
                    viewHolder?.itemView?.alpha = 0.5f
                }
            }

            // 滑动时候回调
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }

            // Called when the drag ends or is cancelled, restoring the row's full opacity set
            // during the drag.
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                viewHolder.itemView.alpha = 1.0f
            }
        })
    }

    /**
     * Chooses the fab and search state from the tab-title resource id at the position; returns
     * early without changes when there is no adapter.
     */
    private fun updateForTab(position: Int) {
        val name = pageAdapter?.getTabName(position) ?: return
        // The display page gets a screen-test fab, the location page a GPS fab, and every other
        // page hides the fab, which matches the two cases onFabClick handles.
        if (R.string.tab_display == name) {
            binding.fab.setIconResource(R.drawable.ic_fullscreen)
            binding.fab.setText(R.string.screen_test)
            binding.fab.show()
        } else if (R.string.tab_location == name) {
            binding.fab.setIconResource(R.drawable.ic_satellite)
            binding.fab.setText(R.string.gps_sky)
            binding.fab.show()
        } else {
            binding.fab.hide()
        }
        // onCreate calls this before onCreateOptionsMenu has run, so the search item may still be
        // null here; onCreateOptionsMenu calls it again once the item exists.
        if (null != searchIconMenuItem) {
            // The search action only appears on the apps page, where its text drives
            // AppsFragment.filter.
            searchIconMenuItem!!.isVisible = (R.string.tab_apps == name)
        }
    }

    /**
     * Starts App Center's analytics and crash reporting for the whole application; called from
     * onCreate.
     */
    private fun initAppCenter() {
        AppCenter.start(
            application, "YOUR_APP_CENTER_SECRET",
            Analytics::class.java, Crashes::class.java
        )
    }



    /**
     * Asks the User Messaging Platform for current consent status, and on success shows the
     * consent form if one is required.
     */
    private fun requestConsent() {
        val params: ConsentRequestParameters = ConsentRequestParameters.Builder()
            .build()
        // Kept in a field so the form-dismissed callback can query it later.
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            {
                // The callback runs after the form closes or when no form is needed; formError1 is
                // null on success, so the warning logs "null: null" in that case.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) { formError1 ->
                    Log.w(
                        "MainActivity", String.format(
                            "%s: %s",
                            formError1?.errorCode,
                            formError1?.message
                        )
                    )

                    consentInformation.canRequestAds()
                }
            },
            { formError ->
                Log.w(
                    "MainActivity", String.format(
                        "%s: %s",
                        formError.errorCode,
                        formError.message
                    )
                )
            })
    }

    /**
     * Shows a dialog listing categories, in two modes. With isAddPage true it lists every category
     * from the database and tapping one jumps to its page; with false it lists the pager's own
     * categories for drag reordering.
     */
    @SuppressLint("RestrictedApi")
    private fun showTabDialog(isAddPage: Boolean) {
        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.dialog_recyclerview, null)

        val dialog = CustomDialog(this)
        dialog.setContentView(dialogView)

        val recyclerView= dialogView.findViewById<RecyclerView>(R.id.list)
        val okButton= dialogView.findViewById<TextView>(R.id.ok_btn)

        val categories:MutableList<Category> = if(isAddPage ){
            // The double-bang throws if the database or its DAO is not available.
            MainApplication.instance.appDatabase?.categoryDao()?.getAll()!!
        } else {
            // Passes the pager adapter's own categories list to the dialog adapter.
            pageAdapter!!.categories
        }

        val tabAdapter = TabMenuAdapter(this, categories)

        if (isAddPage) {
            tabAdapter.setOnCategoryClickListener(object : TabMenuAdapter.OnCategoryClickListener {
                override fun onCategoryClick(category: Category) {
                    // Looks up the page index for the tapped category before the dialog closes,
                    // then switches pages without a scroll animation.
                    val position: Int = pageAdapter!!.getPositionOf(category)
                    dialog.dismiss()
                    runOnUiThread { binding.viewPager.setCurrentItem(position, false) }
                }
            })
        }

        // Attach the shared drag helper before the adapter is set, so rows can be dragged as soon
        // as they are bound.
        itemTouchHelper.attachToRecyclerView(recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = tabAdapter

        dialog.setOnDismissListener {
            if (!isAddPage) {
                tabAdapter.setOnOrderChanged {
                    binding.fab.hide()
                    pageAdapter?.notifyDataSetChanged()
                }
            }
        }

        okButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Builds a new popup on each call and keeps it in popupWindow, so onClick can dismiss
     * whichever one is showing.
     */
    private fun showMoreMenu(anchorView: View){
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.menu_more, null)

        // 创建PopupWindow
        popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
            // 设置菜单项点击事件
            popupView.findViewById<View>(R.id.page_order).setOnClickListener(this)
            // Each entry routes to onClick, which tells them apart by view id.
            popupView.findViewById<View>(R.id.page_add).setOnClickListener(this)
            popupView.findViewById<View>(R.id.page_remove).setOnClickListener(this)

            // 显示菜单
            it.isOutsideTouchable = true
            // Focusable, together with outside-touchable, lets a tap outside the popup or the back
            // key dismiss it.
            it.isFocusable = true
            it.showAsDropDown(anchorView)
        }
    }

    /**
     * Replaces the whole content area with the GPS sky view and pushes it on the back stack under
     * "gps_sky", so back pops it. The four animations are enter and exit for the push, then enter
     * and exit for the pop.
     */
    private fun showGpsFragment(){
        val fragment = GpsFragment()
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
        fragmentTransaction.replace(android.R.id.content, fragment).addToBackStack("gps_sky").commit()
    }

    /**
     * Reapplies theme colours to the app bar, background and fab, then forces the pager to refresh
     * its pages.
     */
    override	 fun applyThemeColors() {
        // Skips the work when the activity is being torn down, since a theme change or
        // configuration change can still arrive then.
        if (isFinishing) return

        // Toolbar和滚动主题颜色
        binding.appbarLayout.background = ViewUtils2.getAppBarBackground(this)

        val primaryColor = ThemeHelper.resolveColor(this, R.attr.colorPrimary)
        binding.coordinatorLayout.setBackgroundColor(ThemeHelper.resolveColor(this, android.R.attr.windowBackground))
        binding.fab.backgroundTintList = ColorStateList.valueOf(primaryColor)

        // 刷新各tab
        val index = binding.viewPager.currentItem
        // Moves one page away and back without animation so the visible page redraws with the new
        // colours; with 5 tabs at index 4 it goes to 3 and back to 4, and at index 2 it goes to 3
        // and back to 2.
        binding.viewPager.setCurrentItem(if (index == binding.tabs.tabCount - 1) index - 1 else index + 1, false)
        binding.viewPager.setCurrentItem(index, false)
    }


    /**
     * Acts on the page at currentPosition; pages other than display and location do nothing, and
     * their fab is hidden anyway.
     */
    fun onFabClick() {
        val name = pageAdapter?.getTabName(currentPosition)
        if (name == R.string.tab_display) {
            Analytics2.logEvent("main_fab", "display")
            startActivity(Intent(this, ScreenViewActivity::class.java))
        }else if (name == R.string.tab_location) {
            Analytics2.logEvent("main_fab", "gps")
            showGpsFragment()
        }
    }

    /**
     * Returns the tab-title resource id recorded by the last page-selected event.
     */
    fun getCurrentTabName(): Int { return currentTabName }


    fun getPageAdapter(): PageAdapter? {
        return pageAdapter
    }

    fun getCurrentPosition(): Int {
        return currentPosition
    }

    fun setPageAdapter(pageAdapter: PageAdapter?) {
        this.pageAdapter = pageAdapter
    }

    fun setCurrentPosition(currentPosition: Int) {
        this.currentPosition = currentPosition
    }

	/**
	 * Jumps with a scroll animation to the page whose name matches; does nothing while there is no
	 * adapter.
	 */
	fun selectTab(name: String){
        pageAdapter?.let {
            val position = it.findPositionByName(name)
            binding.viewPager.setCurrentItem(position, true)
        }
	}

	/**
	 * Opens local statistics over the pager, using the same replace, animation and back-stack
	 * pattern as the other show methods.
	 */
	fun showAnalyticsFragment(){
		val fragment = LocalStatisticsFragment()
		val fragmentTransaction = supportFragmentManager.beginTransaction()
		fragmentTransaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
        fragmentTransaction.replace(android.R.id.content, fragment).addToBackStack("fragment_analytics").commit()
	}

	/**
	 * Logs the event, then opens the permission list over the pager with back-stack entry
	 * "fragment_permission".
	 */
	fun showPermissionFragment(){
        Analytics2.logEvent("apps", "app_permission")
		val fragment = PermissionListFragment()
		val fragmentTransaction = supportFragmentManager.beginTransaction()
		fragmentTransaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
		fragmentTransaction.replace(android.R.id.content, fragment).addToBackStack("fragment_permission").commit()
	}

    /**
     * Logs the event, then opens the benchmark screen over the pager with back-stack entry
     * "fragment_benchmark".
     */
    fun showBenchmarkFragment(){
        Analytics2.logEvent("benchmark", "show_benchmark")
        val fragment = BenchmarkFragment()
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
        fragmentTransaction.replace(android.R.id.content, fragment).addToBackStack("fragment_benchmark").commit()
    }

    /**
     * Logs the event, then opens the data export screen over the pager with back-stack entry
     * "fragment_export_data".
     */
    fun showExportFragment(){
        Analytics2.logEvent("export", "show_export_data")
        val fragment = ExportDataFragment()
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
        fragmentTransaction.replace(android.R.id.content, fragment).addToBackStack("fragment_export_data").commit()
    }

    /**
     * Handles taps from the more-menu popup; add and order open the tab dialog in their two modes,
     * and remove deletes the selected page.
     */
    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.page_add) {
            Analytics2.logEvent("menu_add_tab", "click_add_tab")
            showTabDialog(true)
            popupWindow?.dismiss()
        } else if (id == R.id.page_order) {
            Analytics2.logEvent("menu_order", "click_order")
            showTabDialog(false)
            popupWindow?.dismiss()
        } else if (id == R.id.page_remove) {
            // The last remaining page is never removed; with 3 pages and tab 1 selected, tab 1
            // goes from the TabLayout and entry 1 from the adapter, and with 1 page nothing
            // changes.
            if (pageAdapter!!.itemCount > 1) {
                val currentItem: Int = binding.tabs.getSelectedTabPosition()
                binding.tabs.removeTabAt(currentItem)
                pageAdapter?.removeTab(currentItem)
            }
            // The popup closes whether or not a page was removed.
            popupWindow?.dismiss()
        }
    }

    /**
     * The activity handles this configuration change itself, so colours are refreshed here instead
     * of through recreation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyThemeColors()
    }

    /**
     * Startup order matters: the binding and toolbar come first, then the theme listener, then the
     * pager, adapter and tab mediator, and finally background services and consent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initActivity()

        // 初始化布局
        _binding = ActivityMainBinding.inflate(this.layoutInflater)
        val view= binding.root
        setContentView(view)
        setSupportActionBar(binding.toolbar)

        // 初始化主题
        ThemeHelper.register(this)

        initAppCenter()

        binding.fab.setOnClickListener {
            onFabClick()
        }

        // ViewPager + TabLayout
        pageAdapter = PageAdapter(this)
        // Keeps every page alive off screen, counted from the pages the adapter has at startup.
        binding.viewPager.offscreenPageLimit = pageAdapter!!.itemCount
        // The callback is registered before the adapter is set so that page events from the start
        // are recorded.
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        binding.viewPager.adapter = pageAdapter

        // Tab text comes from the adapter's string resource id for each position; attach needs the
        // pager's adapter to be set already.
        tabMediator = TabLayoutMediator(binding.tabs, binding.viewPager
        ) { tab, position ->
            tab.setText(pageAdapter!!.getTabName(position))
        }
        tabMediator?.attach()

        // Sets the fab and search state for the first page directly; the search item does not
        // exist yet, so it is handled again when the menu is built.
        updateForTab(0)

        // 开启监控及通知服务
      	if (DeviceSettings.getBoolean("notitication_device", false)) {
            // The floating monitor only starts when its device setting is on; it defaults to off.
            FloatMonitorService.start(this)
        }

        // 监控应用安装/卸载
        startUninstallService()

        AppInitializer.start()

        // Consent授权申请
        requestConsent()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_main, menu)
        searchIconMenuItem = menu?.findItem(R.id.action_search)
        // Now that the search item exists, apply the current page's visibility to it.
        updateForTab(binding.viewPager.currentItem)
        // The search text filters the apps page.
        (searchIconMenuItem?.actionView as SearchView?)?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false on submit leaves submission to the SearchView's default handling;
            // filtering happens on each text change.
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                // Every AppsFragment currently attached to the activity filters on each keystroke,
                // including a null or empty text.
                supportFragmentManager.fragments.filterIsInstance<AppsFragment>().forEach { it.filter(newText) }
                return true
            }
        })

        val adItem = menu!!.findItem(R.id.action_ad)
        // After a lifetime purchase the ad action stays hidden.
        if (MainApplication.instance.lifetimePurchased) {
            adItem.isVisible = false
        }

        // An ad item with a custom action view does not forward clicks by itself, so taps are
        // routed back through onOptionsItemSelected as action_ad.
        val view= adItem.actionView
        if (view != null) {
            view.setOnClickListener { v: View? -> menu.performIdentifierAction(adItem.itemId, 0) }
        }
        // Tints the menu icons after inflation so they follow the current theme.
        tintMenu(menu)
        return true
    }

    /**
     * Undoes what onCreate registered: the tab mediator, the page callback and the theme listener.
     */
    override fun onDestroy() {
        super.onDestroy()
        tabMediator!!.detach()
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)

        ThemeHelper.unregister(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // With exactly one fragment on the back stack, home reports not handled; in every other
        // case the item falls through to the base class.
        if (id == android.R.id.home) {
            if (supportFragmentManager.backStackEntryCount == 1) {
                return false
            }
        } else if (id == R.id.action_ad) {
            // The ad action hides itself once tapped.
            item.isVisible = false
            Analytics2.logEvent("menu_ad", "click_ad")
        } else if (id == R.id.action_monitor) {
            startActivity(Intent(this, MonitorActivity::class.java))
        } else if (id == R.id.action_settings) {
            Analytics2.logEvent("menu_settings", "click_settings")
            showSettingsFragment()
        } else if (id == R.id.action_more) {
            // Anchors the popup to the toolbar's more button.
            val anchorView: View= findViewById<View>(R.id.action_more)
            showMoreMenu(anchorView)
        } else if (id == R.id.action_premium) {
            Analytics2.logEvent("menu_premium", "click_premium")
            startActivity(Intent(this, PremiumActivity::class.java))
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Always keeps the menu shown and does not call the base class, so items are not re-prepared
     * here.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        return true
    }

    // 将权限申请结果转发给所有Fragment
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Results go to every fragment currently attached to the activity, so each one must check
        // requestCode itself.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val fragments: List<Fragment> = supportFragmentManager.fragments
        for (fragment in fragments) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Colours are reapplied after state is restored, because the pager's current item may have
     * changed.
     */
    override	fun onRestoreInstanceState( savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        applyThemeColors()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Sets the toolbar as the action bar again after recreation.
     */
    override fun recreate() {
        super.recreate()
        setSupportActionBar(binding.toolbar)
    }


	/**
	 * Logs the event, then opens the premium screen over the pager with back-stack entry
	 * "fragment_premium".
	 */
	fun showPremiumFragment(){
        Analytics2.logEvent("premium", "show_premium_fragment")
		val fragment = PremiumFragment()
		val fragmentTransaction = supportFragmentManager.beginTransaction()
		fragmentTransaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
		fragmentTransaction.replace(android.R.id.content, fragment).addToBackStack("fragment_premium").commit()
	}


    /**
     * Opens settings over the pager with back-stack entry "fragment_settings".
     */
    fun showSettingsFragment() {
        val fragment = SettingsFragment()
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
        fragmentTransaction.replace(android.R.id.content, fragment).addToBackStack("fragment_settings").commit()
    }

    /**
     * Opens theme management over the pager; its back-stack entry uses the same name as settings,
     * "fragment_settings".
     */
    fun showPreferencesFragment() {
        val fragment = ThemeManageFragment()
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
        fragmentTransaction.replace(android.R.id.content, fragment).addToBackStack("fragment_settings").commit()
    }

    /**
     * Logs the event, then opens the tools screen over the pager with back-stack entry
     * "fragment_tools".
     */
    fun showToolsFragment(){
        Analytics2.logEvent("dashboard", "show_tools")
        val fragment = ToolsFragment()
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
        fragmentTransaction.replace(android.R.id.content, fragment).addToBackStack("fragment_tools").commit()
    }



    /**
     * Passes key and content to SystemInfoFragment as the "title" and "content" arguments, then
     * shows it over the pager with back-stack entry "view_system_info".
     */
    fun showSystemInfo(key: String, content: String){
        val fragment = SystemInfoFragment()
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val bundle = Bundle()
        bundle.putString("title", key)
        bundle.putString("content", content)
        fragment.arguments = bundle
        fragmentTransaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
        fragmentTransaction.replace(android.R.id.content, fragment).addToBackStack("view_system_info").commit()
    }


    /**
     * Starts a drag from outside the helper's own gesture detection, for example from a row
     * handle; it only affects the list the shared helper is currently attached to.
     */
    fun startDrag(viewHolder: RecyclerView.ViewHolder){
        itemTouchHelper.startDrag(viewHolder)
    }


    companion object {
        const val ACTION_FIRST = "action_first"
    }

}
