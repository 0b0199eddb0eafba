package com.mirebex.sadbrokenheartquotesfree.contactus;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.mirebex.sadbrokenheartquotesfree.R;

/**
 * Shows what the contact screens gathered and sends it to support by mail.
 */
public class SendAllDetails extends Activity {

    String details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_all_details);

        findViewById(R.id.BackHomeImg).setOnClickListener(view -> onBackPressed());

        int chooseNo = getSharedPreferences("Choose", MODE_PRIVATE).getInt("Choosekey", 0);
        int businessIntentNo = getSharedPreferences("Business", MODE_PRIVATE).getInt("Businesskey", 0);
        int intentNo = getSharedPreferences("Support", MODE_PRIVATE).getInt("Supportkey", 0);
        SharedPreferences getIssueStringPref = getSharedPreferences("SHARED_PREFS1", MODE_PRIVATE);

        details = getString(R.string.enquiry) + ": ";
        if (chooseNo == 1) {
            details += getString(R.string.business) + "\n" + getString(R.string.topic) + ": "
                    + getResources().getStringArray(R.array.business_enquiries)[businessIntentNo - 1];
        } else if (chooseNo == 2) {
            details += getString(R.string.support) + "\n" + getString(R.string.topic) + ": "
                    + getResources().getStringArray(R.array.support_enquiries)[intentNo - 1];
        } else {
            details += getString(R.string.feedback);
        }
        details += "\n" + getString(R.string.message) + ": " + getIssueStringPref.getString("IssueTextKEY", "");
        if (chooseNo == 2 && (intentNo == 2 || intentNo == 4)) {
            details += "\n" + getString(R.string.order_id) + ": " + getIssueStringPref.getString("OrderTextKEY", "");
        }
        ((TextView) findViewById(R.id.DetailsText)).setText(details);

        findViewById(R.id.SendButton).setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@messaging-tools.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry from App " + getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, details);
            try {
                startActivity(Intent.createChooser(intent, "Perform action using..."));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(SendAllDetails.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
