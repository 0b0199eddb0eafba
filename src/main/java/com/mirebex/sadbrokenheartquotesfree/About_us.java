/*
 * Shows an about screen whose views open other screens or outside apps, and which requests ads
 * only when a stored flag allows it. onCreate reads the flag and wires the click listeners. The
 * support views start in-app activities, the website view opens a browser intent, and the mail
 * view builds a pre-filled email through a chooser. The boolean under "check" in the "payment"
 * preferences defaults to true, so ads load unless false has been stored there. onStart reads the
 * same preferences again each time the screen becomes visible.
 */
package com.mirebex.sadbrokenheartquotesfree;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mirebex.sadbrokenheartquotesfree.contactus.Choose_Bussiness_support;

public class About_us extends AppCompatActivity {

    String appname;
    Button buttonTech_support;
    TextView textViewOk;
    TextView tvWeb, tvMail;
    FrameLayout frameLayout;
    SharedPreferences pref;
    /**
     * Read from the "My Pref" preferences under "key", with 0 when nothing is stored.
     */
    int rate = 0;
    /**
     * Read from the "payment" preferences with a default of true; ads are requested only while it
     * is true.
     */
    Boolean check;
    SharedPreferences sharedPreferencesStopAd;
    LinearLayout linearads3;
    private AdView mAdView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_aboutus);


        findViewById(R.id.BackHomeImg).setOnClickListener(v -> onBackPressed());

        textViewOk = findViewById(R.id.textViewOk);
        tvWeb = findViewById(R.id.website);
        tvMail = findViewById(R.id.mail);

        buttonTech_support = findViewById(R.id.technic_support);
        // Used in both the email subject and the email body so support can tell which app sent the
        // message.
        appname = getString(R.string.app_name);

        sharedPreferencesStopAd = getSharedPreferences("payment", Context.MODE_PRIVATE);
        check = sharedPreferencesStopAd.getBoolean("check", true);
        pref = getSharedPreferences("My Pref", MODE_PRIVATE);
        rate = pref.getInt("key", 0);


        findViewById(R.id.Contact_support).setOnClickListener(v -> startActivity(new Intent(About_us.this, Choose_Bussiness_support.class)));

        buttonTech_support.setOnClickListener(v -> startActivity(new Intent(About_us.this, TechnicianActivity.class)));

        findViewById(R.id.Contact_support).setOnClickListener(v -> startActivity(new Intent(About_us.this, Choose_Bussiness_support.class)));


        tvWeb.setOnClickListener(v -> {
            Uri uri = Uri.parse("https://www.toolsite.example");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });

        tvMail.setOnClickListener(v -> {
            // A bare mailto: URI with ACTION_SENDTO limits the chooser to email apps; the
            // recipient, subject and body travel as extras instead of in the URI.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL,new String[] { "support@messaging-tools.example" });
            intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry from App "+appname);
            intent.putExtra(Intent.EXTRA_TEXT,"Dear messaging-tools.example Technical Support\nI downloaded your App "+appname+" and have following Query:"  );
            // If no activity can take the intent, startActivity throws ActivityNotFoundException,
            // which is turned into a short toast instead of a crash.
            try {
                startActivity(Intent.createChooser(intent, "Perform action using..."));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(About_us.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
            }
        });

        linearads3 = findViewById(R.id.linearads3);
        // Hidden from the start and handed to AdMethod.ShowAds below, so it stays hidden whenever
        // the ad branch is skipped.
        linearads3.setVisibility(View.GONE);

        frameLayout = findViewById(R.id.fl_adplaceholder1);

        if (check) {
            mAdView = findViewById(R.id.adView);
            // The banner stays hidden until onAdLoaded fires, so a request that never fills leaves
            // no empty banner space.
            mAdView.setVisibility(View.GONE);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdListener() {
                                      @Override
                                      public void onAdLoaded() {
                                          super.onAdLoaded();
                                          mAdView.setVisibility(View.VISIBLE);
                                      }
                                  }
            );
            AdMethod.ShowAds(About_us.this, frameLayout,linearads3);
        }
    }

    @Override
    protected void onStart() {
        // Refreshes both preference values each time the screen becomes visible, in case another
        // screen changed them in the meantime.
        sharedPreferencesStopAd = getSharedPreferences("payment", Context.MODE_PRIVATE);
        check = sharedPreferencesStopAd.getBoolean("check", true);
        pref = getSharedPreferences("My Pref", MODE_PRIVATE);
        rate = pref.getInt("key", 0);
        super.onStart();

    }

}
