package com.mirebex.sadbrokenheartquotesfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdsAndPurchasesTest {

    @Before
    public void setUp() {
        Screens.reset();
    }

    private static boolean adsOn(android.content.Context context) {
        return context.getSharedPreferences("payment", 0).getBoolean("check", true);
    }

    @Test
    public void unpaidScreensShowTheirAdOnceLoaded() {
        About_us about = Screens.open(About_us.class);
        assertEquals(View.VISIBLE, about.findViewById(R.id.adView).getVisibility());
        assertEquals(View.VISIBLE, about.findViewById(R.id.linearads3).getVisibility());

        SelectionActivity home = Screens.open(SelectionActivity.class);
        assertEquals(View.VISIBLE, home.findViewById(R.id.linearads3).getVisibility());
    }

    @Test
    public void reportedPurchaseStopsAds() throws Exception {
        Quotes quotes = Screens.openCategory(R.id.Mainlinear2);
        quotes.findViewById(R.id.Stop_ads).performClick();
        quotes.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(new Purchase("{\"purchaseState\":1,\"purchaseToken\":\"token\"}", "signature")));
        Screens.idle();
        assertFalse(adsOn(quotes));

        About_us about = Screens.open(About_us.class);
        assertEquals(View.GONE, about.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, about.findViewById(R.id.linearads3).getVisibility());
    }

    @Test
    public void stopAdsWithRealBillingBuysNothing() {
        Quotes quotes = Screens.openCategory(R.id.Mainlinear2);
        quotes.findViewById(R.id.Stop_ads).performClick();
        Screens.idle();
        assertTrue(adsOn(quotes));
        assertEquals(View.VISIBLE, quotes.findViewById(R.id.adView).getVisibility());
    }
}
