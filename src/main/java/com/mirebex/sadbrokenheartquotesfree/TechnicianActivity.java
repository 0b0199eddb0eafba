/*
 * Hosts a support screen with email, website and contact-form links, plus a two-step unlock. A
 * code typed into the first panel reveals a second panel, where a key either switches off ads or
 * unlocks the categories. Both outcomes are stored in private SharedPreferences: the "payment"
 * file's "check" flag, which the contact screens read before they show ads, and the "payment_cat"
 * file's "check_cat" int. After either outcome the selection screen is opened on top of a cleared
 * task.
 */
package com.mirebex.sadbrokenheartquotesfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirebex.sadbrokenheartquotesfree.contactus.Choose_Bussiness_support;

public class TechnicianActivity extends Activity
{
    Button submit,validate;
    EditText code,mail;
    String appname;
    TextView emailText,websiteText,AppnameText;
    Button contactUs;
    SharedPreferences sharedPreferencesCategory;
    LinearLayout ll,ll1;
    /**
     * Stored category-unlock value; stays 0 when "check_cat" has never been written.
     */
    int lock=0;
    SharedPreferences paymentPreferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_technician);

        submit = findViewById(R.id.submit);
        validate = findViewById(R.id.validate);
        code = findViewById(R.id.code);
        mail = findViewById(R.id.mail);
        ll1 = findViewById(R.id.ll1);
        ll = findViewById(R.id.ll);
        // The key panel starts hidden and is revealed only after a correct code in validate; ll1
        // holds the code panel that it replaces.
        ll.setVisibility(View.GONE);
        findViewById(R.id.BackHomeImg).setOnClickListener(view -> {
            onBackPressed();
        });


        appname = getString(R.string.app_name);
        AppnameText = findViewById(R.id.AppNameTextView);
        emailText = findViewById(R.id.mail1);
        websiteText = findViewById(R.id.website);
        contactUs = findViewById(R.id.Contact_US_Button);

        emailText.setOnClickListener(view -> {
            // ACTION_SENDTO with a bare mailto: URI limits the handlers to email apps; the
            // recipient, subject and body go in as extras, with the app name filled into the
            // subject and body.
            Intent email = new Intent(Intent.ACTION_SENDTO);
            email.setData(Uri.parse("mailto:"));
            email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appmaker.example"});
            email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry from App " + appname);
            email.putExtra(Intent.EXTRA_TEXT, "Dear " + "appmaker.example"
                    + " Technical Support\nI downloaded your App " + appname + " and have following Query:");

            // If no app can take the intent, the exception is caught and the tap has no effect.
            try {
                startActivity(Intent.createChooser(email, "Perform action using..."));
            } catch (ActivityNotFoundException UANFoundEX) {

            }
        });

        websiteText.setOnClickListener(view -> {
            Uri uri = Uri.parse("https://www.appmaker.example");
            Intent websiteClick = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(websiteClick);
        });

        contactUs.setOnClickListener(view -> {
            Intent supportIntent = new Intent(TechnicianActivity.this, Choose_Bussiness_support.class);
            startActivity(supportIntent);
        });
        // Vertical gradient from y = 0 down to the text size in pixels, red at the top and black
        // at that height; CLAMP repeats the end colours past that span, so glyph parts below it
        // stay black.
        LinearGradient textShader = new LinearGradient(0, 0, 0, AppnameText.getTextSize(), getResources().getColor(R.color.red), getResources().getColor(R.color.black), Shader.TileMode.CLAMP);
        AppnameText.getPaint().setShader(textShader);

        sharedPreferencesCategory = getSharedPreferences("payment_cat", MODE_PRIVATE);
        // Falls back to the field's initial 0 when the key is absent.
        lock = sharedPreferencesCategory.getInt("check_cat", lock);

        validate.setOnClickListener(v -> {
            // Exact, case-sensitive match with no trimming, unlike the key check in submit.
            if(code.getText().toString().equals("UNLOCK_CODE_PLACEHOLDER")){
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(TechnicianActivity.this);
                alertDialog.setMessage("Now Enter the key, you received from our support team.");
                alertDialog.setPositiveButton("Ok", (dialog, which) -> {
                });
                alertDialog.create().show();
                // Showing the key panel and hiding the code panel is what moves the user to the
                // second step; the dialog only tells them so.
                ll.setVisibility(View.VISIBLE);
                ll1.setVisibility(View.GONE);
            }else{
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(TechnicianActivity.this);
                alertDialog.setCancelable(false);
                alertDialog.setTitle("Error");
                alertDialog.setMessage("The unlock code that you entered is invalid. Please make sure that you have entered the code exactly same as received from our support team.");
                alertDialog.setPositiveButton("OK", (dialog, which) -> dialog.cancel());
                alertDialog.create().show();
            }
        });
        // One key turns ads off, the other unlocks the categories
        submit.setOnClickListener(v -> {
            // The key is trimmed and compared case-insensitively, so " abc " and "ABC" match the
            // same key; the emptiness test runs on the untrimmed text.
            if(mail.getText().toString().trim().equalsIgnoreCase("AD_FREE_KEY_PLACEHOLDER") && !mail.getText().toString().equals(""))
            {
                paymentPreferences = getSharedPreferences("payment",Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = paymentPreferences.edit();
                // Storing false here is what turns ads off: the contact screens read this flag
                // with a default of true and load ads only while it is true.
                editor.putBoolean("check",false);
                editor.apply();
                // This branch closes the screen before launching; the category branch below does
                // not call finish.
                finish();
                Intent intent = new Intent(TechnicianActivity.this,SelectionActivity.class);
                // NEW_TASK with CLEAR_TOP removes any activities above an existing selection
                // screen in the task, so the user lands there with the unlock in effect.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }else if(mail.getText().toString().trim().equalsIgnoreCase("CATEGORY_KEY_PLACEHOLDER") && !mail.getText().toString().equals("")) {
                SharedPreferences.Editor editor = sharedPreferencesCategory.edit();
                // 1 marks the categories as unlocked; onCreate read this same file into lock.
                editor.putInt("check_cat", 1);
                editor.apply();
                Intent intent = new Intent(TechnicianActivity.this,SelectionActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            else
            {
                // The dialog is non-cancelable, so only OK dismisses it, and the entered key stays
                // in the box for correction.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(TechnicianActivity.this);
                alertDialog.setCancelable(false);
                alertDialog.setTitle("Error");
                alertDialog.setMessage("The key that you entered is invalid. Please make sure that you have entered the key exactly same as received from our support team.");
                alertDialog.setPositiveButton("OK", (dialog, which) -> dialog.cancel());
                alertDialog.create().show();
            }
        });
    }
}
