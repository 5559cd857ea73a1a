package com.pritalia.peltatec.devinfo.premium

import android.app.Activity
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.pritalia.peltatec.devinfo.MainApplication

/**
 * The app's link to Google Play Billing: it connects to the store, asks for the premium product's
 * details, launches the purchase flow and records a completed purchase in MainApplication, which
 * then counts the user as ad free. Owned purchases are asked for again on each connection, so the
 * store alone decides; where no store answers, the app stays unpaid.
 */
class BillingManager private constructor() : PurchasesUpdatedListener, BillingClientStateListener,
    SkuDetailsResponseListener {

    /** A screen that shows the premium offer. */
    interface BillingListener {
        /** A purchase of the premium product went through. */
        fun onPurchased()

        /** The store connection is up. */
        fun onBillingReady() {}
    }

    /**
     * Each listener is held once. Callers iterate over a copy, so a listener may add another while
     * it is being called.
     */
    private val listeners = mutableListOf<BillingListener>()
    /**
     * Callbacks wait here until the store sends details. Each is called once and then dropped.
     */
    private val skuDetailsCallbacks = mutableListOf<(List<SkuDetails>) -> Unit>()

    /**
     * Built on the application object, not an Activity, since this single instance outlives every
     * screen.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(MainApplication.instance)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    fun addListener(listener: BillingListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    /** Hands the premium product's details to the callback once the store has sent them. */
    fun querySkuDetails(callback: (List<SkuDetails>) -> Unit) {
        // The callback is queued before any request. If the client is not ready,
        // onBillingSetupFinished sends the request because the queue is not empty.
        skuDetailsCallbacks.add(callback)
        if (billingClient.isReady) {
            requestSkuDetails()
        } else {
            billingClient.startConnection(this)
        }
    }

    fun launchPurchaseFlow(activity: Activity, skuDetails: SkuDetails) {
        val params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
        val result = billingClient.launchBillingFlow(activity, params)
        // A failed launch is only logged; no listener hears of it.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            Log.w(TAG, "launchBillingFlow: ${result.responseCode} ${result.debugMessage}")
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            Log.w(TAG, "billing setup: ${billingResult.responseCode} ${billingResult.debugMessage}")
            return
        }
        // Listeners hear that the store is ready before owned purchases are checked.
        listeners.toList().forEach { it.onBillingReady() }
        // Only subscriptions are asked for, the same type as SKU_PREMIUM.
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.SkuType.SUBS).build()
        billingClient.queryPurchasesAsync(params) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) handlePurchases(purchases)
        }
        // Callbacks queued while disconnected get their request now.
        if (skuDetailsCallbacks.isNotEmpty()) requestSkuDetails()
    }

    /**
     * There is no reconnect here; the next querySkuDetails call starts the connection again.
     */
    override fun onBillingServiceDisconnected() {
        Log.w(TAG, "billing service disconnected")
    }

    private fun requestSkuDetails() {
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(listOf(SKU_PREMIUM))
            .setType(BillingClient.SkuType.SUBS)
            .build()
        billingClient.querySkuDetailsAsync(params, this)
    }

    override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>?) {
        // On failure the queued callbacks stay, and the next request serves them.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || skuDetailsList == null) {
            Log.w(TAG, "sku details: ${billingResult.responseCode} ${billingResult.debugMessage}")
            return
        }
        // Copied and then cleared, so a callback that asks again is queued for the next response
        // instead of running in this loop.
        val callbacks = skuDetailsCallbacks.toList()
        skuDetailsCallbacks.clear()
        callbacks.forEach { it(skuDetailsList) }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            // onPurchased fires only when this batch held a paid premium purchase.
            if (handlePurchases(purchases)) listeners.toList().forEach { it.onPurchased() }
        } else {
            Log.w(TAG, "purchase: ${billingResult.responseCode} ${billingResult.debugMessage}")
        }
    }

    /** Records a paid premium purchase and acknowledges it; true when there was one. */
    private fun handlePurchases(purchases: List<Purchase>): Boolean {
        // Only the first matching purchase counts. A pending purchase is ignored until an update
        // reports it as PURCHASED.
        val purchase = purchases.firstOrNull {
            it.purchaseState == Purchase.PurchaseState.PURCHASED && it.products.contains(SKU_PREMIUM)
        } ?: return false
        // Recorded before acknowledging, so the user is ad free whatever the acknowledgement
        // returns.
        MainApplication.instance.lifetimePurchased = true
        // Google Play refunds a purchase that is not acknowledged within three days.
        if (!purchase.isAcknowledged) {
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            billingClient.acknowledgePurchase(params) { result ->
                Log.d(TAG, "acknowledge: ${result.responseCode}")
            }
        }
        return true
    }

    companion object {
        private const val TAG = "BillingManager"

        /** The yearly premium subscription. */
        const val SKU_PREMIUM = "premium_year"

        private var instance: BillingManager? = null

        /**
         * Created on the first call and kept for the life of the process.
         */
        fun getInstance(): BillingManager = instance ?: BillingManager().also { instance = it }
    }
}
