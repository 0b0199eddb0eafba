// Stand-in for the User Messaging Platform (consent) SDK's ConsentForm (the SDK is not served here).
package com.google.android.ump;

/**
 * Unlike the SDK interface, there is no show method here.
 */
public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
