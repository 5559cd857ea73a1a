/*
 * Hosts PremiumFragment in a bare activity and calls the BillingManager singleton with one OK SKU
 * details response built from PremiumActivityTest's fixtures. It checks that the loading view
 * gives way to the price container, which shows the offer price beside the original price struck
 * through. The response is delivered on the test thread, so the fragment must already be committed
 * when onSkuDetailsResponse runs.
 */
package com.pritalia.peltatec.devinfo.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.peltatec.pixelcraft.deviceinfo.R;
import com.pritalia.peltatec.devinfo.activity.PremiumActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PremiumFragmentTest {
    @Test
    public void showsTheOfferPriceBesideTheStruckOriginalPrice() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new PremiumFragment()).commitNow();
        // Until a billing response arrives, the loading view is what shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading_view).getVisibility());

        BillingManager.Companion.getInstance().onSkuDetailsResponse(
                PremiumActivityTest.result(BillingClient.BillingResponseCode.OK),
                Collections.singletonList(new SkuDetails(PremiumActivityTest.SKU_JSON)));

        assertEquals(View.GONE, activity.findViewById(R.id.loading_view).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.price_container).getVisibility());
        // Both prices come from the SKU JSON fixture: limit_price holds the offer and price holds
        // the original.
        assertEquals("€9.99", ((TextView) activity.findViewById(R.id.limit_price)).getText().toString());
        TextView price = activity.findViewById(R.id.price);
        assertEquals("€19.99", price.getText().toString());
        // The strike-through is a paint flag and anti-aliasing must stay set beside it, so each
        // bit is tested on its own rather than comparing the whole value.
        int flags = price.getPaint().getFlags();
        assertTrue((flags & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertTrue((flags & Paint.ANTI_ALIAS_FLAG) != 0);
    }
}
