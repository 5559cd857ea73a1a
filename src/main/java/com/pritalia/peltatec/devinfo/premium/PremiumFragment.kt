/*
 * Shows the premium subscription screen, backed by BillingManager. When the view is created, the
 * fragment registers as a billing listener and queries SKU details. It then swaps the loading view
 * for the price container and shows the SKU price beside its struck-through original price. The
 * subscribe button starts the purchase flow with the stored SKU, and the purchase callback shows a
 * toast while the fragment is attached. The view binding exists only from onCreateView to
 * onDestroyView.
 */
package com.pritalia.peltatec.devinfo.premium

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.android.billingclient.api.SkuDetails
import com.pritalia.peltatec.devinfo.base.BaseFragment
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.PremiumFragmentBinding

class PremiumFragment : BaseFragment(), BillingManager.BillingListener {
    private var viewBinding: PremiumFragmentBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it at any other time throws.
     */
    private val binding: PremiumFragmentBinding
        get() = viewBinding!!
    private var skuDetails: SkuDetails? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = PremiumFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }


    private fun goBack() {
        requireActivity().supportFragmentManager.popBackStack()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics2.logEvent("premium_fragment", "onViewCreated")

        BillingManager.getInstance().addListener(this)
        // If several SKUs come back, each one overwrites the fields, so the last one is shown and
        // purchased; an empty list leaves the loading view visible.
        BillingManager.getInstance().querySkuDetails { skuDetails ->
            if (skuDetails.size > 0) {
                binding.loadingView.visibility = View.GONE
                binding.priceContainer.visibility = View.VISIBLE
            }
            for (details in skuDetails) {
                binding.limitPrice.text = details.price
                binding.price.text = details.originalPrice
                binding.price.paint.flags = binding.price.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                this.skuDetails = details
            }
        }

        binding.back.setOnClickListener { onBackClicked(it) }
        binding.btnSubscribe.setOnClickListener { onSubscribeClicked(it) }
    }

    private fun onBackClicked(view: View) {
        goBack()
    }

    private fun onSubscribeClicked(view: View) {
        launchPurchase()
    }

    private fun launchPurchase() {
        Analytics2.logEvent("premium_click", "click_sub")
        // Tapping before the SKU details arrive does nothing.
        if (activity != null && skuDetails != null) {
            BillingManager.getInstance().launchPurchaseFlow(requireActivity(), skuDetails!!)
        }
    }

    override fun onPurchased() {
        // Guarded so that requireContext is not called while the fragment is detached.
        if (isAdded) {
            Analytics2.logEvent("PremiumFragment", "purchased")
            Toast.makeText(requireContext(), R.string.purchased_notification, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onBillingReady() {}

    override fun onDestroyView() {
        // Cleared so the fragment does not keep the destroyed view hierarchy alive.
        viewBinding = null
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

}
