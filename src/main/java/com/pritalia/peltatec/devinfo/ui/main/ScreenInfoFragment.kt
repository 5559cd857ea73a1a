/*
 * Shows the device's display properties as two lists of tagged rows: one for general screen values
 * and one for density details. onCreate gets the DisplayViewModel. onCreateView inflates the
 * binding and asks the model to set up items and load screen info for the host activity.
 * onViewCreated binds both row lists and starts observing, and each screen info emission writes
 * its values into the rows found by their string resource tags. The binding exists only between
 * onCreateView and onDestroyView, so all view access must stay inside that window.
 */
package com.pritalia.peltatec.devinfo.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.pritalia.peltatec.devinfo.base.BaseFragment
import com.pritalia.peltatec.devinfo.model.DisplayViewModel
import com.pritalia.peltatec.devinfo.utils.AdManager
import com.pritalia.peltatec.devinfo.utils.ItemClickListener
import com.pritalia.peltatec.devinfo.utils.ThemeHelper
import com.pritalia.peltatec.devinfo.utils.ViewUtils2
import com.pritalia.peltatec.devinfo.utils.populateFullAdView
import com.pritalia.peltatec.devinfo.widget.DevSingleItem
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.FragmentDisplayBinding
import kotlin.jvm.JvmStatic
import model.DeviceScreenInfo
import entity.FrameEvent

class ScreenInfoFragment: BaseFragment() {
    /**
     * Set to null in onDestroyView so the fragment keeps no views after its view is gone.
     */
    private var _binding: FragmentDisplayBinding? = null

    lateinit var displayModel: DisplayViewModel

    /**
     * Throws if read outside the view lifetime, which is why the ad callback checks _binding
     * before using it.
     */
    private val binding get() = _binding!!

    /**
     * Holds the last value the observer delivered, for saving state; it stays null until the first
     * emission.
     */
    private var mScreenInfo: DeviceScreenInfo ?= null

    private var mCreateViewed = false

    private fun observeScreenInfo() {
        // Rows come from the model's lists of item ids. A tag with no matching row yields null,
        // and the safe calls below then drop that value.
        bindItemList(displayModel.screenItemList(), binding.screenRoot)
        bindItemList(displayModel.detailItemList(), binding.screenDetailRoot)
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed and is
        // registered again for each new view.
        displayModel.screenInfo().observe(viewLifecycleOwner) { screenInfo ->
            mScreenInfo = screenInfo
            findScreenItem(R.string.name)?.setSecondaryText(screenInfo.name)
            findScreenItem(R.string.screen_height)?.setSecondaryText(screenInfo.screenHeight)
            findScreenItem(R.string.screen_width)?.setSecondaryText(screenInfo.screenWidth)
            findScreenItem(R.string.screen_size)?.setSecondaryText(screenInfo.screenSize)
            findScreenItem(R.string.diagonal_size)?.setSecondaryText(screenInfo.diagonalSize)
            findScreenItem(R.string.orientation)?.setSecondaryText(screenInfo.orientation)
            findScreenItem(R.string.orientation_degree)?.setSecondaryText(screenInfo.orientationDegree)
            findScreenItem(R.string.refresh_rate)?.setSecondaryText(screenInfo.refreshRate)
            findScreenItem(R.string.support_refresh_rate)?.setSecondaryText(screenInfo.supportRefreshRate)
            findScreenItem(R.string.brightness_level)?.setSecondaryText(screenInfo.brightnessLevel)
            findScreenItem(R.string.brightness_mode)?.setSecondaryText(screenInfo.brightnessMode)
            findScreenItem(R.string.screen_timeout)?.setSecondaryText(screenInfo.screenTimeout)
            // Boolean fields become string resource ids rather than raw text; for example, hdr
            // true shows R.string.supported and false shows R.string.not_support.
            findScreenItem(R.string.hdr)?.setSecondaryText(if (screenInfo.hdr!!) R.string.supported else R.string.not_support)
            findScreenItem(R.string.hdr_capabilities)?.setSecondaryText(screenInfo.hdrCapabilities)
            findScreenItem(R.string.round_screen)?.setSecondaryText(if (screenInfo.roundScreen!!) R.string.yes else R.string.no)
            findScreenItem(R.string.widecolor_gamut)?.setSecondaryText(if(screenInfo.wideColorGamut!!) R.string.supported else R.string.not_support)

            // Density values are searched for only under screenDetailRoot, the second list.
            findDetailItem(R.string.display_bucket)?.setSecondaryText(screenInfo.displayBucket)
            findDetailItem(R.string.display_dpi)?.setSecondaryText(screenInfo.displayDpi)
            findDetailItem(R.string.xdpi)?.setSecondaryText(screenInfo.xdpi)
            findDetailItem(R.string.ydpi)?.setSecondaryText(screenInfo.ydpi)
            findDetailItem(R.string.logical_density)?.setSecondaryText(screenInfo.logicalDensity)
            findDetailItem(R.string.scaled_density)?.setSecondaryText(screenInfo.scaledDensity)
            findDetailItem(R.string.font_scale)?.setSecondaryText(screenInfo.fontScale)
        }
    }

    /**
     * Wraps the shared binder with this fragment's context and view owner. Clicks are forwarded to
     * onItemClick with the argument order swapped.
     */
    private fun bindItemList(screenItems: LiveData<List<Int>>, root: LinearLayoutCompat) {
        ViewUtils2.bindItemList(requireContext(),
            viewLifecycleOwner,
            screenItems,
            root,
            object: ItemClickListener {
                override fun onItemClick(position: Int, singleItem: DevSingleItem) {
                    onItemClick(singleItem, position)
                }
            })
    }

    /**
     * The key is the string resource id used as the row's tag. The search covers only screenRoot,
     * so a row with the same tag in the detail list is never matched here.
     */
    private fun findScreenItem(key: Any): DevSingleItem? {
        return binding.screenRoot.findViewWithTag(key)
    }

    private fun findDetailItem(key: Any): DevSingleItem? {
        return binding.screenDetailRoot.findViewWithTag(key)
    }

    private fun onItemClick(singleItem: DevSingleItem, position: Int) {
        // Items have no click action.
    }

    override fun applyTheme() {
        // Returns early when detached, because requireContext would throw without a host.
        if (isDetached) {
            return
        }
        ThemeHelper.applyTheme(binding.root, requireContext())
    }

    override fun drawFirstFrame(event: FrameEvent) {
        super.drawFirstFrame(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the model and the info it loaded survive configuration
        // changes.
        displayModel = ViewModelProvider(this).get(DisplayViewModel::class.java)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentDisplayBinding.inflate(inflater, container, false)
        // Runs on every view creation and relies on displayModel having been set in onCreate.
        displayModel.initItems()
        displayModel.loadScreenInfo(requireActivity())

        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so no view reference outlives the view.
        _binding = null
        super.onDestroyView()
    }


    override fun onResume() {
        super.onResume()
        onPageResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the last screen info that the observer showed.
        outState.putParcelable(KEY_MEMORY_INFO, mScreenInfo)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeScreenInfo()
        // A new ad request is made each time a view is created.
        AdManager.getInstance().loadNativeAd(R.string.native_ad_1) {
            // The ad callback may arrive after the fragment is removed or its view is destroyed, so
            // views are touched only while it is added and has its view.
            if (isAdded && _binding != null) {
                binding.nativeAdCard?.visibility = View.VISIBLE
                // nativeAdCard and adContainer are nullable bindings, so a layout without them
                // simply shows no ad.
                binding.adContainer?.let { adBinding ->
                    it.populateFullAdView(adBinding.root)
                }
            }
        }
    }

    companion object {
        /**
         * Bundle key under which onSaveInstanceState stores mScreenInfo.
         */
        const val KEY_MEMORY_INFO = "memory_info"
        @JvmStatic
        fun create(position: Int = -1, directDrawUi: Boolean = false): ScreenInfoFragment {
            val f = ScreenInfoFragment()
            f.setPosition(position)
            f.setDirectDrawUi(directDrawUi)
            return f
        }
    }
}
