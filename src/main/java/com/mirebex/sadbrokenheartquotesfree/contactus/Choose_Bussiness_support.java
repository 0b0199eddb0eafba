/*
 * First contact screen, where three buttons record the enquiry category under "Choosekey" in the
 * "Choose" preferences: business 1, support 2, feedback 3. Each button then opens its matching
 * screen: Business_Enquiry, Support_Enquiry or Enquiry_message. Like the other contact screens, it
 * reads the "payment" flag "check" and loads ads only while that flag is true. onStart reloads
 * every stored value whenever the screen comes back into view.
 */
package com.mirebex.sadbrokenheartquotesfree.contactus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mirebex.sadbrokenheartquotesfree.AdMethod;
import com.mirebex.sadbrokenheartquotesfree.R;

    public class Choose_Bussiness_support extends Activity {

        Button businessRB, supportRB, feedbackRB;
        int chooseNo, intentNo, businessIntentNo;

        SharedPreferences chooseCategories, supportEnquiry, businessEnquiry;
        LinearLayout linearads3;
        SharedPreferences sharedPreferencesStopAd;
        /**
         * Static, so the value is shared by every instance of this screen and holds until the next
         * onCreate or onStart overwrites it.
         */
        static Boolean check;
        FrameLayout frameLayout;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_choose_bussiness_support);
            businessRB = findViewById(R.id.BusinessRadioButton);
            supportRB = findViewById(R.id.SupportRadioButton);
            feedbackRB = findViewById(R.id.FeedBackRadioButton);

            findViewById(R.id.BackHomeImg).setOnClickListener(view -> {
                onBackPressed();
            });


            chooseCategories = getSharedPreferences("Choose", MODE_PRIVATE);
            chooseNo = chooseCategories.getInt("Choosekey", 0);

            supportEnquiry = getSharedPreferences("Support", MODE_PRIVATE);
            intentNo = supportEnquiry.getInt("Supportkey", 0);

            businessEnquiry = getSharedPreferences("Business", MODE_PRIVATE);
            businessIntentNo = businessEnquiry.getInt("Businesskey", 0);

            sharedPreferencesStopAd = getSharedPreferences("payment",Context.MODE_PRIVATE);
            // The default of true means ads appear unless an unlock key has stored false.
            check = sharedPreferencesStopAd.getBoolean("check",true);

            // Each button writes its category before starting the next screen, so that screen can
            // read the category back from storage.
            supportRB.setOnClickListener(view -> {
                chooseNo = 2;
                chooseCategories = getSharedPreferences("Choose",MODE_PRIVATE);
                SharedPreferences.Editor editorChoose = chooseCategories.edit();
                editorChoose.putInt("Choosekey", chooseNo);
                editorChoose.apply();
                startActivity(new Intent(Choose_Bussiness_support.this, Support_Enquiry.class));
            });

            businessRB.setOnClickListener(view -> {
                chooseNo = 1;
                chooseCategories = getSharedPreferences("Choose", MODE_PRIVATE);
                SharedPreferences.Editor editorChoose = chooseCategories.edit();
                editorChoose.putInt("Choosekey", chooseNo);
                editorChoose.apply();
                startActivity(new Intent(Choose_Bussiness_support.this, Business_Enquiry.class));

            });

            // Feedback skips the enquiry-type screens and leaves Supportkey untouched, so
            // Enquiry_message acts on whatever Supportkey was last stored, or 0 if none was.
            feedbackRB.setOnClickListener(view -> {
                chooseNo = 3;
                chooseCategories = getSharedPreferences("Choose", MODE_PRIVATE);
                SharedPreferences.Editor editorChoose = chooseCategories.edit();
                editorChoose.putInt("Choosekey", chooseNo);
                editorChoose.apply();
                startActivity(new Intent(Choose_Bussiness_support.this, Enquiry_message.class));
            });
            if(check){
                linearads3 = findViewById(R.id.linearads3);
                // The ad container starts hidden and is passed with the placeholder frame to the
                // shared ad helper.
                linearads3.setVisibility(View.GONE);
                frameLayout = findViewById(R.id.fl_adplaceholder1);
                AdMethod.ShowAds(this, frameLayout, linearads3);
            }
        }

        @Override
        protected void onStart() {
            // Refreshes the fields before super.onStart; the listeners above always write fixed
            // numbers, so this affects only the fields' current values.
            sharedPreferencesStopAd = getSharedPreferences("payment",Context.MODE_PRIVATE);
            check = sharedPreferencesStopAd.getBoolean("check",true);

            chooseCategories = getSharedPreferences("Choose", MODE_PRIVATE);
            chooseNo = chooseCategories.getInt("Choosekey", 0);

            supportEnquiry = getSharedPreferences("Support", MODE_PRIVATE);
            intentNo = supportEnquiry.getInt("Supportkey", 0);

            businessEnquiry = getSharedPreferences("Business", MODE_PRIVATE);
            businessIntentNo = businessEnquiry.getInt("Businesskey", 0);
            super.onStart();
        }
    }
