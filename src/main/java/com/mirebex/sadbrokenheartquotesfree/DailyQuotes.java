/*
 * Shows the current daily quote and lets the user favourite it, copy it, share it, or save a
 * snapshot of its layout as a PNG. The quote text comes from the "prefID" preferences; onStart
 * reloads it and matches the favourite icon to the database, and onClick later reads that icon to
 * decide whether to add or remove the favourite. The share and save actions first check storage
 * permission. PermissionNo records which action was asked for, so onRequestPermissionsResult can
 * resume it. Both actions draw content1 into a bitmap and write it under external storage. The
 * file is then shared through a FileProvider URI built from AUTHORITY1.
 */
package com.mirebex.sadbrokenheartquotesfree;

import android.Manifest;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;

public class DailyQuotes extends AppCompatActivity implements View.OnClickListener {
    /**
     * Of the static fields here, only QuotesText and dailyQuotes are read or written by this
     * class.
     */
    public static JSONArray mJson_Quotes_Array;
    public static String QuotesText;
    static String mPreviousQuote;
    static ArrayList<String> mPreviousQuotes = new ArrayList<>();
    public static TextView dailyQuotes;
    Button fvbutton;
    Button sharebutton;
    Button savebutton, copyButton;
    Button aboutus;
    RelativeLayout content1;
    ArrayList<String> list_fav = new ArrayList<>();
    ArrayList<String> list_jokes = new ArrayList<>();
    SharedPreferences myPrefs;
    String objname;
    SharedPreferences sharedPreferences;

    String appname;
    String date, currentdate;
    Date today;
    SharedPreferences prefd;
    String name;
    FavoutiteDatabase mydbhelpertwo;
    Button promo;
    int counter = 0;
    /**
     * Kept across saves in this instance, so the next save starts its search for a free name from
     * the last number used instead of from 0.
     */
    int imgnum = 0;
    File mFile;
    /**
     * Same string as the application id in BuildConfig; it builds both the FileProvider authority
     * (with ".provider" appended) and the package URI for the settings screen.
     */
    private static final String AUTHORITY1 = "sad.broken.heart";

    /**
     * The same array is requested for both share and save, always with request code 1; only the
     * first result is checked later.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET};

    /**
     * 1 means share and 2 means save; it is set before the permission check so the permission
     * result knows which action to run.
     */
    int PermissionNo = 0;
    boolean deny = false;
    Boolean check;
    SharedPreferences sharedPreferencesStopAd;

    private static String mTempDir;
    String mSavedImageName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_quotes);

        dailyQuotes = findViewById(R.id.DailyText);
        fvbutton = findViewById(R.id.FavouriteButton);
        sharebutton = findViewById(R.id.shareButton);
        savebutton = findViewById(R.id.SaveButton);
        aboutus = findViewById(R.id.AboutButton);
        promo = findViewById(R.id.PromoButton);
        copyButton = findViewById(R.id.CopyButton);
        content1 = findViewById(R.id.DailyQuotesRelative);

        fvbutton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        sharebutton.setOnClickListener(this);
        savebutton.setOnClickListener(this);
        aboutus.setOnClickListener(this);
        promo.setOnClickListener(this);

        sharedPreferencesStopAd = getSharedPreferences("payment", Context.MODE_PRIVATE);
        check = sharedPreferencesStopAd.getBoolean("check", true);
        sharedPreferences = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        deny = sharedPreferences.getBoolean("deny", false);

        appname = getResources().getString(R.string.app_name);
        mydbhelpertwo = new FavoutiteDatabase(DailyQuotes.this);
        myPrefs = this.getSharedPreferences("prefID", Context.MODE_PRIVATE);
        // Falls back to "No name" when nothing has been stored under "nameKey", and that text is
        // then shown as the quote.
        QuotesText = myPrefs.getString("nameKey", "No name");
        dailyQuotes.setText(QuotesText);

        final Intent intent = new Intent();

        mydbhelpertwo.createDatabase();
        // Only on a fresh start, so a rotation or other recreation does not open the share chooser
        // a second time.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // A launch with "shareQuotes" set to true clears every notification from this app
                // and opens a text share of the stored quote right away.
                boolean b = extras.getBoolean("shareQuotes");
                if (b) {
                    NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
                    manager.cancelAll();
                    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, appname);
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, dailyQuotes.getText().toString() + "\n----------------\n" + "https://www.messaging-tools.example" + "\n----------------\n ");
                    startActivity(Intent.createChooser(sharingIntent, "Share Status"));
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.FavouriteButton:

                // The favourite state is read from the button's current background: if it matches
                // the filled drawable, the quote is removed from the database; otherwise it is
                // added.
                if ((fvbutton.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.list_fav_fill).getConstantState()))) {
                    try {

                        // here we want to  remove the quote from fav table in db
                        mydbhelpertwo.delete(String.valueOf(dailyQuotes.getText().toString()));
                        fvbutton.setBackgroundResource(R.drawable.fav_display_blank);

                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        e.getMessage();
                    }

                } else {

                    mydbhelpertwo.insertFavourite(dailyQuotes.getText().toString());
                    // Inserts the quote first, then reloads the whole favourites list from the
                    // database into list_fav.
                    list_fav = mydbhelpertwo.getAllFavourite();
                    fvbutton.setBackgroundResource(R.drawable.list_fav_fill);
                }
                break;



            case R.id.CopyButton:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip takes the quote text under the label "Jokes".
                ClipData clip = ClipData.newPlainText("Jokes", dailyQuotes.getText().toString());
                clipboard.setPrimaryClip(clip);
                final AlertDialog alertDialog2 = new AlertDialog.Builder(this).create();
                alertDialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                alertDialog2.show();
                // The custom layout is set after show(), because AlertDialog installs its own
                // content when it is first shown and would replace a layout set earlier.
                alertDialog2.setContentView(R.layout.copydailogbox);
                alertDialog2.setCancelable(true);
                alertDialog2.setTitle("");
                Button ok;
                ok = alertDialog2.findViewById(R.id.OkButton);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog2.dismiss();
                    }
                });
                // Resets the favourite icon from the database, so it matches the stored state even
                // if it had drifted.
                if (mydbhelpertwo.getAllFavourite().contains(String.valueOf(dailyQuotes.getText().toString()))) {
                    fvbutton.setBackgroundResource(R.drawable.list_fav_fill);
                }else {
                    fvbutton.setBackgroundResource(R.drawable.fav_display_blank);}
                break;



            case R.id.shareButton:
                PermissionNo = 1;
                // Only READ_EXTERNAL_STORAGE is checked; once granted, the action runs at once,
                // otherwise it runs from onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(DailyQuotes.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 1);
                } else {
                    sharequotes();
                }
                break;

            case R.id.SaveButton:
                PermissionNo = 2;
                if (ContextCompat.checkSelfPermission(DailyQuotes.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 1);
                } else {
                    saveQuotes();
                }
                break;

            default:

        }

    }

    /**
     * On any exception during capture or writing, the error is printed and the method returns
     * before the share intent is built.
     */
    private void sharequotes() {


        try {
            mTempDir = Environment.getExternalStorageDirectory() + "/" + ".temp/";
            File dir = new File(mTempDir);
            dir.mkdirs();
            // The name is always "Photo1", so each share overwrites the previous temporary image
            // in the hidden .temp folder.
            mSavedImageName = "Photo" + 1;
            content1.setDrawingCacheEnabled(true);
            content1.buildDrawingCache();
            // The drawing cache is copied into a new bitmap before it is turned off, because
            // disabling the cache releases it.
            Bitmap bm = Bitmap.createBitmap(content1.getDrawingCache());
            content1.setDrawingCacheEnabled(false);


            String imagePathTemp = mTempDir + mSavedImageName + ".png";
            mFile = new File(imagePathTemp);

            try (FileOutputStream fOut = new FileOutputStream(mFile)) {
                // PNG is lossless, so the quality value 80 is ignored.
                bm.compress(Bitmap.CompressFormat.PNG, 80, fOut);
                fOut.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, appname + "");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Please find Photo as attachment.");
        shareIntent.setType("image/*");
        // The authority must match a FileProvider declared for AUTHORITY1 + ".provider";
        // getUriForFile throws if the file lies outside the provider's configured paths.
        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getApplicationContext(), AUTHORITY1 + ".provider", mFile));
        startActivity(Intent.createChooser(shareIntent, "Share Image Via:"));
    }

    private void saveQuotes() {
        try {
            // Saved images go into a folder named after the app at the root of external storage,
            // unlike the hidden temporary folder used for sharing.
            mTempDir = Environment.getExternalStorageDirectory() + "/" + appname + "/";
            File dir = new File(mTempDir);
            dir.mkdirs();
            content1.setDrawingCacheEnabled(true);
            content1.buildDrawingCache();
            Bitmap bm = Bitmap.createBitmap(content1.getDrawingCache());
            content1.setDrawingCacheEnabled(false);


            // pick the first image number that is not taken yet
            do {
                // Each pass increments imgnum after building the name, so after the loop imgnum is
                // one past the file used. Example: with Image0 and Image1 present and imgnum 0,
                // the loop tries 0 and 1, settles on Image2 and leaves imgnum at 3.
                mFile = new File(dir, "Image" + imgnum + ".png");
                imgnum++;
            } while (mFile.exists());


            try (FileOutputStream fOut = new FileOutputStream(mFile)) {
                bm.compress(Bitmap.CompressFormat.PNG, 80, fOut);
                fOut.flush();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Rebuilds the saved path from imgnum - 1 so the media scanner indexes the file just
        // written and it appears in gallery apps.
        MediaScannerConnection.scanFile(getApplicationContext(),

                new String[]{Environment.getExternalStorageDirectory() + File.separator + "/" + getResources().getString(R.string.app_name) + "/" + "Image" + (imgnum - 1) + ".png"}, null,

                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {

                        String val = path;

                        Log.v("grokkingandroid",

                                "file " + val + " was scanned seccessfully: " + uri);

                    }

                });
        savedailogox();
        // The save button stays disabled for the rest of this activity's life, so each visit saves
        // at most one image.
        savebutton.setEnabled(false);
        savebutton.setBackgroundResource(R.drawable.download_bg);
    }

    private void savedailogox() {
        final AlertDialog alertDialog1 = new AlertDialog.Builder(this).create();
        alertDialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog1.show();
        alertDialog1.setContentView(R.layout.savedailogbox);
        // The dialog cannot be dismissed by back or by touching outside; only OK or Cancel close
        // it.
        alertDialog1.setCancelable(false);
        alertDialog1.setTitle("");
        Button btn_ok, btn_cancel;
        btn_ok = alertDialog1.findViewById(R.id.OkButton);
        btn_cancel = alertDialog1.findViewById(R.id.CancelButton);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Environment.getExternalStorageDirectory();


                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, appname + "");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Please find Photo as attachment.");
                shareIntent.setType("image/*");
                // Shares the file just saved; mFile was set by saveQuotes before this dialog could
                // be shown.
                shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(DailyQuotes.this, AUTHORITY1 + ".provider", mFile));
                startActivity(Intent.createChooser(shareIntent, "Share Image Via:"));

                alertDialog1.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertDialog1.dismiss();
            }
        });


    }

    @Override
    public void onBackPressed() {

        // Returns to SelectionActivity with CLEAR_TOP and an "EXIT" extra, and starts a fresh
        // quote load for that screen.
        Intent i = new Intent(getApplicationContext(), SelectionActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("EXIT", true);
        DailyQuotesLoadQuotesFromAssets loadQuotesFromAssets = new DailyQuotesLoadQuotesFromAssets(DailyQuotes.this);
        loadQuotesFromAssets.execute();
        // QUOTES_NAME is static and is read by loadJSONFromAsset on the task's background thread,
        // so this assignment also changes which asset later loads open.
        DailyQuotesLoadQuotesFromAssets.QUOTES_NAME = "attitude.json";
        startActivity(i);
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first result is checked, which belongs to READ_EXTERNAL_STORAGE, the first
        // entry of the request array.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (PermissionNo == 1) {
                sharequotes();
            } else if (PermissionNo == 2) {
                saveQuotes();
            }
        } else {
            // When the system will not show a rationale for the write permission, the user is
            // instead offered a dialog that leads to the app's settings page.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showPermissionDialog();
            }
        }
    }

    public void showPermissionDialog() {
        final AlertDialog permissiondialog = new AlertDialog.Builder(this).create();
        permissiondialog.show();
        permissiondialog.setContentView(R.layout.permissiondialog);
        TextView tv = permissiondialog.findViewById(R.id.permissiontextview);
        Button btn = permissiondialog.findViewById(R.id.permissionButton);
        // The message resource is parsed as HTML, so markup in msg1 is rendered rather than shown
        // as text.
        tv.setText(Html.fromHtml(getString(R.string.msg1)));
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens this package's system details page, where the user can grant storage
                // permission by hand.
                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + AUTHORITY1)));
                permissiondialog.dismiss();
            }
        });
    }


    @Override
    protected void onStart() {
        myPrefs = this.getSharedPreferences("prefID", Context.MODE_PRIVATE);
        QuotesText = myPrefs.getString("nameKey", "No name");
        dailyQuotes.setText(QuotesText);
        // Sets the favourite icon from the database each time the screen becomes visible, because
        // the FavouriteButton branch in onClick decides between add and remove by reading this
        // icon.
        if (mydbhelpertwo.getAllFavourite().contains(QuotesText)) {
            fvbutton.setBackgroundResource(R.drawable.list_fav_fill);
        } else {
            fvbutton.setBackgroundResource(R.drawable.fav_display_blank);
        }
        sharedPreferencesStopAd = getSharedPreferences("payment", Context.MODE_PRIVATE);
        check = sharedPreferencesStopAd.getBoolean("check", true);
        super.onStart();
    }

}
