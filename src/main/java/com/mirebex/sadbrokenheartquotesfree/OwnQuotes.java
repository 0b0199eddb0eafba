package com.mirebex.sadbrokenheartquotesfree;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The quote editor. Quotes opens it with a category's quote ("quotes" or "quotes1"), the lists
 * with a saved one ("quotes2"), and Write_Own_Quotes with none; Save keeps the text as an own
 * quote.
 */
public class OwnQuotes extends AppCompatActivity {

    EditText quotesEdit;
    OwnQuotesDatabase ownQuotesDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_own_quotes);

        findViewById(R.id.BackHomeImg).setOnClickListener(view -> onBackPressed());
        quotesEdit = findViewById(R.id.OwnQuotesEdit);
        ownQuotesDatabase = new OwnQuotesDatabase(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : new String[]{"quotes", "quotes1", "quotes2"}) {
                if (extras.getString(key) != null) {
                    quotesEdit.setText(extras.getString(key).trim());
                }
            }
        }

        findViewById(R.id.SaveButton).setOnClickListener(view -> {
            String text = quotesEdit.getText().toString().trim();
            if (text.equals("")) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(OwnQuotes.this);
                alertDialog.setTitle("Write your quote");
                alertDialog.setMessage("Please enter your quote");
                alertDialog.setPositiveButton("OK", (dialog, which) -> dialog.dismiss());
                alertDialog.create().show();
            } else {
                ownQuotesDatabase.insertOwnQuotes(text);
                Toast.makeText(OwnQuotes.this, "Saved to My Quotes", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(OwnQuotes.this, OwnQuotesList.class));
                finish();
            }
        });

        findViewById(R.id.ShareButton).setOnClickListener(view -> {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            sharingIntent.putExtra(Intent.EXTRA_TEXT, quotesEdit.getText().toString());
            startActivity(Intent.createChooser(sharingIntent, "Share Status"));
        });

        findViewById(R.id.MyQuotesButton).setOnClickListener(view ->
                startActivity(new Intent(OwnQuotes.this, OwnQuotesList.class)));
    }
}
