/*
 * Shows one installed app's detail behind a loading bar. onViewCreated takes the package name from
 * the arguments that newInstance set and uses the cached AppDetailData when there is one.
 * Otherwise it loads the data on the IO dispatcher and caches it. Only once the data exists does
 * it attach a pager of AppDetailTabFragment pages, and each page reads the same cache by package
 * name.
 */
package com.pritalia.peltatec.devinfo.apkparser.fragment

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.lifecycleScope
import com.pritalia.peltatec.devinfo.apkparser.AppDetailData
import com.pritalia.peltatec.devinfo.apkparser.util.AppDetailDataExchange
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.AppDetailFragmentBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads one app's detail off the main thread into AppDetailDataExchange, then shows it in tabs;
 * an app that is not installed shows the error text.
 */
class AppDetailFragment : Fragment() {

    private var viewBinding: AppDetailFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; using it outside that span throws.
     */
    private val binding get() = viewBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = AppDetailFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument reads as an empty name rather than null.
        val packageName = requireArguments().getString(ARG_PACKAGE_NAME).orEmpty()
        // The background load gets the application context rather than this fragment's context.
        val context = requireContext().applicationContext
        // The coroutine is cancelled with the view, so the binding is used after the load only
        // while the view still exists.
        viewLifecycleOwner.lifecycleScope.launch {
            val data = AppDetailDataExchange.getCachedAppDetailData(packageName) ?: withContext(Dispatchers.IO) {
                try {
                    // Caching must happen before the pager is built, because the tab pages find
                    // their data only in that cache.
                    AppDetailData.load(context, packageName).also { AppDetailDataExchange.cacheAppDetailData(it) }
                } catch (e: PackageManager.NameNotFoundException) {
                    null
                }
            }
            binding.loadingBar.visibility = View.GONE
            if (data == null) {
                binding.errorText.text = getString(R.string.app_not_installed, packageName)
                binding.errorText.visibility = View.VISIBLE
                return@launch
            }
            // The adapter is set only on success, so no tab page is created without cached data.
            binding.pager.adapter = TabsAdapter(packageName)
            binding.tabs.setupWithViewPager(binding.pager)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    private inner class TabsAdapter(private val packageName: String) :
        FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int = AppDetailTabFragment.TABS.size

        /**
         * Each page gets only the package name and its index, and it looks the data up itself.
         */
        override fun getItem(position: Int): Fragment = AppDetailTabFragment.newInstance(packageName, position)

        override fun getPageTitle(position: Int): CharSequence = getString(AppDetailTabFragment.TABS[position])
    }

    companion object {
        private const val ARG_PACKAGE_NAME = "package_name"

        fun newInstance(packageName: String): AppDetailFragment =
            AppDetailFragment().apply { arguments = Bundle().apply { putString(ARG_PACKAGE_NAME, packageName) } }
    }
}
