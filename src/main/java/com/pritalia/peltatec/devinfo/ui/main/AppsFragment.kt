/*
 * Lists installed apps from AppsModel, narrowed by a search text. The model's LiveData pushes each
 * loaded list into apps, the search text sits in query, and showApps combines both into the
 * adapter and the count, so a change to either redraws the list. The spinner and onResume start
 * loads, and the model is told when the fragment is resumed or paused.
 */
package com.pritalia.peltatec.devinfo.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pritalia.peltatec.devinfo.adapter.GlideUtils
import com.pritalia.peltatec.devinfo.apkparser.activity.AppDetailActivity
import com.pritalia.peltatec.devinfo.apkparser.list.AppInfo
import com.pritalia.peltatec.devinfo.base.BaseFragment
import com.pritalia.peltatec.devinfo.model.AppsModel
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.AppsFragmentBinding
import com.peltatec.pixelcraft.deviceinfo.databinding.InstalledAppListBinding

/**
 * The Apps tab: the installed apps of the type chosen in the spinner (all, user or system), as
 * AppsModel loads them, narrowed by the toolbar search through filter(). A row opens the app's
 * detail.
 */
class AppsFragment : BaseFragment() {

    private var viewBinding: AppsFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = viewBinding!!

    private lateinit var appsModel: AppsModel
    private val appsAdapter = InstalledAppsAdapter()
    /**
     * The last list from the model, held on the fragment so it outlives a recreated view; a null
     * list from the LiveData becomes empty.
     */
    private var apps: List<AppInfo> = emptyList()
    /**
     * Kept even while there is no view, so a search typed early is applied once the view and the
     * list exist.
     */
    private var query: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appsModel = ViewModelProvider(this)[AppsModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        viewBinding = AppsFragmentBinding.inflate(inflater, container, false)

        binding.appList.layoutManager = LinearLayoutManager(requireContext())
        binding.appList.adapter = appsAdapter

        // The spinner positions are the AppsModel types: all, user, system.
        binding.spinnerAppType.adapter = ArrayAdapter.createFromResource(
            requireContext(), R.array.app_types, android.R.layout.simple_spinner_item
        ).apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
        binding.spinnerAppType.setSelection(AppsModel.APP_TYPE_INSTALLED_APP, false)
        binding.spinnerAppType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (appsModel.setAppType(position)) {
                    appsModel.loadApps()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so this
        // source never calls showApps against a null binding.
        appsModel.installAppsLiveData.observe(viewLifecycleOwner) { list ->
            apps = list ?: emptyList()
            showApps()
        }
        appsModel.getLoadStateLiveDataPublic().observe(viewLifecycleOwner) { loading ->
            binding.loading.visibility = if (loading) View.VISIBLE else View.GONE
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The model is marked resumed before it publishes or loads, and onPause clears the mark
        // again.
        appsModel.setResumed(true)
        appsModel.publishInstalledApps()
        appsModel.loadApps()
    }

    override fun onPause() {
        super.onPause()
        appsModel.setResumed(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    /** Shows only the apps whose name or package contains the text; null or blank shows all. */
    fun filter(text: String?) {
        query = text
        // Without a view the query is only stored; the next showApps applies it.
        if (viewBinding != null) {
            showApps()
        }
    }

    private fun showApps() {
        // Worked case: a query of "  cam " trims to "cam" and matches an appName "Camera" or a
        // package ending in ".camera", ignoring case; a null or blank query keeps the whole list.
        val text = query?.trim().orEmpty()
        val shown = if (text.isEmpty()) apps else apps.filter {
            it.appName.contains(text, true) || it.packageName.contains(text, true)
        }
        appsAdapter.submit(shown)
        // The count is of the filtered rows: 3 matches out of 120 apps show 3.
        binding.appCount.text = getString(R.string.app_count, shown.size)
    }

    /**
     * Inner so that rows can use the fragment's getString and startActivity.
     */
    private inner class InstalledAppsAdapter : RecyclerView.Adapter<InstalledAppsAdapter.AppViewHolder>() {
        private var items: List<AppInfo> = emptyList()

        fun submit(list: List<AppInfo>) {
            items = list
            // The whole list is replaced, so every visible row is rebound.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder =
            AppViewHolder(InstalledAppListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
            val app = items[position]
            holder.binding.txtAppName.text = app.appName
            holder.binding.txtPackageName.text = app.packageName
            // A null versionName shows as empty text beside the size.
            holder.binding.txtVersionName.text = getString(R.string.app_version_size, app.versionName ?: "", app.appSize)
            holder.binding.targetSdk.text = getString(R.string.app_target_sdk, app.targetSdk)
            // The icon is loaded by the app's Glide module from the ApplicationInfo.
            GlideUtils.withSupportFragment(this@AppsFragment).load(app.applicationInfo).into(holder.binding.imgAppIcon)
            // The listener is set on each bind, so a recycled row opens the app it currently
            // shows.
            holder.binding.root.setOnClickListener {
                startActivity(AppDetailActivity.start(app.packageName, requireContext()))
            }
        }

        inner class AppViewHolder(val binding: InstalledAppListBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
