package com.mirebex.sadbrokenheartquotesfree.contactus;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.mirebex.sadbrokenheartquotesfree.R;

/**
 * The four support enquiries; the one chosen is stored as 1 to 4 under "Supportkey" before the
 * message screen opens.
 */
public class Support_Enquiry extends Activity {

    int[] supportLayouts = {R.id.SupportLayout1, R.id.SupportLayout2, R.id.SupportLayout3, R.id.SupportLayout4};
    SharedPreferences supportEnquiry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_enquiry);

        findViewById(R.id.BackHomeImg).setOnClickListener(view -> onBackPressed());

        for (int i = 0; i < supportLayouts.length; i++) {
            int intentNo = i + 1;
            findViewById(supportLayouts[i]).setOnClickListener(view -> {
                supportEnquiry = getSharedPreferences("Support", MODE_PRIVATE);
                supportEnquiry.edit().putInt("Supportkey", intentNo).apply();
                startActivity(new Intent(Support_Enquiry.this, Enquiry_message.class));
            });
        }
    }
}
