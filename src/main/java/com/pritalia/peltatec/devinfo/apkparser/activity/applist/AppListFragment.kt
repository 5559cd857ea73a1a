/*
 * A dialog that lists the apps whose package names arrive in its arguments. onCreate builds an
 * AppInfoTask loader and the presenter. onCreateDialog then inflates the binding, attaches this
 * view and starts loading. The presenter's callbacks (showAppList, showEmptyState, hideProgress,
 * addDivider, openAppDetail) write into that binding, so they may only run after onCreateDialog
 * has set it. The presenter must exist before the binding is attached.
 */
package com.pritalia.peltatec.devinfo.apkparser.activity.applist

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.loader.app.LoaderManager
import com.pritalia.peltatec.devinfo.apkparser.activity.AppDetailActivity
import com.pritalia.peltatec.devinfo.apkparser.fragment.ColorDividerDecoration
import com.pritalia.peltatec.devinfo.apkparser.task.AppInfoTask
import com.pritalia.peltatec.devinfo.utils.ThemeHelper
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.DialogAppListBinding

class AppListFragment : DialogFragment(), AppListContract.View {

  companion object {
    private const val ARGS_PACKAGE_NAMES = "args_package_names"

    /**
     * The names travel in the arguments bundle, so a fragment rebuilt by the system still has
     * them.
     */
    fun newInstance(packageNames: ArrayList<String>): AppListFragment {
      return AppListFragment().apply {
        arguments = Bundle().apply {
          putStringArrayList(ARGS_PACKAGE_NAMES, packageNames)
        }
      }
    }
  }

  /**
   * Nullable because it exists only from onCreateDialog on; the view callbacks
   * assert non-null and must not run outside that window.
   */
  private var binding: DialogAppListBinding? = null

  /**
   * This is set in onCreate, which runs before onCreateDialog uses it.
   */
  private lateinit var presenter: AppListContract.Presenter

  override fun showEmptyState() {
    binding!!.loading.visibility = View.GONE
    binding!!.emptyText.visibility = View.VISIBLE
  }

  override fun showAppList() {
    binding!!.recyclerView.run {
      // A new adapter is created on each call; it reads its rows through the presenter, not
      // through a list held here.
      adapter = AppListAdapter(presenter)
    }
  }

  override fun openAppDetail(packageName: String) {
    requireContext().startActivity(
      AppDetailActivity.start(packageName, context = requireContext())
    )
  }

  override fun addDivider() {
    binding!!.recyclerView.run {
      // The divider is 1 by 1 and takes its colour from the current theme's dividerColor
      // attribute.
      addItemDecoration(
        ColorDividerDecoration(
          context = requireContext(),
          width = 1,
          height = 1,
          color = ThemeHelper.resolveColor(requireContext(), R.attr.dividerColor)
        )
      )
    }
  }

  override fun hideProgress() {
    binding!!.loading.visibility = View.GONE
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A missing argument becomes an empty list rather than null, so the loader always gets a list.
    val loader =
      AppInfoTask(
        requireContext(),
        arguments?.getStringArrayList(ARGS_PACKAGE_NAMES).orEmpty()
      )
    // The LoaderManager is scoped to this fragment, so loads follow the fragment's lifecycle.
    presenter = AppListPresenter(loader, LoaderManager.getInstance(this))
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // The dialog shows the one inflated view that the presenter's callbacks update.
    binding = DialogAppListBinding.inflate(LayoutInflater.from(requireContext()))
    presenter.attachView(this)
    // requireArguments() throws if no bundle was set; a fragment made by newInstance always has
    // one.
    presenter.loadAppList(requireArguments())
    return AlertDialog.Builder(requireContext())
      .setView(binding!!.root)
      .setTitle(R.string.apps)
      .setNegativeButton(R.string.dismiss) { _, _ -> dismiss() }.create()
  }
}
