// Stand-in for the Google Mobile Ads SDK's MobileAds (the SDK is not served here): there is no
// ad service to start, so initialising does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
