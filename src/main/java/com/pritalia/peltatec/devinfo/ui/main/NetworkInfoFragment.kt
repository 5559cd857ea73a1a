/*
 * Shows the device's network details (Wi-Fi link, Wi-Fi features, mobile status, mobile data and
 * up to two SIM slots) as rows of labelled values and keeps them current from a NetworkModel view
 * model. onCreate obtains the model and may trigger a refresh, and onCreateView inflates the
 * binding and calls setupObservers. setupObservers first builds each section's rows from lists of
 * string resource ids, then subscribes the update methods to the model's LiveData. Each update
 * method finds its rows by tag, using the string id as the tag, and writes their secondary text or
 * visibility. Tracking is started in setupObservers, resumed in onResume and stopped in
 * onDestroyView, and taps open bottom sheets for nearby Wi-Fi and the public IP.
 */
package com.pritalia.peltatec.devinfo.ui.main

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.pritalia.peltatec.devinfo.base.BaseFragment
import com.pritalia.peltatec.devinfo.model.MobileStatus
import com.pritalia.peltatec.devinfo.model.WifiInfo
import com.pritalia.peltatec.devinfo.model.NetworkModel
import com.pritalia.peltatec.devinfo.premium.Analytics2
import com.pritalia.peltatec.devinfo.utils.ItemClickListener
import com.pritalia.peltatec.devinfo.utils.Strength
import com.pritalia.peltatec.devinfo.utils.ThemeHelper
import com.pritalia.peltatec.devinfo.utils.ViewUtils2
import com.pritalia.peltatec.devinfo.utils.isOnline
import com.pritalia.peltatec.devinfo.widget.DevSingleItem
import com.pritalia.peltatec.devinfo.widget.PublicIPBottomView
import com.pritalia.peltatec.devinfo.widget.WifiBottomupView
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.FragmentNetworkBinding
import com.lxj.xpopup.XPopup
import entity.CellInfo
import entity.FrameEvent
import entity.LteInfo
import entity.WifiCapabilities

class NetworkInfoFragment : BaseFragment() {
    /**
     * Scoped to this fragment through ViewModelProvider, so it survives configuration changes
     * while the fragment instance does, and it is shared by every callback below.
     */
    private lateinit var wifiModel: NetworkModel
    private var mInitUIFinished = false
    private var _binding: FragmentNetworkBinding? = null
    var publicIpBottomupView: PublicIPBottomView? = null

    /**
     * Non-null view of _binding; it throws if used before onCreateView has assigned it, so every
     * method that touches views must run after the view exists.
     */
    private val binding: FragmentNetworkBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // attachActivity is called right after the model is obtained, and before any refresh, so
        // the model has an activity to work with, for example for the permission requests made
        // from the tap handlers.
        wifiModel = ViewModelProvider(this).get(NetworkModel::class.java)
        wifiModel.attachActivity(requireActivity())
        // A refresh is started here when the base class reports the UI as ready, when the fragment
        // is being restored from saved state, or when the model reports no refresh is needed;
        // otherwise it waits for drawFirstFrame.
        if (isUiReady || savedInstanceState != null || !wifiModel.needsRefresh()) {
            wifiModel.refresh()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNetworkBinding.inflate(inflater, container, false)
        val rootView = binding.root
        // Observers are registered here, and not in onCreate, because they are bound to
        // viewLifecycleOwner and write into views of this binding.
        setupObservers()
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun drawFirstFrame(frameEvent: FrameEvent) {
        // Skips the refresh when the UI is already marked ready; in that case onCreate has already
        // asked for one.
        if (isUiReady) return
        wifiModel.refresh()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        // Pairs with stopTracking in onDestroyView: tracking restarts each time the fragment comes
        // back to the foreground.
        wifiModel.resumeTracking()
        super.onResume()
    }

    override fun onDestroyView() {
        // Stops the model's tracking when the view goes, since every observer writes into views
        // that no longer exist after this point.
        wifiModel.stopTracking()
        super.onDestroyView()
    }

    override fun applyTheme() {
        if (isDetached) return
        // The header, public IP and nearby Wi-Fi views get the theme background explicitly, and
        // ThemeHelper then themes the rest of the view tree.
        val backgroundColor = ViewUtils2.themeBackgroundColor(requireContext())
        binding.wifiHeaderView.setBackgroundColor(backgroundColor)
        binding.publicIp.setBackgroundColor(backgroundColor)
        binding.nearWifi.setBackgroundColor(backgroundColor)
        ThemeHelper.applyTheme(binding.root, requireContext())
    }

    private fun setupObservers() {
        // Returns early when the fragment is not attached to an activity, because requireContext
        // inside observeItemList would throw.
        if (!isAdded) return
        mInitUIFinished = true
        // The six row lists are bound before the value observers so that the find methods have
        // rows to locate; a value that arrives while its row is missing is skipped by the ?.
        // calls.
        observeItemList(wifiModel.wifiItems(), binding.wifiRoot)
        observeItemList(wifiModel.wifiFeatureItems(), binding.wifiFeatureRoot)
        observeItemList(wifiModel.mobileItems(), binding.mobileRoot)
        observeItemList(wifiModel.mobileDataItems(), binding.mobileDataInfo)
        observeItemList(wifiModel.sim1Items(), binding.sim1Root)
        observeItemList(wifiModel.sim2Items(), binding.sim2Root)
        // Tracking starts only after the row containers are bound.
        wifiModel.startTracking()

        wifiModel.signalStrength.observe(viewLifecycleOwner, Observer { updateSignalStrength(it) })
        wifiModel.cellInfo().observe(viewLifecycleOwner, Observer { updateCellInfo(it) })
        wifiModel.wifiSpeed().observe(viewLifecycleOwner, Observer { updateWifiSpeed(it) })
        wifiModel.wifiTraffic().observe(viewLifecycleOwner, Observer { updateWifiTraffic(it) })
        wifiModel.operatorName().observe(viewLifecycleOwner, Observer { updateOperatorName(it) })
        wifiModel.connectionState().observe(
            viewLifecycleOwner,
            Observer { updateConnectionState(it.toInt()) })
        wifiModel.lteInfo().observe(viewLifecycleOwner, Observer { updateLteInfo(it) })
        wifiModel.wifiInfo().observe(viewLifecycleOwner, Observer { updateWifiInfo(it) })
        wifiModel.wifiCapabilities()
            .observe(viewLifecycleOwner, Observer { updateWifiCapabilities(it) })
        wifiModel.mobileState().observe(viewLifecycleOwner, Observer { updateMobileState(it) })
        wifiModel.sim1Info().observe(viewLifecycleOwner, Observer { updateSim1Info(it) })
        wifiModel.sim2Info().observe(viewLifecycleOwner, Observer { updateSim2Info(it) })
        wifiModel.trafficTotals().observe(viewLifecycleOwner, Observer { updateTrafficTotals(it) })
        wifiModel.speeds().observe(viewLifecycleOwner, Observer { updateSpeeds(it) })
        // Click handlers are attached last, once all observers are registered.
        bindClickListeners()
    }

    private fun updateSignalStrength(strength: Strength) {
        // Shares the wifiStrength image with updateCellInfo and updateConnectionState, so
        // whichever of them runs last decides the icon shown.
        binding.wifiStrength.setImageResource(strength.imageResource())
        // Context.getColor(int) exists only from API 23, so older devices keep the icon's own
        // colours without a tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.wifiStrength.setColorFilter(
                requireContext().getColor(
                    strength.colorResource()
                )
            )
        }
    }

    private fun updateWifiInfo(info: WifiInfo?) {
        if (info == null) return
        binding.wifiNameContainer.visibility = View.VISIBLE
        // The SSID appears twice: in the header and in the SSID row of the Wi-Fi list.
        binding.wifiName.text = info.ssid()
        findWifiItem(R.string.network_ssid)?.secondaryText = info.ssid()
        // When the model puts the grant-permission prompt in place of the SSID, the header and the
        // row stop being selectable text and become tap targets that ask for location permission.
        if (info.ssid() == requireContext().getString(R.string.global_grant_permission)) {
            findWifiItem(R.string.network_ssid)?.setTextIsSelectable(false)
            binding.wifiName.setTextIsSelectable(false)
            findWifiItem(R.string.network_ssid)?.setOnClickListener { onSsidClick(it) }
            binding.wifiName.setOnClickListener { onWifiInfoClick(it) }
        }
        findWifiItem(R.string.network_hidden_ssid)?.secondaryText = info.hiddenSsid()
        binding.wifiIpTv.text = info.ipAddress()
        findWifiItem(R.string.wifi_status)?.secondaryText = info.status()
        findWifiItem(R.string.network_bssid)?.secondaryText = info.bssid()
        findWifiItem(R.string.ip)?.secondaryText = info.ipAddress()
        findWifiItem(R.string.ipv6)?.secondaryText = info.ipv6()
        findWifiItem(R.string.network_netmask)?.secondaryText = info.netmask()
        findWifiItem(R.string.dns1)?.secondaryText = info.dns1()
        findWifiItem(R.string.dns2)?.secondaryText = info.dns2()
        findWifiItem(R.string.network_gateway)?.secondaryText = info.gateway()
        findWifiItem(R.string.network_dhcp_server)?.secondaryText = info.dhcpServer()
        findWifiItem(R.string.network_dhcp_lease_time)?.secondaryText = info.dhcpLeaseTime()
        findWifiItem(R.string.wifi_interface)?.secondaryText = info.interfaceName()
        findWifiItem(R.string.safety)?.secondaryText = info.safety()
        findWifiItem(R.string.frequency)?.secondaryText = info.frequency()
        findWifiItem(R.string.network_connect_speed)?.secondaryText = info.linkSpeed()
        findWifiItem(R.string.vendor)?.secondaryText = info.vendor()
        // Same handling for the vendor row: when the prompt text is shown, the row becomes a tap
        // target for the location permission request.
        if (info.vendor() == requireContext().getString(R.string.global_grant_permission)) {
            findWifiItem(R.string.vendor)?.setTextIsSelectable(false)
            findWifiItem(R.string.vendor)?.setOnClickListener { onVendorClick(it) }
        }
        findWifiItem(R.string.network_channel)?.secondaryText = info.channel()
        findWifiItem(R.string.network_received_link_speed)?.secondaryText = info.receivedLinkSpeed()
        findWifiItem(R.string.network_transmit_link_speed)?.secondaryText = info.transmitLinkSpeed()
    }

    private fun onVendorClick(view: View) {
        // The three Wi-Fi tap handlers ignore the tapped view; each of them only asks the model
        // for location permission.
        wifiModel.requestLocationPermission()
    }

    private fun onSsidClick(view: View) {
        wifiModel.requestLocationPermission()
    }

    private fun onWifiInfoClick(view: View) {
        wifiModel.requestLocationPermission()
    }

    private fun updateWifiCapabilities(state: WifiCapabilities) {
        // The 5 GHz, 6 GHz and Wi-Fi Direct rows stay visible with whatever text arrives, while
        // the TDLS and WPA3 rows are hidden whenever their text is null or empty.
        findWifiFeatureItem(R.string.network_5gb_band)?.secondaryText = state.fivegBand()
        findWifiFeatureItem(R.string.network_6gb_band)?.secondaryText = state.sixGhzBand()
        findWifiFeatureItem(R.string.wifi_direct)?.secondaryText = state.wifiDirect()
        findWifiFeatureItem(R.string.tdls)?.visibility =
            if (TextUtils.isEmpty(state.tdls())) View.GONE else View.VISIBLE
        findWifiFeatureItem(R.string.tdls)?.secondaryText = state.tdls()
        findWifiFeatureItem(R.string.wpa3_sae)?.secondaryText = state.wpa3Sae()
        findWifiFeatureItem(R.string.wpa3_sae)?.visibility =
            if (TextUtils.isEmpty(state.wpa3Sae())) View.GONE else View.VISIBLE
        findWifiFeatureItem(R.string.wpa3_suite_b)?.secondaryText = state.wpa3SuiteB()
        findWifiFeatureItem(R.string.wpa3_suite_b)?.visibility =
            if (TextUtils.isEmpty(state.wpa3SuiteB())) View.GONE else View.VISIBLE
    }

    private fun updateMobileState(state: MobileStatus) {
        findMobileItem(R.string.status)?.secondaryText = state.status()
        // Like the Wi-Fi rows, the multi-SIM and mobile type rows turn into tap targets when they
        // show the grant-permission prompt, but these request the phone permission.
        if (state.multiSim() == requireContext().getString(R.string.global_grant_permission)) {
            findMobileItem(R.string.multi_sim)?.setTextIsSelectable(false)
            findMobileItem(R.string.multi_sim)?.setOnClickListener { onMultiSimClick(it) }
        }
        findMobileItem(R.string.multi_sim)?.secondaryText = state.multiSim()
        if (state.mobileType() == requireContext().getString(R.string.global_grant_permission)) {
            findMobileItem(R.string.phone_mobile_type)?.setTextIsSelectable(false)
            findMobileItem(R.string.phone_mobile_type)?.setOnClickListener { onMobileTypeClick(it) }
        }
        findMobileItem(R.string.phone_mobile_type)?.secondaryText = state.mobileType()
    }

    private fun onMultiSimClick(view: View) {
        wifiModel.requestPhonePermission()
    }

    private fun onMobileTypeClick(view: View) {
        wifiModel.requestPhonePermission()
    }

    private fun updateSim1Info(item: SubscriptionInfo) {
        // SubscriptionInfo exists from API 22 (LOLLIPOP_MR1); below that the SIM 1 section is
        // never made visible and none of its rows are filled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            binding.sim1.visibility = View.VISIBLE
            findSim1Item(R.string.name)?.setSecondaryText(item.displayName)
            // Rows for an empty phone number or ICCID are hidden instead of being shown blank; a
            // later update with a value sets the text but does not make the row visible again.
            if (!TextUtils.isEmpty(item.number)) {
                findSim1Item(R.string.phone_number)?.secondaryText = item.number
            } else {
                findSim1Item(R.string.phone_number)?.visibility = View.GONE
            }
            findSim1Item(R.string.country_iso)?.secondaryText = item.countryIso
            if (!TextUtils.isEmpty(item.iccId)) {
                findSim1Item(R.string.iccid)?.secondaryText = item.iccId
            } else {
                findSim1Item(R.string.iccid)?.visibility = View.GONE
            }
            findSim1Item(R.string.carrier_name)?.setSecondaryText(item.carrierName)
            findSim1Item(R.string.data_roaming)?.setSecondaryText(
                if (item.dataRoaming == SubscriptionManager.DATA_ROAMING_DISABLE) R.string.no else R.string.yes
            )
        }
        // mccString, mncString and carrierId were added in API 29 (Q), so on older versions these
        // rows keep their initial content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!TextUtils.isEmpty(item.mccString)) {
                findSim1Item(R.string.mcc)?.secondaryText = item.mccString
            } else {
                findSim1Item(R.string.mcc)?.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(item.mncString)) {
                findSim1Item(R.string.mnc)?.secondaryText = item.mncString
            } else {
                findSim1Item(R.string.mnc)?.visibility = View.GONE
            }
            findSim1Item(R.string.carrier_id)?.secondaryText = item.carrierId.toString()
        }
    }

    /**
     * Same logic as updateSim1Info, applied to the SIM 2 rows and section.
     */
    private fun updateSim2Info(item: SubscriptionInfo) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            binding.sim2.visibility = View.VISIBLE
            findSim2Item(R.string.name)?.setSecondaryText(item.displayName)
            if (!TextUtils.isEmpty(item.number)) {
                findSim2Item(R.string.phone_number)?.secondaryText = item.number
            } else {
                findSim2Item(R.string.phone_number)?.visibility = View.GONE
            }
            findSim2Item(R.string.country_iso)?.secondaryText = item.countryIso
            if (!TextUtils.isEmpty(item.iccId)) {
                findSim2Item(R.string.iccid)?.secondaryText = item.iccId
            } else {
                findSim2Item(R.string.iccid)?.visibility = View.GONE
            }
            findSim2Item(R.string.carrier_name)?.setSecondaryText(item.carrierName)
            findSim2Item(R.string.data_roaming)
                ?.setSecondaryText(
                    if (item.dataRoaming == SubscriptionManager.DATA_ROAMING_DISABLE) R.string.no else R.string.yes
                )
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!TextUtils.isEmpty(item.mccString)) {
                findSim2Item(R.string.mcc)?.secondaryText = item.mccString
            } else {
                findSim2Item(R.string.mcc)?.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(item.mncString)) {
                findSim2Item(R.string.mnc)?.secondaryText = item.mncString
            } else {
                findSim2Item(R.string.mnc)?.visibility = View.GONE
            }
            findSim2Item(R.string.carrier_id)?.secondaryText = item.carrierId.toString()
        }
    }

    private fun updateTrafficTotals(item: Pair<String, String>) {
        // In this pair, second fills the transmitted row and first fills the received row of the
        // mobile data section.
        findMobileDataItem(R.string.network_transmitted)?.secondaryText = item.second
        findMobileDataItem(R.string.network_received)?.secondaryText = item.first
    }

    private fun updateSpeeds(item: Pair<String, String>) {
        findMobileDataItem(R.string.download_speed)?.secondaryText = item.first
        findMobileDataItem(R.string.upload_speed)?.secondaryText = item.second
    }

    private fun updateCellInfo(item: CellInfo) {
        // Writes the same header views as updateSignalStrength and updateOperatorName, so the most
        // recent emission among them is what the header shows.
        binding.wifiStrength.setImageResource(R.drawable.ic_network_cell)
        binding.wifiStrengthTv.text = item.summary
    }

    private fun updateWifiSpeed(item: Pair<String, String>) {
        findWifiItem(R.string.download_speed)?.secondaryText = item.first
        findWifiItem(R.string.upload_speed)?.secondaryText = item.second
    }

    private fun updateWifiTraffic(item: Pair<String, String>) {
        // In this pair, first fills the transmitted row and second fills the received row of the
        // Wi-Fi list.
        findWifiItem(R.string.network_transmitted)?.secondaryText = item.first
        findWifiItem(R.string.network_received)?.secondaryText = item.second
    }

    private fun updateOperatorName(item: String) {
        binding.wifiStrengthTv.text = item
    }

    // 0: not connected, 1: Wi-Fi, 2: mobile data
    private fun updateConnectionState(state: Int) {
        // Any value other than 0, 1 or 2 leaves every view as it is.
        when (state) {
            0 -> {
                binding.wifiRoot.visibility = View.GONE
                binding.mobileDataHeader.visibility = View.GONE
                binding.mobileDataInfo.visibility = View.GONE
                // In the disconnected state the header shows the disconnect text, an unknown IP,
                // the no-dBm text and the not-connected icon, and both status rows read
                // disconnected.
                binding.wifiName.setText(R.string.network_disconnect)
                findWifiItem(R.string.wifi_status)?.setSecondaryText(R.string.network_disconnect)
                binding.wifiIpTv.setText(R.string.unknown)
                binding.wifiStrengthTv.setText(R.string.no_dbm)
                findMobileItem(R.string.status)?.setSecondaryText(R.string.network_disconnect)
                binding.wifiStrength.setImageResource(R.drawable.ic_signal_cellular_notconnected)
            }
            1 -> {
                // Because this branch hides the LTE header, a Wi-Fi state that arrives after an
                // LTE update hides it again, while an LTE update that arrives later shows it
                // again.
                binding.wifiRoot.visibility = View.VISIBLE
                binding.wifiNameContainer.visibility = View.VISIBLE
                findWifiItem(R.string.wifi_status)?.setSecondaryText(R.string.network_connected)
                // The LTE block belongs to mobile data, so it is hidden in the Wi-Fi state.
                binding.mobileDataHeader.visibility = View.GONE
                binding.mobileDataInfo.visibility = View.GONE
                findMobileItem(R.string.status)?.setSecondaryText(R.string.network_disconnect)
            }
            2 -> {
                // The mobile-data branch does not touch mobileDataHeader; that header becomes
                // visible only through updateLteInfo.
                binding.wifiRoot.visibility = View.GONE
                binding.mobileDataInfo.visibility = View.VISIBLE
                findWifiItem(R.string.wifi_status)?.setSecondaryText(R.string.network_disconnect)
                binding.wifiStrength.setImageResource(R.drawable.ic_network_cell)
                binding.wifiName.text = getString(R.string.mobile_data)
                binding.mobile.visibility = View.VISIBLE
                // The IP addresses are read from the model when the state changes to mobile data,
                // not delivered through an observer, so they reflect the model's values at that
                // moment.
                binding.wifiIpTv.text = wifiModel.ipAddress()
                findMobileDataItem(R.string.ip)?.secondaryText = wifiModel.ipAddress()
                findMobileDataItem(R.string.ipv6)?.secondaryText = wifiModel.ipv6Address()
                findMobileItem(R.string.status)?.setSecondaryText(R.string.network_connected)
            }
            else -> {

            }
        }
    }

    private fun updateLteInfo(item: LteInfo) {
        findMobileDataItem(R.string.apn)?.secondaryText = item.apn()
        findMobileDataItem(R.string.call_identifier)?.secondaryText = item.callIdentifier()
        findMobileDataItem(R.string.tracking_area_code)?.secondaryText =
            item.trackingAreaCode()
        // The LTE block is shown once its rows have been filled.
        binding.mobileDataHeader.visibility = View.VISIBLE
    }

    /**
     * Each find method looks up a row by its tag inside one container; the tag is the row's string
     * resource id, and the result is null when no such row exists there.
     */
    private fun findWifiItem(tag: Any): DevSingleItem? {
        return binding.wifiRoot.findViewWithTag(tag)
    }

    private fun findWifiFeatureItem(tag: Any): DevSingleItem? {
        return binding.wifiFeatureRoot.findViewWithTag(tag)
    }

    private fun findMobileItem(tag: Any): DevSingleItem? {
        return binding.mobileRoot.findViewWithTag(tag)
    }

    private fun findMobileDataItem(tag: Any): DevSingleItem? {
        return binding.mobileDataInfo.findViewWithTag(tag)
    }

    private fun findSim1Item(tag: Any): DevSingleItem? {
        return binding.sim1Root.findViewWithTag(tag)
    }

    private fun findSim2Item(tag: Any): DevSingleItem? {
        return binding.sim2Root.findViewWithTag(tag)
    }

    private fun observeItemList(items: LiveData<List<Int>>, container: LinearLayoutCompat) {
        // Each row produced for the list gets a click callback; the position it reports is passed
        // to bindItemClick, where it is compared against string resource ids.
        ViewUtils2.bindItemList(
            requireContext(),
            viewLifecycleOwner,
            items,
            container,
            object : ItemClickListener {
                override fun onItemClick(position: Int, item: DevSingleItem) {
                    bindItemClick(item, position)
                }
            })
    }

    private fun bindClickListeners() {
        // The public IP, nearby Wi-Fi and Wi-Fi settings views each get exactly one handler.
        binding.publicIp.setOnClickListener { onPublicIpClick(it) }
        binding.nearWifi.setOnClickListener { onNearbyWifiClick(it) }
        binding.wifiSettings.setOnClickListener { onWifiSettingsClick(it) }
    }

    private fun onPublicIpClick(view: View) {
        showPublicIp()
    }

    private fun onNearbyWifiClick(view: View) {
        showNearbyWifi()
    }

    private fun onWifiSettingsClick(view: View) {
        openWifiSettings()
    }

    private fun bindItemClick(item: DevSingleItem, id: Int) {
        // Only the APN, call identifier and tracking area code rows get a tap handler; every other
        // row is left without one.
        if (id == R.string.apn || id == R.string.call_identifier || id == R.string.tracking_area_code) {
            item.setOnClickListener { view ->
                onItemSecondaryClick(item, view)
            }
        }
    }

    private fun onItemSecondaryClick(item: DevSingleItem, view: View) {
        // The text is compared when the tap happens, so a row already filled with a real value
        // ignores taps even though its listener stays attached.
        if (item.secondaryText == getString(R.string.global_grant_permission)) {
            wifiModel.requestLocationPermission()
        }
    }

    private fun showNearbyWifi() {
        Analytics2.logEvent("network_fragment", "show_nearby_wifi")
        // A new bottom sheet is built for each result, can be dragged, and is destroyed when
        // dismissed, so no sheet is reused between calls.
        wifiModel.fetchNearbyWifi { items ->
            XPopup.Builder(context)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .isDestroyOnDismiss(true)
                .asCustom(WifiBottomupView(requireContext(), items)).show()
        }
    }

    private fun showPublicIp() {
        // When the device is offline the method returns before logging the event and before asking
        // the model for anything.
        if (!requireContext().isOnline()) return
        Analytics2.logEvent("network_fragment", "showPublicIp")
        // A result with an IP builds a new bottom view and shows it. An empty one updates the view
        // kept from an earlier call, which does nothing while publicIpBottomupView is still null.
        wifiModel.fetchPublicIp { info ->
            if (!TextUtils.isEmpty(info.ip())) {
                // The new view is kept in the field so that a later result with an empty IP can
                // update it through the else branch below.
                publicIpBottomupView = PublicIPBottomView(
                    requireContext(),
                    info.ip(),
                    info.isp(),
                    info.country(),
                    info.organization(),
                    info.timezone()
                )
                // Uses the nullable context for the builder, while the view above uses
                // requireContext.
                XPopup.Builder(context)
                    .moveUpToKeyboard(false)
                    .enableDrag(true)
                    .isDestroyOnDismiss(true)
                    .asCustom(publicIpBottomupView).show()
            } else {
                publicIpBottomupView?.update(
                    info.ip(),
                    info.isp(),
                    info.country(),
                    info.organization(),
                    info.timezone()
                )
            }
        }
    }

    fun openWifiSettings() {
        try {
            // If no activity handles the Wi-Fi settings intent, startActivity throws; the
            // exception is caught and its stack trace printed, so a tap on the settings button
            // does nothing visible.
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmStatic
        fun create(position: Int = -1, directDrawUi: Boolean = false): NetworkInfoFragment {
            val nextFragment = NetworkInfoFragment()
            nextFragment.setPosition(position)
            nextFragment.setDirectDrawUi(directDrawUi)
            return nextFragment
        }
    }
}
