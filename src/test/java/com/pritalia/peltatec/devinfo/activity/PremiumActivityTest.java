/*
 * Drives the premium screen by calling the BillingManager singleton's store callbacks directly,
 * since no store answers under Robolectric. It checks that there is no price or usable buy button
 * before a product answer, the store's price afterwards, that the ad-free flag on MainApplication
 * changes only for a purchased state, and that the privacy link opens the web view.
 */
package com.pritalia.peltatec.devinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.peltatec.pixelcraft.deviceinfo.R;
import com.pritalia.peltatec.devinfo.MainApplication;
import com.pritalia.peltatec.devinfo.premium.BillingManager;
import com.pritalia.peltatec.devinfo.ui.main.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {
    /**
     * Price "€9.99" with a one-year period ("P1Y") is what the screen renders as "€9.99 / year".
     */
    public static final String SKU_JSON = "{\"productId\":\"premium_year\",\"type\":\"subs\",\"price\":\"€9.99\","
            + "\"price_amount_micros\":9990000,\"price_currency_code\":\"EUR\",\"original_price\":\"€19.99\","
            + "\"original_price_micros\":19990000,\"title\":\"Premium\",\"description\":\"No ads\",\"subscriptionPeriod\":\"P1Y\"}";

    public static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    /**
     * A premium_year purchase whose JSON carries the given purchaseState; the billing library
     * reads 0 as purchased and 4 as pending, the two states used here.
     */
    private static Purchase purchase(int state) throws Exception {
        return new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"com.peltatec.pixelcraft.deviceinfo\","
                + "\"productId\":\"premium_year\",\"purchaseTime\":1,\"purchaseState\":" + state
                + ",\"purchaseToken\":\"token\"}", "signature");
    }

    @Test
    public void showsTheStorePriceAndOnlyAPaidPurchaseMakesTheUserAdFree() throws Exception {
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView yearTitle = activity.findViewById(R.id.year_title);
        // no store answers here: nothing to buy, and the user is not premium
        assertFalse(activity.findViewById(R.id.buy).isEnabled());
        assertEquals("", yearTitle.getText().toString());
        assertFalse(MainApplication.Companion.getInstance().isAdFree());

        // the store's answer to the product query
        BillingManager.Companion.getInstance().onSkuDetailsResponse(result(BillingClient.BillingResponseCode.OK),
                Collections.singletonList(new SkuDetails(SKU_JSON)));
        assertEquals("€9.99 / year", yearTitle.getText().toString());
        assertTrue(activity.findViewById(R.id.buy).isEnabled());

        // the purchase flow cannot reach a store, so the user stays unpaid
        activity.findViewById(R.id.buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking buy while the billing client reaches no store leaves the user unpaid.
        assertFalse(MainApplication.Companion.getInstance().isAdFree());

        // a pending payment is no purchase yet
        BillingManager.Companion.getInstance().onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK),
                Collections.singletonList(purchase(4)));
        assertFalse(MainApplication.Companion.getInstance().isAdFree());
        // A pending payment neither sets ad-free nor shows the purchase toast.
        assertNull(ShadowToast.getTextOfLatestToast());

        BillingManager.Companion.getInstance().onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK),
                Collections.singletonList(purchase(0)));
        // A purchased state sets ad-free and announces it with a toast.
        assertTrue(MainApplication.Companion.getInstance().isAdFree());
        assertEquals(activity.getString(R.string.purchased_notification), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.privacy_policy).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The privacy policy address is passed to the web view as its "url" extra.
        assertEquals(activity.getString(R.string.privacy_policy_url), web.getStringExtra("url"));
    }
}
