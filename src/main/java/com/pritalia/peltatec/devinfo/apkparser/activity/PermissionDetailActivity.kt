/*
 * Shows one permission's detail on two swiped pages. onCreate reads the PermissionSummary from the
 * launching intent and writes the shared user of the declaring app into its permission data. It
 * then sets up a pager: the first page shows the counts and permission data, and the second lists
 * the requesting apps. Both page fragments read the summary from this activity when they build
 * their views, so it must be set before the pager creates them. The apps page loads its rows
 * through AppListPresenter with a loader tied to that fragment, and its openAppDetail starts the
 * intent that AppDetailActivity.start builds.
 */
package com.pritalia.peltatec.devinfo.apkparser.activity

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.loader.app.LoaderManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.pritalia.peltatec.devinfo.apkparser.activity.applist.AppListAdapter
import com.pritalia.peltatec.devinfo.apkparser.activity.applist.AppListContract
import com.pritalia.peltatec.devinfo.apkparser.activity.applist.AppListPresenter
import com.pritalia.peltatec.devinfo.apkparser.logic.permission.PermissionSummary
import com.pritalia.peltatec.devinfo.apkparser.task.AppInfoTask
import com.pritalia.peltatec.devinfo.base.BaseActivity
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.ActivityPermissionDetailBinding
import com.peltatec.pixelcraft.deviceinfo.databinding.FragmentPermissionDetailPagerBinding
import com.peltatec.pixelcraft.deviceinfo.databinding.PermissionAppListBinding
import com.peltatec.pixelcraft.deviceinfo.databinding.PermissionDetailGeneralBinding

/** One permission (extra "permission_args"): its general page and the apps that request it. */
class PermissionDetailActivity : BaseActivity() {

    /**
     * Set once in onCreate, and the private setter leaves the page fragments only reading it.
     * Reading it before onCreate sets it throws.
     */
    lateinit var summary: PermissionSummary
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        initActivity()
        super.onCreate(savedInstanceState)
        // The cast expects the extra to be present and to be a PermissionSummary. A missing or
        // different extra makes it throw.
        summary = intent.getSerializableExtra("permission_args") as PermissionSummary
        // This runs before the pages exist, so the general page already sees the shared user that
        // it writes into the permission data.
        fillSharedUser()
        val binding = ActivityPermissionDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = summary.permission.name

        val pager = FragmentPermissionDetailPagerBinding.inflate(layoutInflater, binding.itemDetailContainer, true)
        // Only the page on screen is resumed, and the other stays at started.
        pager.pager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = 2

            // Position 0 is the general page and 1 is the app list. getPageTitle uses the same
            // split, so the two must change together.
            override fun getItem(position: Int): Fragment = if (position == 0) GeneralFragment() else AppsFragment()

            override fun getPageTitle(position: Int): CharSequence =
                getString(if (position == 0) R.string.app_detail_general else R.string.apps)
        }
        pager.tabs.setupWithViewPager(pager.pager)
    }

    /** The shared user of the app that declares the permission, when it has one. */
    private fun fillSharedUser() {
        val permission = summary.permission
        try {
            // Finds which package declares the permission. Either lookup throws
            // NameNotFoundException when the permission or that package is unknown, and the catch
            // below absorbs it.
            val declaring = packageManager.getPermissionInfo(permission.name, 0).packageName
            val pi = packageManager.getPackageInfo(declaring, 0)
            permission.sharedUserId = pi.sharedUserId
            // A label id of 0 means the package has no shared user label resource, so the text
            // lookup is skipped and the label keeps its earlier value.
            if (pi.sharedUserLabel != 0) {
                permission.sharedUserLabel = packageManager.getText(pi.packageName, pi.sharedUserLabel, pi.applicationInfo)?.toString()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // Declared by no installed app: no shared user to show.
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** Granted and not granted counts, shared user and protection level. */
    class GeneralFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            // Reads the summary straight from the host activity, so this fragment works only
            // inside PermissionDetailActivity.
            val summary = (requireActivity() as PermissionDetailActivity).summary
            val binding = PermissionDetailGeneralBinding.inflateLayout(inflater, container, false)
            binding.setApkInfo(summary.permission)
            binding.setFirstValue(summary.grantedCount)
            // Not granted is the rest of the requests: 10 usages with 7 granted shows 3.
            binding.setSecondValue(summary.usages.size - summary.grantedCount)
            binding.executePendingBindings()
            return binding.root
        }
    }

    /** The apps that request the permission; a row opens the app's detail. */
    class AppsFragment : Fragment(), AppListContract.View {
        private var binding: PermissionAppListBinding? = null
        private lateinit var presenter: AppListContract.Presenter

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val summary = (requireActivity() as PermissionDetailActivity).summary
            binding = PermissionAppListBinding.inflate(inflater, container, false)
            binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            // The task gets only the package names of the requesting apps, and the loader manager
            // is scoped to this fragment.
            presenter = AppListPresenter(
                AppInfoTask(requireContext(), summary.usages.map { it.packageName }), LoaderManager.getInstance(this)
            )
            presenter.attachView(this)
            // The presenter ignores these empty arguments, and its loader answers through the view
            // callbacks below.
            presenter.loadAppList(Bundle())
            return binding!!.root
        }

        override fun showEmptyState() {
            binding!!.progressBar.visibility = View.GONE
            binding!!.nothingToShow.visibility = View.VISIBLE
        }

        override fun showAppList() {
            binding!!.recyclerView.adapter = AppListAdapter(presenter)
        }

        override fun openAppDetail(packageName: String) {
            startActivity(AppDetailActivity.start(packageName, requireContext()))
        }

        override fun addDivider() {
        }

        override fun hideProgress() {
            binding!!.progressBar.visibility = View.GONE
        }
    }
}
