/*
 * Lets the user pick one of three business enquiry kinds, then hands off to the shared message
 * form. Each row stores its kind (1, 2 or 3) under "Businesskey" in the "Business" preferences
 * before opening Enquiry_message, so the choice travels through storage rather than through intent
 * extras. On creation the screen clears any stored "Supportkey". It loads ads only while the
 * "payment" flag "check" is true, and onStart re-reads all four stored values each time the screen
 * becomes visible.
 */
package com.mirebex.sadbrokenheartquotesfree.contactus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mirebex.sadbrokenheartquotesfree.AdMethod;
import com.mirebex.sadbrokenheartquotesfree.R;

public class Business_Enquiry extends Activity {

    LinearLayout affiliatedLayout, resellerLayout, otherLayout, linearads3;
    int businessIntentNo, intentNo, chooseNo;
    SharedPreferences businessEnquiry, supportEnquiry, chooseCategories, sharedPreferencesStopAd;
    Boolean check;
    FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_enquiry);

        affiliatedLayout = findViewById(R.id.AffiliatedLayout);
        resellerLayout = findViewById(R.id.ResellerLayout);
        otherLayout = findViewById(R.id.OtherLayout);

        sharedPreferencesStopAd = getSharedPreferences("payment", Context.MODE_PRIVATE);
        // Defaults to true, so ads show until an unlock has written false.
        check = sharedPreferencesStopAd.getBoolean("check", true);

        chooseCategories = getSharedPreferences("Choose", MODE_PRIVATE);
        chooseNo = chooseCategories.getInt("Choosekey", 0);

        supportEnquiry = getSharedPreferences("Support", MODE_PRIVATE);
        intentNo = supportEnquiry.getInt("Supportkey", 0);

        businessEnquiry = getSharedPreferences("Business", MODE_PRIVATE);
        businessIntentNo = businessEnquiry.getInt("Businesskey", 0);

        findViewById(R.id.BackHomeImg).setOnClickListener(view -> {
            onBackPressed();
        });


        // Resetting Supportkey to 0 matters to Enquiry_message, which asks for an order ID only
        // when that key is 2 or 4; with 0 the message goes straight to the send step.
        if (intentNo != 0) {
            intentNo = 0;
            supportEnquiry = getSharedPreferences("Support", MODE_PRIVATE);
            SharedPreferences.Editor editorSupport = supportEnquiry.edit();
            editorSupport.putInt("Supportkey", intentNo);
            editorSupport.apply();
        }

        // The rows differ only in the stored number: affiliated 1, reseller 2, other 3. apply()
        // updates the in-memory preferences at once, so the next screen sees the value when it
        // reads the file.
        affiliatedLayout.setOnClickListener(view -> {
            businessIntentNo = 1;
            businessEnquiry = getSharedPreferences("Business", MODE_PRIVATE);
            SharedPreferences.Editor editorBusiness = businessEnquiry.edit();
            editorBusiness.putInt("Businesskey", businessIntentNo);
            editorBusiness.apply();
            startActivity(new Intent(Business_Enquiry.this, Enquiry_message.class));
        });

        resellerLayout.setOnClickListener(view -> {
            businessIntentNo = 2;
            businessEnquiry = getSharedPreferences("Business", MODE_PRIVATE);
            SharedPreferences.Editor editorBusiness = businessEnquiry.edit();
            editorBusiness.putInt("Businesskey", businessIntentNo);
            editorBusiness.apply();
            startActivity(new Intent(Business_Enquiry.this, Enquiry_message.class));

        });

        otherLayout.setOnClickListener(view -> {
            businessIntentNo = 3;
            businessEnquiry = getSharedPreferences("Business", MODE_PRIVATE);
            SharedPreferences.Editor editorBusiness = businessEnquiry.edit();
            editorBusiness.putInt("Businesskey", businessIntentNo);
            editorBusiness.apply();
            startActivity(new Intent(Business_Enquiry.this, Enquiry_message.class));

        });

        // The ad container is hidden first, then handed to AdMethod.ShowAds together with the
        // placeholder frame.
        if(check){
            linearads3 = findViewById(R.id.linearads3);
            linearads3.setVisibility(View.GONE);
            frameLayout = findViewById(R.id.fl_adplaceholder1);
            AdMethod.ShowAds(this, frameLayout, linearads3);
        }

    }

    @Override
    protected void onStart() {
        sharedPreferencesStopAd = getSharedPreferences("payment", Context.MODE_PRIVATE);
        check = sharedPreferencesStopAd.getBoolean("check", true);

        chooseCategories = getSharedPreferences("Choose", MODE_PRIVATE);
        chooseNo = chooseCategories.getInt("Choosekey", 0);

        supportEnquiry = getSharedPreferences("Support", MODE_PRIVATE);
        intentNo = supportEnquiry.getInt("Supportkey", 0);

        businessEnquiry = getSharedPreferences("Business", MODE_PRIVATE);
        businessIntentNo = businessEnquiry.getInt("Businesskey", 0);

        super.onStart();

    }
}
