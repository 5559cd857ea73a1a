/*
 * Shows a premium purchase screen: onCreate wires the click handlers, disables the buy button and
 * starts a product-details query through the shared BillingManager instance. When the query
 * returns a non-empty list, the entry at index SKU_YEAR fills the price text, enables the buy
 * button and is kept in skuDetails. A buy click passes that stored entry to BillingManager's
 * purchase flow, and a completed purchase comes back through onPurchased as a short toast.
 */
package com.pritalia.peltatec.devinfo.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.android.billingclient.api.SkuDetails
import com.pritalia.peltatec.devinfo.AdsInitializer
import com.pritalia.peltatec.devinfo.base.BaseActivity
import com.pritalia.peltatec.devinfo.premium.BillingManager
import com.pritalia.peltatec.devinfo.ui.main.WebViewActivity
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.ActivityPremiumBinding

class PremiumActivity : BaseActivity(), View.OnClickListener, BillingManager.BillingListener {
    private lateinit var binding: ActivityPremiumBinding
    /**
     * Null until the details query returns at least one entry; while it is null a buy click starts
     * nothing.
     */
    private var skuDetails: SkuDetails? = null

    private fun loadSkuDetails() {
        // Registers this activity for purchase callbacks before querying, so onPurchased can
        // reach it.
        BillingManager.getInstance().addListener(this)

        // Receives the query result; on an empty list nothing changes, so the buy button stays
        // disabled as onCreate left it.
        val listener: (List<SkuDetails>) -> Unit = { skuSetDetails ->
            if (skuSetDetails.isNotEmpty()) {
                binding.buyButton.isEnabled = true
                binding.yearTitle.text = getString(R.string.premium_price, skuSetDetails[SKU_YEAR].price)
                skuDetails = skuSetDetails[SKU_YEAR]
            }
        }
        BillingManager.getInstance().querySkuDetails(listener)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.close -> finish()
            R.id.buy -> {
                if (skuDetails != null) {
                    BillingManager.getInstance().launchPurchaseFlow(this, skuDetails!!)
                }
            }
            R.id.terms_of_use -> {}
            R.id.privacy_policy -> WebViewActivity.start(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPremiumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.closeIcon.setOnClickListener(this)
        binding.buyButton.setOnClickListener(this)
        binding.termsOfUse.setOnClickListener(this)
        binding.privacyPolicy.setOnClickListener(this)
        // Disabled until loadSkuDetails has a product to offer.
        binding.buyButton.isEnabled = false
        AdsInitializer.initialize(this)
        loadSkuDetails()
    }

    override fun onPurchased() {
        Toast.makeText(this, R.string.purchased_notification, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * Index into the queried details list; 0 selects the first entry.
         */
        const val SKU_YEAR = 0
    }
}
