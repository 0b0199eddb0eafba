/*
 * Shows one saved quote at a time, taken either from the favourites database or from the user's
 * own quotes, and lets the user step through them, share or copy the text, open it in an editor,
 * or save the quote card as an image. onCreate picks the source from the "effectno" preference and
 * shows the quote passed in the launching intent. Next and Prev then walk list_fav, which Next
 * reloads from the database and extends with the text on screen. Saving renders the content1
 * layout to a bitmap and offers a shareable copy. A billing client activates the stop-ads button
 * and, after a purchase, clears the "check" flag that decides whether ads appear.
 */
package com.mirebex.sadbrokenheartquotesfree;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for every button wired in onCreate and as the purchase listener
 * handed to the billing client, so results from the purchase flow come back to onPurchasesUpdated
 * here.
 */
public class FavDisplay extends AppCompatActivity implements View.OnClickListener, PurchasesUpdatedListener {

    /**
     * Index into list_fav of the quote shown by Next. It starts at 0 and is kept across list
     * reloads, so it is only valid after the wrap check in Next.
     */
    int counter = 0;
    FavoutiteDatabase mydbhelpertwo;
    OwnQuotesDatabase ownQuotesDatabaseHelper;
    /**
     * Working list of quotes. Next replaces it with a fresh database copy plus the current text.
     * Prev removes entries from its end.
     */
    ArrayList<String> list_fav = new ArrayList<String>();
    TextView textView;
    LinearLayout content1;
    ImageView Next, Prev, share, copy, download, home, editimg;
    LinearLayout linearads3;
    File mFile;
    public static String mTempDir;
    /**
     * Requested together with request code 1. onRequestPermissionsResult looks only at the first
     * result, which belongs to READ_EXTERNAL_STORAGE.
     */
    public static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET};
    String applink;
    /**
     * Next candidate suffix for ImageN.png in downloadQuotes. After a save it is one past the
     * number actually used, which is why the media scan path uses imgnum - 1.
     */
    int imgnum = 0;
    ScrollView scrollView;
    private AdView mAdView;
    /**
     * True means ads are shown. It is set to false, both here and in the "payment" preferences,
     * once a purchase or an already owned item is reported.
     */
    Boolean check;
    FrameLayout frameLayout;
    SharedPreferences sharedPreferences, sharedPreferencesStopAd, sprefno, wallpaperPref;
    /**
     * favdisplaycategory selects the quote source: 1 is favourites, 2 is own quotes. onCreate
     * treats any value other than 1 as own quotes.
     */
    int favdisplaycategory, wallpaperNo, rate;
    SharedPreferences prefs, pref;
    Button favButton;
    long launch_count;
    String appname;
    private static final String AUTHORITY1 = "sad.broken.heart";
    static String mPreviousQuoteTitle;
    boolean deny = false;
    Button stopAdsButton;
    ImageView shareAppButton;
    Toolbar toolbar;
    BillingClient mBillingClient;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav_display);
        // Starts the billing connection straight away. The stop-ads button only starts a purchase
        // after loadAllSKUs receives product details.
        setupBillingClient();

        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setTitle(R.string.app_name);
        setSupportActionBar(toolbar);
        applink = getString(R.string.applink);
        toolbar.setTitleTextColor(getResources().getColor(R.color.text_color));
        toolbar.setNavigationOnClickListener(view -> finish());
        appname = getString(R.string.app_name);

// Permission
        sharedPreferences = getSharedPreferences("MyPref", MODE_PRIVATE);
        deny = sharedPreferences.getBoolean("deny", false);


        //Ad
        sharedPreferencesStopAd = getSharedPreferences("payment", MODE_PRIVATE);
        // Defaults to true, so ads show until a purchase has been stored.
        check = sharedPreferencesStopAd.getBoolean("check", true);
        prefs = getSharedPreferences("KeyCategory", MODE_PRIVATE);
        launch_count = prefs.getLong("launch_count", 0);
        wallpaperPref = getSharedPreferences("wallpaperPref", Context.MODE_PRIVATE);
        wallpaperNo = wallpaperPref.getInt("wallpaperNo", 0);
        pref = getSharedPreferences("My Pref", MODE_PRIVATE);
        rate = pref.getInt("key", 0);

        sprefno = getApplicationContext().getSharedPreferences("effectno", MODE_PRIVATE);
        favdisplaycategory = sprefno.getInt("key1", 0);

        ImageView AboutUsImg = findViewById(R.id.AboutUsImg);
        AboutUsImg.setOnClickListener(v -> {
            startActivity(new Intent(getApplicationContext(), About_us.class));

        });

        content1 = findViewById(R.id.content1);
        textView = findViewById(R.id.txt);
        Next = findViewById(R.id.Next);
        Prev = findViewById(R.id.Prev);
        share = findViewById(R.id.share);

        copy = findViewById(R.id.copy);
        download = findViewById(R.id.download);
        home = findViewById(R.id.home);
        editimg = findViewById(R.id.EditTextImg);

        scrollView = findViewById(R.id.scrollView);
        findViewById(R.id.BackHomeImg).setOnClickListener(view -> onBackPressed());

        favButton = findViewById(R.id.FavouriteButton);
        stopAdsButton = findViewById(R.id.StopAds);
        shareAppButton = findViewById(R.id.ShareApp);
        Next.setOnClickListener(this);
        Prev.setOnClickListener(this);
        share.setOnClickListener(this);
        copy.setOnClickListener(this);
        download.setOnClickListener(this);
        home.setOnClickListener(this);
        editimg.setOnClickListener(this);
        shareAppButton.setOnClickListener(this);
        stopAdsButton.setOnClickListener(this);
        favButton.setOnClickListener(this);

        mydbhelpertwo = new FavoutiteDatabase(this);
        ownQuotesDatabaseHelper = new OwnQuotesDatabase(this);

        // The launching intent must carry extras. With category 1, the first quote comes from
        // "mylist" and the list from favourites. Otherwise the quote comes from "mylist1" and the
        // list from own quotes.
        if (favdisplaycategory == 1) {
            list_fav = mydbhelpertwo.getAllFavourite();
            String myList = getIntent().getExtras().getString("mylist");
            textView.setText(myList);
        } else {
            list_fav = ownQuotesDatabaseHelper.getAllOwnQuotes();
            String myList1 = getIntent().getExtras().getString("mylist1");
            textView.setText(myList1);
        }

        linearads3 = findViewById(R.id.linearads3);
        linearads3.setVisibility(View.GONE);
        frameLayout = findViewById(R.id.fl_adplaceholder1);

        // Ads are requested only while check is true. linearads3 starts hidden and is passed to
        // AdMethod along with the placeholder.
        if (check) {
            AdMethod.ShowAds(this, frameLayout, linearads3);
        }

    }

    @Override
    public void onClick(View v) {
        // StopAds has no case here, so until loadAllSKUs replaces its listener, clicking it does
        // nothing.
        switch (v.getId()) {
            case R.id.FavouriteButton:
                Intent favIntent = new Intent(FavDisplay.this, Fav_list.class);
                // Clearing the top and finishing means the list screen replaces this one instead
                // of stacking on it.
                favIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(favIntent);
                finish();
                break;
            case R.id.Next:
                // Scrolls to the top so a long new quote is read from its start.
                scrollView.pageScroll(ScrollView.FOCUS_UP);
                // The list is reloaded from the database on every step, so edits made elsewhere
                // show up. Any category other than 1 or 2 keeps the current list.
                if (favdisplaycategory == 1) {
                    mydbhelpertwo = new FavoutiteDatabase(this);
                    list_fav = mydbhelpertwo.getAllFavourite();
                } else if (favdisplaycategory == 2) {
                    ownQuotesDatabaseHelper = new OwnQuotesDatabase(this);
                    list_fav = ownQuotesDatabaseHelper.getAllOwnQuotes();
                }
                mPreviousQuoteTitle = textView.getText().toString();
                // Appends the text on screen, so a later Prev first returns to the quote shown
                // before this step.
                list_fav.add(textView.getText().toString());

                // Example: with 3 database quotes plus the appended text, the size is 4. Counter 3
                // becomes 4, which is at least 4, so it wraps to 0 and shows the first quote.
                counter = counter + 1;
                if (counter >= list_fav.size()) {
                    counter = 0;
                }
                textView.setText(list_fav.get(counter));
                // Re-enables the download button that a completed save disabled.
                download.setEnabled(true);
                download.setVisibility(View.VISIBLE);
                download.setBackgroundResource(R.drawable.icon_bg);

                break;
            case R.id.Prev:

                scrollView.pageScroll(ScrollView.FOCUS_UP);
                try {
                    // Prev shows the last list entry and removes it, walking back through the
                    // appended history and then the database quotes from the end.
                    int size = list_fav.size();
                    int position = size - 1;
                    if (size != 0) {
                        mPreviousQuoteTitle = list_fav.get(position);

                        textView.setText(list_fav.get(position));
                        list_fav.remove(position);
                        size = size - 1;
                        // Once the list is used up, it is refilled and stepped forward exactly as
                        // Next does, so Prev keeps showing something.
                        if (size == 0) {
                            Prev.setVisibility(View.VISIBLE);
                            if (favdisplaycategory == 1) {
                                mydbhelpertwo = new FavoutiteDatabase(this);
                                list_fav = mydbhelpertwo.getAllFavourite();
                            } else if (favdisplaycategory == 2) {
                                ownQuotesDatabaseHelper = new OwnQuotesDatabase(this);
                                list_fav = ownQuotesDatabaseHelper.getAllOwnQuotes();
                            }
                            mPreviousQuoteTitle = textView.getText().toString();
                            list_fav.add(textView.getText().toString());

                            counter = counter + 1;
                            if (counter >= list_fav.size()) {
                                counter = 0;
                            }
                            textView.setText(list_fav.get(counter));
                        }
                    } else {
                        Prev.setVisibility(View.VISIBLE);
                    }
                } catch (NullPointerException e) {
                    Log.e("A", "Sad" +e);
                }
                download.setEnabled(true);
                download.setVisibility(View.VISIBLE);
                download.setBackgroundResource(R.drawable.icon_bg);

                break;
            case R.id.share:
                Intent share_intent = new Intent(Intent.ACTION_SEND);
                share_intent.setType("text/plain");
                String s = textView.getText().toString();
                // Sends the quote as plain text with the app name as subject, framed by dashed
                // separator lines and a fixed trailing line.
                share_intent.putExtra(Intent.EXTRA_SUBJECT, " " + appname);
                share_intent.putExtra(Intent.EXTRA_TEXT, " " + s + "\n" + "----------------" + "\n" + "https://www.quotes-sender.example" + "\n" + "----------------" + "\n" + " ");
                startActivity(share_intent);
                break;
            case R.id.ShareApp:

                try {
                    Intent intent_share = new Intent(Intent.ACTION_SEND);
                    intent_share.setType("text/plain");
                    intent_share.putExtra(Intent.EXTRA_SUBJECT, appname);
                    String shareMessage = "\n" + getString(R.string.share_text) + "\n\n";
                    shareMessage = shareMessage + applink + " \n\n";
                    intent_share.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    // Any failure to start the chooser is swallowed, so the click simply has no
                    // effect.
                    startActivity(Intent.createChooser(intent_share, "choose one"));
                } catch (Exception e) {
                }
                break;
            case R.id.copy:
                ClipboardManager myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip;
                String text;
                text = textView.getText().toString();

                myClip = ClipData.newPlainText("Jokes", text);
                myClipboard.setPrimaryClip(myClip);
                // Content is set after show() because an AlertDialog installs its own layout when
                // first shown, which would replace an earlier setContentView.
                final Dialog dialog = new AlertDialog.Builder(this).create();
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.show();
                dialog.setContentView(R.layout.copydailogbox);
                dialog.setCancelable(true);
                dialog.setTitle("");
                Button mOkButton = dialog.findViewById(R.id.OkButton);
                mOkButton.setOnClickListener(view -> dialog.dismiss());


                break;
            case R.id.download:
                // Versions up to P need the runtime storage permission before writing. Without it,
                // a request is made and the result arrives in onRequestPermissionsResult. Above P
                // there is no permission check: Q and later save through MediaStore in saveImage,
                // and older versions write a file in downloadQuotes.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    if (ContextCompat.checkSelfPermission(FavDisplay.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(FavDisplay.this, PERMISSIONS_STORAGE, 1);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            saveImage();
                        } else {
                            downloadQuotes();
                        }
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        saveImage();
                    } else {
                        downloadQuotes();
                    }
                }
                break;

            case R.id.home:

                // Opens the selection screen and clears the activities above it, then restores the
                // download button.
                Intent intent1 = new Intent(this, SelectionActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
                download.setEnabled(true);
                download.setVisibility(View.VISIBLE);
                download.setBackgroundResource(R.drawable.icon_bg);
                break;
            case R.id.EditTextImg:

                // Counts visits to the editor in "wallpaperPref". onStart reloads the value, so
                // the increment always starts from what is stored.
                wallpaperNo = wallpaperNo + 1;
                wallpaperPref = getSharedPreferences("wallpaperPref", Context.MODE_PRIVATE);
                wallpaperPref.edit().putInt("wallpaperNo", wallpaperNo).apply();

                String shareText = textView.getText().toString();
                Intent mIntent2 = new Intent(FavDisplay.this, Own_Fav_list_Edit.class);
                // The editor receives the quote with a leading space under "quotes2".
                mIntent2.putExtra("quotes2", " " + shareText);
                startActivity(mIntent2);
                break;
        }
    }


    public void downloadQuotes() {

        try {

            // Images go into a folder named after the app at the root of external storage. mkdirs
            // creates any missing parents.
            mTempDir = Environment.getExternalStorageDirectory() + "/" + appname + "/";
            File dir = new File(mTempDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // Captures content1 through its drawing cache. createBitmap copies the cache, so
            // turning the cache off afterwards leaves the copy intact.
            content1.setDrawingCacheEnabled(true);
            content1.buildDrawingCache();
            Bitmap bitmap = Bitmap.createBitmap(content1.getDrawingCache());
            content1.setDrawingCacheEnabled(false);

            // Finds the first unused name. Example: with Image0 and Image1 present and imgnum 0,
            // it tries 0, 1, then 2, writes Image2.png, and leaves imgnum at 3.
            do {
                mFile = new File(dir, "Image" + imgnum + ".png");
                imgnum++;

            }
            while (mFile.exists());

            FileOutputStream fOut = new FileOutputStream(mFile);

            // PNG is lossless, so the quality value 80 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, fOut);
            fOut.flush();
            fOut.close();
        } catch (Exception e) {
            Log.e("A", "Sad" + e);
            return;
        }

        // Asks the media scanner to index the new file so gallery apps can list it. The result is
        // only logged.
        MediaScannerConnection.scanFile(getApplicationContext(), new String[]{Environment.getExternalStorageDirectory() + File.separator + "/" + getResources().getString(R.string.app_name) + "/" + "Image" + (imgnum - 1) + ".png"}, null, (path, uri) -> Log.v("grokkingandroid", "file " + path + " was scanned seccessfully: " + uri));
        // The download button stays disabled until Next, Prev or home re-enables it, which
        // prevents saving the same quote twice in a row.
        download.setEnabled(false);
        download.setBackgroundResource(R.drawable.download_bg);
        savedailogox();
    }

    /**
     * Offers to share the saved card. OK renders content1 again and sends it as a PNG. Cancel only
     * closes the dialog.
     */
    private void savedailogox() {
        final Dialog dialog = new AlertDialog.Builder(this).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        dialog.setContentView(R.layout.savedailogbox);
        dialog.setCancelable(true);
        dialog.setTitle("");
        Button mOkButton = dialog.findViewById(R.id.OkButton);
        Button mCancelButton = dialog.findViewById(R.id.CancelButton);
        mOkButton.setOnClickListener(view -> {

            // Uses the app-specific pictures folder, which needs no storage permission. Card.png
            // is overwritten on each share.
            File newFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "my_images");
            newFile.mkdirs();

            newFile = new File(newFile, "Card.png");
            FileOutputStream fileOutputStream = null;
            try {

                fileOutputStream = new FileOutputStream(newFile);
                // Draws the laid-out view straight onto a new bitmap at its current size, unlike
                // the drawing cache path in downloadQuotes.
                Bitmap bitmap = viewToBitmap(content1, content1.getWidth(), content1.getHeight());
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (FileNotFoundException e) {
                Log.e("A", "Sad" + e);
                return;
            } catch (IOException e) {
                Log.d("A", "B");
                Log.e("A", "Sad" + e);
                return;
            }

            // The authority is the package name plus ".provider", which must match a FileProvider
            // declared for the app, or getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", newFile);

            final Intent intent = new Intent(Intent.ACTION_SEND);
            // Grants the receiving app read access to the content URI, since the file lives in
            // this app's private storage.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType("image/png");
            startActivity(Intent.createChooser(intent, "Share with"));

            dialog.dismiss();
        });
        mCancelButton.setOnClickListener(view -> dialog.dismiss());

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.favmenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The menu's favourite action behaves like FavouriteButton: it replaces this screen with
        // the favourites list.
        if (id == R.id.action_favorite) {
            Intent intent = new Intent(FavDisplay.this, Fav_list.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, READ_EXTERNAL_STORAGE, is checked, and the request code is
        // ignored. A grant always leads to the file-based downloadQuotes path.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            downloadQuotes();
        } else {
            // When a rationale should be shown, the denial is only logged. Otherwise the request
            // can no longer be shown, so the user is sent towards the settings dialog.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Log.d("A", "B");

            } else {
                showPermissionDialog();
            }
        }
    }

    public void showPermissionDialog() {
        final Dialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setContentView(R.layout.permissiondialog);
        TextView mTextView = dialog.findViewById(R.id.permissiontextview);
        Button mOkButton = dialog.findViewById(R.id.permissionButton);

        // The message resource is parsed as HTML so its markup renders in the dialog.
        mTextView.setText(Html.fromHtml(getString(R.string.msg1)));
        mOkButton.setOnClickListener(view -> {

            // Opens the system app-details screen for the package named by AUTHORITY1, where
            // storage permission can be granted by hand.
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + AUTHORITY1));
            startActivity(intent);
            dialog.dismiss();
        });

    }

    private void setupBillingClient() {

        // Pending purchases must be enabled on the builder. Purchase results go to
        // onPurchasesUpdated through setListener(this).
        mBillingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

                // Product details are loaded only after a successful connection. A disconnect is
                // not retried, so the stop-ads button then stays inactive.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    loadAllSKUs();

                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

        // Any item in the PURCHASED state switches ads off and stores that choice.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && check) {
                        SharedPreferences.Editor editor = sharedPreferencesStopAd.edit();
                        editor.putBoolean("check", false);
                        editor.apply();
                        check = false;
                    }
                }
            }
            // Restarts the activity so onCreate reads check as false and skips the ads. This
            // happens on every OK result, even with a null purchase list.
            finish();
            startActivity(getIntent());

            // Purchases are consumed after the flag is stored, so ad removal does not depend on
            // consumption succeeding.
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {

            Log.d("A","B");
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            if (check) {
                SharedPreferences.Editor editor = sharedPreferencesStopAd.edit();
                editor.putBoolean("check", false);
                editor.apply();
                check = false;
            }
        }
    }

    /**
     * Consumes a completed purchase so the in-app item can be bought again. Pending purchases are
     * left untouched.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();

            ConsumeResponseListener listener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                    // A successful consume sets the same flag again. This does nothing if
                    // onPurchasesUpdated has already cleared it.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        if (check) {
                            SharedPreferences.Editor editor = sharedPreferencesStopAd.edit();
                            editor.putBoolean("check", false);
                            editor.apply();
                            check = false;
                        }
                    }
                }
            };
            mBillingClient.consumeAsync(consumeParams, listener);
        }
    }

    public void loadAllSKUs() {
        // Queries one in-app product. Its details are what the stop-ads button's purchase flow
        // needs.
        List<String> skuList = new ArrayList<>();
        skuList.add("stop.ads");
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        mBillingClient.querySkuDetailsAsync(params.build(), (billingResult, skuDetailsList) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                if (skuDetailsList != null) {

                    // Replaces the button's earlier listener, so only from this point does a click
                    // start the purchase flow.
                    stopAdsButton.setOnClickListener(view -> {


                        try {
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetailsList.get(0))
                                    .build();
                            // The returned response code is discarded. The outcome of the purchase
                            // arrives in onPurchasesUpdated.
                            mBillingClient.launchBillingFlow(FavDisplay.this, flowParams).getResponseCode();
                        } catch (Exception e) {
                            Log.e("A", "Sad" + e);
                        }


                    });

                }
            }
        });
    }

    /**
     * Saves the card through MediaStore. RELATIVE_PATH exists only from Q onward, which is why the
     * download handler calls this method only on Q and later.
     */
    private void saveImage() {

        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.TITLE, "title");
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            // The image lands in a folder named after the app under the shared Pictures directory,
            // with no storage permission needed.
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + appname + "/");


            // insert creates the media entry and returns the URI that the JPEG bytes are then
            // streamed into.
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            OutputStream outStream = null;
            try {
                outStream = getContentResolver().openOutputStream(uri);
            } catch (FileNotFoundException e) {
                Log.e("A", "Sad" + e);
                return;
            }
            Bitmap bitmap = viewToBitmap(content1, content1.getWidth(), content1.getHeight());
            // When no stream is opened, nothing is written, yet the method still goes on to show
            // the share dialog.
            if (outStream != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                outStream.flush();
                outStream.close();
            }
        } catch (Exception e) {
            Log.e("A", "Sad" + e);
            return;
        }

        MediaScannerConnection.scanFile(getApplicationContext(), new String[]{Environment.getExternalStorageDirectory() + File.separator + "/" + getResources().getString(R.string.app_name) + "/" + "Image" + (imgnum - 1) + ".png"}, null, (path, uri) -> Log.v("grokkingandroid", "file " + path + " was scanned seccessfully: " + uri));

        // Unlike downloadQuotes, the dialog is shown before the download button is disabled. Both
        // paths end with the button disabled.
        savedailogox();
        download.setEnabled(false);
        download.setBackgroundResource(R.drawable.download_bg);

    }

    /**
     * Draws the view at the given size onto an ARGB_8888 bitmap. The view must already be laid
     * out, since a zero width or height makes createBitmap throw.
     */
    private static Bitmap viewToBitmap(View view, int width, int height) {

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-reads wallpaperNo on every start, so the EditTextImg counter follows the stored
        // value, which may have changed while this activity was stopped.
        wallpaperPref = getSharedPreferences("wallpaperPref", Context.MODE_PRIVATE);
        wallpaperNo = wallpaperPref.getInt("wallpaperNo", 0);
    }

}
