/*
 * Builds the view for one app-detail tab. newInstance stores a package name and a tab index.
 * onCreateView fetches that package's AppDetailData from AppDetailDataExchange, maps the index
 * through TABS to a title id and inflates the matching layout. List tabs are wired by list, with
 * rows from the generic rows adapter, one of the Apk adapters or the native library adapter. The
 * other tabs hand one part of the data to a data-bound layout. TABS also gives AppDetailFragment's
 * pager its page count and titles, so an index means the same tab in both places.
 */
package com.pritalia.peltatec.devinfo.apkparser.fragment

import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.pritalia.peltatec.devinfo.apkparser.AppDetailData
import com.pritalia.peltatec.devinfo.apkparser.adapter.ApkDetailAdapter
import com.pritalia.peltatec.devinfo.apkparser.adapter.ApkSectionAdapter
import com.pritalia.peltatec.devinfo.apkparser.adapter.ApkSummaryAdapter
import com.pritalia.peltatec.devinfo.apkparser.util.ApkInfoFormatter
import com.pritalia.peltatec.devinfo.apkparser.util.AppDetailDataExchange
import com.pritalia.peltatec.devinfo.widget.NativeLibItemView
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.AppDetailListBinding
import com.peltatec.pixelcraft.deviceinfo.databinding.AppDetailReceiverBinding
import com.peltatec.pixelcraft.deviceinfo.databinding.AppDetailServiceBinding
import com.peltatec.pixelcraft.deviceinfo.databinding.AppDetailStringListBinding
import com.peltatec.pixelcraft.deviceinfo.databinding.CertificateDetailBinding
import com.peltatec.pixelcraft.deviceinfo.databinding.FragmentAppDetailGeneralBinding
import com.peltatec.pixelcraft.deviceinfo.databinding.FragmentAppDetailProviderBinding
import com.peltatec.pixelcraft.deviceinfo.databinding.FragmentAppDetailResourceBinding
import com.peltatec.pixelcraft.deviceinfo.databinding.FragmentAppDetailUsedPermissionBinding
import com.peltatec.pixelcraft.deviceinfo.databinding.FragmentAppbundleBottomBinding
import com.peltatec.pixelcraft.deviceinfo.databinding.ListItemActivityDetailBinding
import com.peltatec.pixelcraft.deviceinfo.databinding.ListItemFeatureDetailBinding
import com.peltatec.pixelcraft.deviceinfo.databinding.ListItemSimpleStringBinding
import com.peltatec.pixelcraft.deviceinfo.databinding.UsedPermissionDetailBinding
import model.LibChip

/** One tab of the app detail, drawn from the AppDetailData that AppDetailFragment cached. */
class AppDetailTabFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val args = requireArguments()
        // Returns no view when nothing is cached for the package. AppDetailFragment fills the
        // cache before it creates any tab.
        val data = AppDetailDataExchange.getCachedAppDetailData(args.getString(ARG_PACKAGE_NAME).orEmpty())
            ?: return null
        // The index picks a title id, and the title id picks the layout: index 3 gives receivers.
        // An index past the end of TABS throws.
        return when (TABS[args.getInt(ARG_TAB)]) {
            R.string.app_detail_general -> FragmentAppDetailGeneralBinding.inflate(inflater, container, false).apply {
                setData(data.general)
                executePendingBindings()
            }.root
            // Each activity row gets a button that asks ApkInfoFormatter to launch that activity
            // by package and class name.
            R.string.app_detail_activities -> list(AppDetailListBinding.inflate(inflater, container, false).recyclerView,
                rows(data.activities, { i, p, a -> ListItemActivityDetailBinding.inflate(i, p, a) }) { row, activity ->
                    row.apkInfo = activity
                    row.button.setOnClickListener {
                        ApkInfoFormatter.launchActivity(requireContext(), activity.packageName, activity.name)
                    }
                })
            // Here the layout's root is itself the list.
            R.string.app_detail_services -> list(AppDetailServiceBinding.inflateLayout(inflater, container, false).root,
                ApkDetailAdapter(ApkDetailPresenter(data.services)))
            R.string.app_detail_receivers -> list(AppDetailReceiverBinding.inflate(inflater, container, false).list,
                ApkSummaryAdapter(ApkSummaryPresenter(data.receivers)))
            R.string.app_detail_providers -> list(FragmentAppDetailProviderBinding.inflate(inflater, container, false).recyclerView,
                ApkSectionAdapter(ApkSectionPresenter(data.providers)))
            R.string.app_detail_permissions -> list(FragmentAppDetailUsedPermissionBinding.inflate(inflater, container, false).recyclerView,
                rows(data.permissions, { i, p, a -> UsedPermissionDetailBinding.inflate(i, p, a) }) { row, permission -> row.permissionInfo = permission })
            R.string.app_detail_certificate -> CertificateDetailBinding.inflate(inflater, container, false).apply {
                // Only the first certificate is shown, and with none, null is bound.
                setCertificate(data.certificates.firstOrNull())
                executePendingBindings()
            }.root
            R.string.app_detail_resources -> FragmentAppDetailResourceBinding.inflate(inflater, container, false).apply {
                setApkInfo(data.resources)
                executePendingBindings()
            }.root
            R.string.app_detail_features -> list(AppDetailListBinding.inflate(inflater, container, false).recyclerView,
                rows(data.features, { i, p, a -> ListItemFeatureDetailBinding.inflate(i, p, a) }) { row, feature -> row.apkInfo = feature })
            R.string.app_detail_native_libs -> nativeLibs(AppDetailStringListBinding.inflate(inflater, container, false), data)
            else -> FragmentAppbundleBottomBinding.inflate(inflater, container, false).also {
                // The return value of list is dropped here, and the tab returns the bundle
                // layout's root instead.
                list(it.list, rows(data.splits, { i, p, a -> ListItemSimpleStringBinding.inflate(i, p, a) }) { row, split -> row.text = split })
            }.root
        }
    }

    /**
     * Fills the list with NativeLibItemView rows made in code, each showing the name, the
     * formatted file size and an ABI chip.
     */
    private fun nativeLibs(binding: AppDetailStringListBinding, data: AppDetailData): View {
        list(binding.recyclerView, object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount(): Int = data.nativeLibraries.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(NativeLibItemView(parent.context).apply {
                    // A view made in code has no layout params, so each row is set to full width
                    // and to its own height.
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val lib = data.nativeLibraries[position]
                val view = holder.itemView as NativeLibItemView
                view.libName.text = lib.name
                // Turns the byte count into a short readable size.
                view.libSize.text = Formatter.formatShortFileSize(view.context, lib.size)
                view.setChip(LibChip(lib.abi, R.drawable.ic_nativelibs))
            }
        })
        return binding.root
    }

    /**
     * Gives the list a vertical linear layout and the adapter, then returns its rootView. For a
     * layout that was just inflated and not yet attached, that is the top of the inflated
     * hierarchy, which becomes the tab's view.
     */
    private fun list(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>): View {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        return recyclerView.rootView
    }

    /** A list whose rows are the given binding, each bound to one item. */
    private fun <T, B : ViewBinding> rows(
        items: List<T>,
        inflate: (LayoutInflater, ViewGroup, Boolean) -> B,
        bind: (B, T) -> Unit,
    ) = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The binding is built without attaching to the parent, since RecyclerView adds the
            // row itself.
            val binding = inflate(LayoutInflater.from(parent.context), parent, false)
            // The binding rides in the row's tag, so onBindViewHolder can get it back without a
            // holder class for each row type.
            return object : RecyclerView.ViewHolder(binding.root) {}.also { it.itemView.tag = binding }
        }

        // The tag holds the B that this adapter's own onCreateViewHolder stored, which is why the
        // unchecked cast holds.
        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val binding = holder.itemView.tag as B
            bind(binding, items[position])
            (binding as? androidx.databinding.ViewDataBinding)?.executePendingBindings()
        }
    }

    /**
     * Both this fragment and AppDetailFragment index TABS by page position. A new entry also needs
     * its own branch in onCreateView, or it falls into the app bundle branch.
     */
    companion object {
        private const val ARG_PACKAGE_NAME = "package_name"
        private const val ARG_TAB = "tab"

        /** The tabs, by their titles, in order. */
        val TABS = intArrayOf(
            R.string.app_detail_general, R.string.app_detail_activities, R.string.app_detail_services,
            R.string.app_detail_receivers, R.string.app_detail_providers, R.string.app_detail_permissions,
            R.string.app_detail_certificate, R.string.app_detail_resources, R.string.app_detail_features,
            R.string.app_detail_native_libs, R.string.app_detail_app_bundle
        )

        /**
         * The tab is passed as an index into TABS, not as a title id.
         */
        fun newInstance(packageName: String, tab: Int): AppDetailTabFragment = AppDetailTabFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_PACKAGE_NAME, packageName)
                putInt(ARG_TAB, tab)
            }
        }
    }
}
