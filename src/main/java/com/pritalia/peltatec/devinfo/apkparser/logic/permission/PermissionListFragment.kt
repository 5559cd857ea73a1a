/*
 * Shows the list of permissions found on the device, driven by a presenter that uses a loader
 * through this fragment's LoaderManager. onCreate builds the presenter once. onViewCreated
 * attaches the fragment as the view and starts loading. The presenter then calls back through the
 * View methods to switch between the loading and content layouts, report progress, add a divider
 * and install the adapter. The binding is only usable after onCreateView has inflated it.
 */
package com.pritalia.peltatec.devinfo.apkparser.logic.permission

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.loader.app.LoaderManager
import com.pritalia.peltatec.devinfo.apkparser.activity.PermissionDetailActivity
import com.pritalia.peltatec.devinfo.apkparser.fragment.ColorDividerDecoration
import com.pritalia.peltatec.devinfo.base.BaseFragment
import com.pritalia.peltatec.devinfo.utils.AdManager
import com.pritalia.peltatec.devinfo.utils.ThemeHelper
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.LocalPermissionsBinding
import com.google.firebase.analytics.FirebaseAnalytics

class PermissionListFragment : BaseFragment(), PermissionListContract.View {

    private var _binding: LocalPermissionsBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding: LocalPermissionsBinding
        get() = _binding!!


    private lateinit var presenter: PermissionListContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The instance is kept across configuration changes, so the presenter created below
        // survives them too.
        retainInstance = true
        val loader = PermissionDataLoader(requireContext())
        val loaderManager = LoaderManager.getInstance(this)
        presenter = PermissionListPresenter(loader, loaderManager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = LocalPermissionsBinding.inflate(inflater, container, false)
        val view = binding.root

        setHasOptionsMenu(false)
        setupToolbar(view)

        return view
    }

    override fun onResume() {
        super.onResume()
        // The screen is reported to analytics under the class's simple name on every resume.
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        mFirebaseAnalytics.setCurrentScreen(
            requireActivity(),
            PermissionListFragment::class.java.simpleName,
            PermissionListFragment::class.java.simpleName
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The full-screen ad is requested every time a view is created for this fragment.
        AdManager.getInstance().showFullAd(requireActivity(), R.string.full_ad_2)

        // The view is attached before loading starts so that loading and progress callbacks have a
        // view to update.
        presenter.attachView(this)
        presenter.loadPermissions()
    }

    private fun setupToolbar(layout: View) {
        layout.findViewById<View>(R.id.back)!!.setOnClickListener { view: View -> goBack(view) }
        layout.findViewById<AppCompatTextView>(R.id.title_text)!!.setText(R.string.permissions_detail)
    }

    private fun goBack(view: View) {
        requireActivity().supportFragmentManager.popBackStack()
    }

    /* View interface */
    override fun openPermissionDetail(permission: PermissionSummary) {
        val intent = Intent(context, PermissionDetailActivity::class.java)
        // The summary travels under the key "permission_args", so whatever reads it must use the
        // same key.
        intent.putExtra("permission_args", permission)
        requireContext().startActivity(intent)
    }
    override fun showLoading() {
        binding.contentLayout.visibility = View.GONE
        binding.loadingContainer.visibility = View.VISIBLE
    }
    override fun showEmpty() {

    }
    override fun showPermissions() {
        // A new adapter is built on each call and reads its rows through the presenter.
        binding.permissionsList.swapAdapter(PermissionListAdapter(presenter), false)
    }

    override fun addDivider() {
        // Each call adds another decoration, so calling it more than once stacks dividers.
        binding.permissionsList.addItemDecoration(ColorDividerDecoration(requireContext(), 1, 1,
            ThemeHelper.resolveColor(requireContext(), R.attr.dividerColor)))
    }

    override fun showProgress(resolved: Int, total: Int) {
        // Progress can arrive off the main thread. The isAdded check keeps requireActivity from
        // throwing once the fragment is detached.
        if(isAdded) {
            requireActivity().runOnUiThread { updateProgressText(this, resolved, total) }
        }
    }

    override fun showContent() {
        binding.contentLayout.visibility = View.VISIBLE
        binding.loadingContainer.visibility = View.GONE
    }


    private fun updateProgressText(
        fragment: PermissionListFragment,
        resolved: Int,
        total: Int
    ) {
        // For example, resolved 3 and total 10 shows "3/10".
        fragment.binding.loadInfo.text = "$resolved/$total"
    }
}
