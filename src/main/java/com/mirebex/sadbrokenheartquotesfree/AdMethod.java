package com.mirebex.sadbrokenheartquotesfree;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Puts a banner ad into a screen's ad frame; the layout that holds the frame starts hidden and is
 * shown once the ad has loaded.
 */
public class AdMethod {

    public static void ShowAds(Activity activity, FrameLayout frameLayout, LinearLayout linearLayout) {
        AdView adView = new AdView(activity);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                linearLayout.setVisibility(View.VISIBLE);
            }
        });
    }
}
