// Stand-in for the Google Mobile Ads SDK's AdView: no registry here serves that SDK, and no ad
// server is reached. It draws a plain placeholder banner once an ad "loads".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** The banner is filled on a later turn of the main loop, so a listener set after this call still hears onAdLoaded. */
    public void loadAd(AdRequest adRequest) {
        // Unlike the SDK, no ad is fetched: the placeholder always loads, and a load never fails.
        new Handler(Looper.getMainLooper()).post(() -> {
            setText("Ad");
            setGravity(Gravity.CENTER);
            setTextColor(Color.BLACK);
            setBackgroundColor(0xFFFFD54F);
            setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }
}
