/*
 * Runs the app's home screen. It shows a quote of the day, opens quote categories, the own-quote
 * editor and favourites, and sets up ads consent, in-app billing and a rating prompt. onCreate
 * binds the views, restores state from several SharedPreferences files, and picks a random quote
 * from the static mJson_Quotes_Array when that array is non-null; onStart and onRestart reload the
 * same preferences each time the screen returns. One onClick handler maps each category tile to a
 * category number and a JSON asset, starts LoadQuotesFromAssets, opens Quotes and then persists
 * the category. Purchase results arrive in onPurchasesUpdated, which writes the "check" ad flag or
 * the "check_cat" PRO flag that onCreate, onStart and the ad methods read back.
 */
package com.mirebex.sadbrokenheartquotesfree;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.mirebex.sadbrokenheartquotesfree.contactus.Choose_Bussiness_support;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both interfaces are implemented by the activity itself. Every view registered with "this" in
 * onCreate calls back into onClick, which dispatches on the view id. The billing client built in
 * setupBillingClient reports purchase results to onPurchasesUpdated.
 */
public class SelectionActivity extends AppCompatActivity implements View.OnClickListener, PurchasesUpdatedListener {
    ImageView ownqutesimage, favouriteimage;
    TextView txt;
    /**
     * Created once in setupBillingClient; the same client later runs the SKU query in loadAllSKUs
     * and the consume call in handlePurchase, so both depend on the connection started there.
     */
    private BillingClient mBillingClient;
    Button favouriteButton, ownqutesButton, PROButton;
    /**
     * rate1 mirrors "MyPref1"/"key1": showRateApp stores 3 after a successful review flow and 0
     * after a failed one, and the default is 0. QNumber and wallpaperNo mirror the "QNumberPref"
     * and "wallpaperPref" counters that the own-quote branches of onClick reset or advance.
     */
    int rate1, QNumber = 0, wallpaperNo;
    /**
     * Most writes fetch the preference file by name again just before editing, so these fields
     * mainly cache the last handle and carry no state of their own beyond what is on disk.
     */
    SharedPreferences quoteseditsprefno, wallpaperPref, QNumberPref, pref, pref1, QuotesTextpref, sharedPreferencesStopAd;
    LinearLayout mainLinear1, mainLinear2,
            mainLinear3, mainLinear4, mainLinear5, mainLinear6, mainLinear7, linearLayout1, linearLayout2,
            linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout10, linearLayout11, linearLayout12, linearLayout13,
            linearLayout14, linearLayout15, linearLayout16, linearLayout17, linearLayout18, linearLayout19, linearLayout20, linearLayout21, linearLayout22,
            linearLayout23, linearLayout24, linearLayout25, linearLayout26, linearLayout27, linearLayout28, linearLayout29, linearLayout30, linearLayout31,
            linearLayout32, linearLayout33, linearLayout34, linearLayout35, linearLayout36, linearLayout37, linearLayout38, linearLayout39, linearLayout40,
            linearLayout41, linearLayout43, linearLayout44, linearLayout45, linearLayout46,
            linearLayout47, linearLayout48, linearLayout49, linearLayout50, linearLayout52, linearLayout53, linearLayout54,
            linearLayout56, linearLayout57, linearLayout58, linearLayout59, linearLayout60, linearLayout61, linearLayout62,
            linearLayout63, linearLayout64, linearLayout65, linearLayout66, unlockLayout, linearads3;
    /**
     * sp points at the "KeyCategory" file; its "category" entry is rewritten at the end of every
     * onClick call and read back in onCreate and onStart.
     */
    SharedPreferences sp;
    /**
     * category is the number of the last chosen list: 1 and 68 to 73 for the main tiles, N + 1 for
     * a tile linearN. lock becomes 1 once the PRO purchase is recorded. exitno is 0 or 2, set from
     * the network and ad flags and forced to 2 after the review flow. sku_type tells
     * onPurchasesUpdated which flag a completed purchase sets. rate reaching 2 stops the rating
     * dialog. quotesEditno comes from "effectno" and decides whether tapping own quotes clears the
     * draft.
     */
    int category = 0, lock = 0, exitno = 0, sku_type = 0, rate, quotesEditno = 0;
    /**
     * Mirrors "payment"/"check", which defaults to true. True means banner ads may still be shown;
     * every path in this class that turns ads off stores false both here and on disk.
     */
    Boolean check;
    SharedPreferences sharedPreferencesCategory;

    /**
     * width is the default display's width in pixels, captured in onCreate. backdisplay records
     * the last screen opened from here: 2 for the own-quote editor and 0 for favourites. Both are
     * static, so they outlive this instance and are overwritten by the next onCreate or click.
     */
    public static int width, backdisplay;
    /**
     * QuotesText holds the quote shown in textView. Quotesniti is a copy taken right after the
     * first display in onCreate.
     */
    static String QuotesText, Quotesniti;
    /**
     * objname receives the random quote picked in onCreate. QuotesText0 holds the own-quote draft
     * text kept in "QuotesTextpref".
     */
    String objname, name, QuotesText0;
    /**
     * Used in onCreate to gather consent. Its canRequestAds and isPrivacyOptionsRequired answers
     * decide whether the ads SDK starts and whether the options menu is rebuilt.
     */
    private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;


    /**
     * Parsed quotes for the daily quote. onCreate picks a random entry only when this array is
     * non-null; otherwise it keeps the stored or default quote.
     */
    public static JSONArray mJson_Quotes_Array = null;
    public static TextView textView;
    SharedPreferences myPrefs;
    /**
     * Whole seconds left on the countdown started by OpencreateTimer. It is 0 before the first
     * tick and again after the timer finishes.
     */
    public static long AdssecondsRemaining;
    public static CountDownTimer AdscountDownTimer;

    InterstitialAd mInterstitialAd;
    /**
     * Placeholder container bound in onCreate and handed to AdMethod.ShowAds as the banner host,
     * together with the linearads3 row.
     */
    FrameLayout frameLayout;

    /**
     * Guards MobileAds.initialize so it runs at most once per activity instance, even if the
     * consent callback arrives more than once.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    /**
     * Builds the screen in a fixed order: billing first, then the asynchronous consent request,
     * then preference reads, view binding, the daily quote, network state, notification extras and
     * the share button. setContentView comes first, so every findViewById below resolves against
     * activity_selection.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection);

        // Starts the billing connection before anything else, so the SKU query in loadAllSKUs can
        // run while the rest of the screen is set up; the connection result arrives later through
        // a callback.
        setupBillingClient();

        // Create a new instance of GoogleMobileAdsConsentManager.
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(getApplicationContext());
        // The callback runs once consent gathering finishes, with consentError null on success.
        // The error branch only logs and falls through, so canRequestAds alone decides whether the
        // ads SDK is started.
        googleMobileAdsConsentManager.gatherConsent(
                this,
                consentError -> {
                    if (consentError != null) {
                        // Consent not obtained in current session.
                        Log.w("", String.format("%s: %s", consentError.getErrorCode(), consentError.getMessage()));

                    }

                    // initializeMobileAdsSdk is idempotent through isMobileAdsInitializeCalled, so
                    // a repeated callback cannot initialise the SDK twice.
                    if (googleMobileAdsConsentManager.canRequestAds()) {
                        initializeMobileAdsSdk();

                    }

                    if (googleMobileAdsConsentManager.isPrivacyOptionsRequired()) {
                        // Regenerate the options menu to include a privacy setting.
                        invalidateOptionsMenu();
                    }
                });

        // These counters are read here and again in onStart. On first launch the files are empty
        // and every default of 0 applies.
        wallpaperPref = getSharedPreferences("wallpaperPref", MODE_PRIVATE);
        wallpaperNo = wallpaperPref.getInt("wallpaperNo", 0);

        QNumberPref = getSharedPreferences("QNumberPref", MODE_PRIVATE);
        QNumber = QNumberPref.getInt("QNumber", 0);

        pref1 = getSharedPreferences("MyPref1", MODE_PRIVATE);
        rate1 = pref1.getInt("key1", 0);

        //carry Quotes Text

        QuotesTextpref = getSharedPreferences("QuotesTextpref", MODE_PRIVATE);
        // An empty string is the default draft text here. After the own-quote branches store null,
        // the entry is removed and reads back as this default.
        QuotesText0 = QuotesTextpref.getString("QuotesText0", "");

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Static field: a rotation that recreates the activity replaces the value with the new
        // orientation's width.
        width = metrics.widthPixels;
        ownqutesimage = findViewById(R.id.OwnQuotesImage);
        favouriteimage = findViewById(R.id.FavouriteImage);

        View Contact_linear = findViewById(R.id.Contact_linear);
        // The contact row uses its own lambda rather than onClick, so it is not part of the id
        // switch and does not rewrite the stored category.
        Contact_linear.setOnClickListener(view -> {
            Intent insta = new Intent(SelectionActivity.this, Choose_Bussiness_support.class);
            startActivity(insta);
        });

        ownqutesButton = findViewById(R.id.OwnQuotestext);
        favouriteButton = findViewById(R.id.Favouritetext);
        txt = findViewById(R.id.textheader);
        // textView is static, so the daily-quote view bound here stays reachable through the class
        // after this instance is replaced, until the next onCreate rebinds it.
        textView = findViewById(R.id.TextView);
        PROButton = findViewById(R.id.PROButton);
        // unlockLayout and PROButton both lead to the same sku_type assignment in onClick.
        unlockLayout = findViewById(R.id.UnlokProLayout);

        mainLinear1 = findViewById(R.id.Mainlinear1);
        mainLinear2 = findViewById(R.id.Mainlinear2);
        mainLinear3 = findViewById(R.id.Mainlinear3);
        mainLinear4 = findViewById(R.id.Mainlinear4);
        mainLinear5 = findViewById(R.id.Mainlinear5);
        mainLinear6 = findViewById(R.id.Mainlinear6);
        mainLinear7 = findViewById(R.id.Mainlinear7);

        linearLayout1 = findViewById(R.id.linear1);
        linearLayout2 = findViewById(R.id.linear2);
        linearLayout3 = findViewById(R.id.linear3);
        linearLayout4 = findViewById(R.id.linear4);
        linearLayout5 = findViewById(R.id.linear5);
        linearLayout6 = findViewById(R.id.linear6);
        linearLayout7 = findViewById(R.id.linear7);
        linearLayout10 = findViewById(R.id.linear10);
        linearLayout11 = findViewById(R.id.linear11);
        linearLayout12 = findViewById(R.id.linear12);
        linearLayout13 = findViewById(R.id.linear13);
        linearLayout14 = findViewById(R.id.linear14);
        linearLayout15 = findViewById(R.id.linear15);
        linearLayout16 = findViewById(R.id.linear16);
        linearLayout17 = findViewById(R.id.linear17);
        linearLayout18 = findViewById(R.id.linear18);
        linearLayout19 = findViewById(R.id.linear19);
        linearLayout20 = findViewById(R.id.linear20);
        linearLayout21 = findViewById(R.id.linear21);
        linearLayout22 = findViewById(R.id.linear22);
        linearLayout23 = findViewById(R.id.linear23);
        linearLayout24 = findViewById(R.id.linear24);
        linearLayout25 = findViewById(R.id.linear25);
        linearLayout26 = findViewById(R.id.linear26);
        linearLayout27 = findViewById(R.id.linear27);
        linearLayout28 = findViewById(R.id.linear28);
        linearLayout29 = findViewById(R.id.linear29);
        linearLayout30 = findViewById(R.id.linear30);
        linearLayout31 = findViewById(R.id.linear31);
        linearLayout32 = findViewById(R.id.linear32);
        linearLayout33 = findViewById(R.id.linear33);
        linearLayout34 = findViewById(R.id.linear34);
        linearLayout35 = findViewById(R.id.linear35);
        linearLayout36 = findViewById(R.id.linear36);
        linearLayout37 = findViewById(R.id.linear37);
        linearLayout38 = findViewById(R.id.linear38);
        linearLayout39 = findViewById(R.id.linear39);
        linearLayout40 = findViewById(R.id.linear40);
        linearLayout41 = findViewById(R.id.linear41);
        linearLayout43 = findViewById(R.id.linear43);
        linearLayout44 = findViewById(R.id.linear44);
        linearLayout45 = findViewById(R.id.linear45);
        linearLayout46 = findViewById(R.id.linear46);
        linearLayout47 = findViewById(R.id.linear47);
        linearLayout48 = findViewById(R.id.linear48);
        linearLayout49 = findViewById(R.id.linear49);
        linearLayout50 = findViewById(R.id.linear50);
        linearLayout52 = findViewById(R.id.linear52);
        linearLayout53 = findViewById(R.id.linear53);
        linearLayout54 = findViewById(R.id.linear54);
        linearLayout56 = findViewById(R.id.linear56);
        linearLayout57 = findViewById(R.id.linear57);
        linearLayout58 = findViewById(R.id.linear58);
        linearLayout59 = findViewById(R.id.linear59);
        linearLayout60 = findViewById(R.id.linear60);
        linearLayout61 = findViewById(R.id.linear61);
        linearLayout62 = findViewById(R.id.linear62);
        linearLayout63 = findViewById(R.id.linear63);
        linearLayout64 = findViewById(R.id.linear64);
        linearLayout65 = findViewById(R.id.linear65);
        linearLayout66 = findViewById(R.id.linear66);

        // Registers the activity as listener for the images, buttons and every tile below, so all
        // their taps land in the single onClick switch. A view bound above but left out of these
        // calls would ignore taps.
        ownqutesimage.setOnClickListener(this);
        favouriteimage.setOnClickListener(this);

        ownqutesButton.setOnClickListener(this);
        favouriteButton.setOnClickListener(this);
        PROButton.setOnClickListener(this);

        mainLinear1.setOnClickListener(this);
        mainLinear2.setOnClickListener(this);
        mainLinear3.setOnClickListener(this);
        mainLinear4.setOnClickListener(this);
        mainLinear5.setOnClickListener(this);
        mainLinear6.setOnClickListener(this);
        mainLinear7.setOnClickListener(this);

        linearLayout1.setOnClickListener(this);
        linearLayout2.setOnClickListener(this);
        linearLayout3.setOnClickListener(this);
        linearLayout4.setOnClickListener(this);
        linearLayout5.setOnClickListener(this);
        linearLayout6.setOnClickListener(this);
        linearLayout7.setOnClickListener(this);
        linearLayout10.setOnClickListener(this);
        linearLayout11.setOnClickListener(this);
        linearLayout12.setOnClickListener(this);
        linearLayout13.setOnClickListener(this);
        linearLayout14.setOnClickListener(this);
        linearLayout15.setOnClickListener(this);
        linearLayout16.setOnClickListener(this);
        linearLayout17.setOnClickListener(this);
        linearLayout18.setOnClickListener(this);
        linearLayout19.setOnClickListener(this);
        linearLayout20.setOnClickListener(this);
        linearLayout21.setOnClickListener(this);
        linearLayout22.setOnClickListener(this);
        linearLayout23.setOnClickListener(this);
        linearLayout24.setOnClickListener(this);
        linearLayout25.setOnClickListener(this);
        linearLayout26.setOnClickListener(this);
        linearLayout27.setOnClickListener(this);
        linearLayout28.setOnClickListener(this);
        linearLayout29.setOnClickListener(this);
        linearLayout30.setOnClickListener(this);
        linearLayout31.setOnClickListener(this);
        linearLayout32.setOnClickListener(this);
        linearLayout33.setOnClickListener(this);
        linearLayout34.setOnClickListener(this);
        linearLayout35.setOnClickListener(this);
        linearLayout36.setOnClickListener(this);
        linearLayout37.setOnClickListener(this);
        linearLayout38.setOnClickListener(this);
        linearLayout39.setOnClickListener(this);
        linearLayout40.setOnClickListener(this);
        linearLayout41.setOnClickListener(this);
        linearLayout43.setOnClickListener(this);
        linearLayout44.setOnClickListener(this);
        linearLayout45.setOnClickListener(this);
        linearLayout46.setOnClickListener(this);
        linearLayout47.setOnClickListener(this);
        linearLayout48.setOnClickListener(this);
        linearLayout49.setOnClickListener(this);
        linearLayout50.setOnClickListener(this);
        linearLayout52.setOnClickListener(this);
        linearLayout53.setOnClickListener(this);
        linearLayout54.setOnClickListener(this);
        linearLayout56.setOnClickListener(this);
        linearLayout57.setOnClickListener(this);
        linearLayout58.setOnClickListener(this);
        linearLayout59.setOnClickListener(this);
        linearLayout60.setOnClickListener(this);
        linearLayout61.setOnClickListener(this);
        linearLayout62.setOnClickListener(this);
        linearLayout63.setOnClickListener(this);
        linearLayout64.setOnClickListener(this);
        linearLayout65.setOnClickListener(this);
        linearLayout66.setOnClickListener(this);
        unlockLayout.setOnClickListener(this);

        sharedPreferencesCategory = getSharedPreferences("payment_cat", Context.MODE_PRIVATE);
        // lock keeps its current value of 0 as the default when "check_cat" is missing, so the PRO
        // button stays visible until onPurchasesUpdated stores 1.
        lock = sharedPreferencesCategory.getInt("check_cat", lock);

        sharedPreferencesStopAd = getSharedPreferences("payment", Context.MODE_PRIVATE);
        // Defaults to true, so a fresh install counts as showing ads until a purchase path stores
        // false.
        check = sharedPreferencesStopAd.getBoolean("check", true);

        quoteseditsprefno = getApplicationContext().getSharedPreferences("effectno", Context.MODE_PRIVATE);
        quotesEditno = quoteseditsprefno.getInt("key1", 0);

        myPrefs = getSharedPreferences("prefID", MODE_PRIVATE);

        pref = getSharedPreferences("My Pref", MODE_PRIVATE);
        // rate reads "My Pref"/"key"; only the rating dialog writes it, always as 2.
        rate = pref.getInt("key", 0);

        sp = getSharedPreferences("KeyCategory", MODE_PRIVATE);
        // When nothing is stored yet, the current field value of 0 is the default; onClick writes
        // the field back under the same key after every tap.
        category = sp.getInt("category", category);


        // The fallback quote applies only while "prefID" has no "nameKey" entry. The block below
        // stores the displayed text under that key, so it is used only until the first onCreate
        // finishes.
        QuotesText = myPrefs.getString("nameKey", "You have your way. I have my way. As for the right way, the correct way and the only way,it does " +
                "not exist.--" +
                " Nietzsche");

        textView.setText(QuotesText);

        //for showed favourite because of quotes text miss match

        QuotesText = textView.getText().toString();
        // Quotesniti receives the same text as QuotesText, taken from the view after display.
        Quotesniti = QuotesText.toString();

        // lock 1 means PRO is owned, and GONE also removes the button's layout space. Any other
        // value, including the default 0, shows it.
        if (lock == 1) {
            PROButton.setVisibility(View.GONE);
        } else {
            PROButton.setVisibility(View.VISIBLE);
        }

//set color gradient
        Shader textShader = new LinearGradient(0, 0, 0, txt.getTextSize(),
                new int[]{getResources().getColor(R.color.red), getResources().getColor(R.color.box_button2)},
                new float[]{0, 1}, Shader.TileMode.CLAMP);
        // The vertical gradient runs from y = 0 to y = text size, red at one end and box_button2
        // at the other. CLAMP holds the end colours outside that band, so with a 48 px text size
        // the blend covers 0 to 48 in the text's drawing coordinates.
        txt.getPaint().setShader(textShader);

        Log.e("Amit", "quoteseditno" + quotesEditno);


        Log.e("Amit", "quoteseditno" + quotesEditno);
        // A random entry is picked only when the shared array is already loaded. The index comes
        // from DailyQuotesLoadQuotesFromAssets, and that entry's "quotes" string replaces the text
        // shown above. A JSONException, for example from a missing "quotes" key or an index
        // outside the array, or a null pointer is logged, and the stored quote stays on screen.
        if (mJson_Quotes_Array != null) {
            try {
                int quote_Number = DailyQuotesLoadQuotesFromAssets.geneateRandomQuoteNumber(mJson_Quotes_Array);
                JSONObject jsonObject = mJson_Quotes_Array.getJSONObject(quote_Number);
                objname = jsonObject.getString("quotes");
                Log.d(name, "Quote is" + objname);
                textView.setText(objname);
            } catch (JSONException je) {
                Log.d(name, "In JSONEXception");
                Log.e("A", "Sad" + je);
            } catch (NullPointerException nullPointerException) {
                Log.e("A", "Sad" + nullPointerException);
            }
        }

        // Whatever is displayed now, new random quote or stored one, is written back to "nameKey".
        // onStart reloads that key, so returning to this screen keeps the same quote. Reading it
        // straight back works because apply updates the in-memory preferences at once and writes
        // to disk in the background.
        myPrefs = getSharedPreferences("prefID", MODE_PRIVATE);
        SharedPreferences.Editor editor = myPrefs.edit();
        editor.putString("nameKey", textView.getText().toString());
        editor.apply();
        QuotesText = myPrefs.getString("nameKey", "You have your way. I have my way. As for the right way, the correct way and the only way,it does " +
                "not exist.--" +
                " Nietzsche");
        textView.setText(QuotesText);


        // Records connectivity at startup: 0 with an active network, 2 without one. onStart
        // recomputes the value and also forces 2 when ads are off.
        if (isNetworkConnected()) {
            exitno = 0;
        } else {
            exitno = 2;
        }

        // The ad row starts hidden. It and the placeholder frame are handed to AdMethod.ShowAds by
        // showBanner only when a banner is allowed.
        linearads3 = findViewById(R.id.linearads3);
        linearads3.setVisibility(View.GONE);
        frameLayout = findViewById(R.id.fl_adplaceholder1);

        // Extras are handled only on a fresh start, not when the activity is recreated from saved
        // state. A rotation therefore does not cancel notifications or open Quotes a second time.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                Log.e("A", "B");
            } else {
                // A launch carrying "ChooseQuotes" true clears all notifications posted by this
                // app, selects category 1, queues attitude.json and goes straight to Quotes. A
                // missing key reads as false, so normal launches skip this block. The category
                // chosen here is not written to "KeyCategory" in onCreate.
                if (extras.getBoolean("ChooseQuotes")) {
                    NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
                    notificationManager.cancelAll();
                    category = 1;
                    LoadQuotesFromAssets loadQuotesFromAssets = new LoadQuotesFromAssets(SelectionActivity.this);
                    loadQuotesFromAssets.execute();
                    loadQuotesFromAssets.QUOTES_NAME = "attitude.json";
                    Intent intent = new Intent(SelectionActivity.this, Quotes.class);
                    startActivity(intent);
                }
            }
        }
        /**
         * floating Action Button
         */
        ImageView fab = findViewById(R.id.fab);
        // Shares a plain-text invitation through the system chooser. The subject is the app name;
        // the body is a newline, share_text, two newlines and then applink.
        fab.setOnClickListener(view -> {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            String shareBody = "\n" + getString(R.string.share_text) + "\n\n";
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody + getString(R.string.applink));
            startActivity(Intent.createChooser(sharingIntent, "choose one"));
        });
    }

    /**
     * Returns true whenever the system reports an active network, even one without working
     * internet access; null network info counts as offline. getActiveNetworkInfo needs the
     * network-state permission in the manifest.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null;
    }

    /**
     * Dispatches on the tapped view's id. The own-quote and favourite entries set exitno and
     * backdisplay before opening their screens, and the PRO entries only set sku_type. Every
     * category tile follows one pattern: set category, start a LoadQuotesFromAssets task for its
     * JSON asset and open Quotes. After any branch, category is stored in "KeyCategory"; for
     * non-category taps it is stored unchanged.
     */
    @Override
    public void onClick(View v) {
        SharedPreferences.Editor editor;
        switch (v.getId()) {
            case R.id.OwnQuotesImage:

                exitno = 0;
                // Edit modes 0, 2, 3 and 4 start a fresh own quote: the mode becomes 0, and the
                // saved draft text and QNumber are cleared. Any other mode, for example 1, keeps
                // the stored draft text and QNumber untouched.
                if (quotesEditno == 0 || quotesEditno == 2 || quotesEditno == 3 || quotesEditno == 4) {
                    quoteseditsprefno = getApplication().getSharedPreferences("effectno", MODE_PRIVATE);
                    editor = quoteseditsprefno.edit();
                    // The mode goes to 0 in the field and under "key3", the key onStart reads it
                    // back from.
                    quotesEditno = 0;
                    editor.putInt("key3", 0);
                    editor.apply();

                    // Storing null through putString removes the "QuotesText0" entry, so the next
                    // getString with default "" in onStart yields an empty string.
                    QuotesText0 = null;
                    QuotesTextpref = getSharedPreferences("QuotesTextpref", MODE_PRIVATE);
                    editor = QuotesTextpref.edit();
                    editor.putString("QuotesText0", QuotesText0);
                    editor.apply();

                    // QNumber is reset both in the field and in "QNumberPref", so onStart reloads
                    // 0.
                    QNumber = 0;
                    QNumberPref = getSharedPreferences("QNumberPref", MODE_PRIVATE);
                    editor = QNumberPref.edit();
                    editor.putInt("QNumber", QNumber);
                    editor.apply();

                }

                // wallpaperNo advances on every own-quote entry, whatever the edit mode, and is
                // persisted at once: a stored 4 becomes 5.
                wallpaperNo = wallpaperNo + 1;
                wallpaperPref = getSharedPreferences("wallpaperPref", MODE_PRIVATE);
                editor = wallpaperPref.edit();
                editor.putInt("wallpaperNo", wallpaperNo);
                editor.apply();


                // backdisplay 2 marks the own-quote editor as the last destination. Both own-quote
                // branches pass Write_Own_Quotes the same "ownQuotes" extra of 0.
                backdisplay = 2;
                Log.e("Amit", "quoteseditno" + quotesEditno);
                Intent ownQuotesIntent = new Intent(SelectionActivity.this, Write_Own_Quotes.class);
                ownQuotesIntent.putExtra("ownQuotes", 0);
                startActivity(ownQuotesIntent);
                break;
            // The text label repeats the image branch step for step, so a change to one branch has
            // to be mirrored in the other to keep both entries equivalent.
            case R.id.OwnQuotestext:
                exitno = 0;

                if (quotesEditno == 0 || quotesEditno == 2 || quotesEditno == 3 || quotesEditno == 4) {
                    quoteseditsprefno = getApplication().getSharedPreferences("effectno", MODE_PRIVATE);
                    editor = quoteseditsprefno.edit();
                    quotesEditno = 0;
                    editor.putInt("key3", 0);
                    editor.apply();

                    QuotesText0 = null;
                    QuotesTextpref = getSharedPreferences("QuotesTextpref", MODE_PRIVATE);
                    editor = QuotesTextpref.edit();
                    editor.putString("QuotesText0", QuotesText0);
                    editor.apply();

                    QNumber = 0;
                    QNumberPref = getSharedPreferences("QNumberPref", MODE_PRIVATE);
                    editor = QNumberPref.edit();
                    editor.putInt("QNumber", QNumber);
                    editor.apply();

                }

                wallpaperNo = wallpaperNo + 1;
                wallpaperPref = getSharedPreferences("wallpaperPref", MODE_PRIVATE);
                editor = wallpaperPref.edit();
                editor.putInt("wallpaperNo", wallpaperNo);
                editor.apply();


                backdisplay = 2;
                Intent intent = new Intent(SelectionActivity.this, Write_Own_Quotes.class);
                intent.putExtra("ownQuotes", 0);
                startActivity(intent);
                break;
            // Both favourite entries reset exitno to 0 and set backdisplay to 0 before opening
            // Fav_list; neither touches the own-quote preferences.
            case R.id.FavouriteImage:
                exitno = 0;
                backdisplay = 0;

                Intent intent1 = new Intent(SelectionActivity.this, Fav_list.class);
                startActivity(intent1);
                break;
            case R.id.Favouritetext:
                exitno = 0;
                backdisplay = 0;
                Log.e("A", "B" + exitno);
                Intent intent2 = new Intent(SelectionActivity.this, Fav_list.class);
                startActivity(intent2);
                break;
            // Both PRO entries only record sku_type 2. onPurchasesUpdated reads it later and then
            // stores "check_cat" = 1 for a completed purchase.
            case R.id.PROButton:
                try {
                    sku_type = 2;
                } catch (IllegalStateException e) {
                    Log.e("A", "Sad" + e);
                }
                break;
            case R.id.UnlokProLayout:
                sku_type = 2;
                break;
            // Main tiles use category 1 for Mainlinear1 and 68 to 73 for Mainlinear2 to
            // Mainlinear7. Each linearN tile below uses N + 1, for example linear43 gives 44. No
            // tile in this switch produces 9, 10, 43, 52 or 56.
            case R.id.Mainlinear1:
                category = 1;

                // The task gets this activity as its context and is started. The asset name is
                // then set on QUOTES_NAME, and Quotes is opened immediately without waiting for
                // the task to finish.
                LoadQuotesFromAssets loadQuotesFromAssets = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets.execute();
                loadQuotesFromAssets.QUOTES_NAME = "SadQutoes.json";
                Intent in = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in);
                break;
            case R.id.Mainlinear2:
                category = 68;

                LoadQuotesFromAssets loadQuotesFromAssets2 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets2.execute();
                loadQuotesFromAssets2.QUOTES_NAME = "BreakupQutoes.json";
                Intent in2 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in2);
                break;
            case R.id.Mainlinear3:
                category = 69;

                LoadQuotesFromAssets loadQuotesFromAssets3 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets3.execute();
                loadQuotesFromAssets3.QUOTES_NAME = "BrokenHeartQutoes.json";
                Intent in3 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in3);
                break;
            case R.id.Mainlinear4:
                category = 70;
                LoadQuotesFromAssets loadQuotesFromAssets4 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets4.execute();
                loadQuotesFromAssets4.QUOTES_NAME = "FeelingsQutoes.json";
                Intent in4 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in4);
                break;
            case R.id.Mainlinear5:
                category = 71;

                LoadQuotesFromAssets loadQuotesFromAssets5 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets5.execute();
                loadQuotesFromAssets5.QUOTES_NAME = "MissYouQutoes.json";
                Intent in5 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in5);
                break;
            case R.id.Mainlinear6:
                category = 72;

                LoadQuotesFromAssets loadQuotesFromAssets6 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets6.execute();
                loadQuotesFromAssets6.QUOTES_NAME = "SorryQutoes.json";
                Intent in6 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in6);
                break;
            case R.id.Mainlinear7:
                category = 73;

                LoadQuotesFromAssets loadQuotesFromAssets7 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets7.execute();
                loadQuotesFromAssets7.QUOTES_NAME = "TrustCheatingQutoes.json";
                Intent in7 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in7);
                break;


            // linear1 opens amazing.json as category 2. Each tile that follows repeats the same
            // three steps with its own asset name and number.
            case R.id.linear1:
                category = 2;

                LoadQuotesFromAssets loadQuotesFromAssets8 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets8.execute();
                loadQuotesFromAssets8.QUOTES_NAME = "amazing.json";
                Intent in8 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in8);
                break;
            case R.id.linear2:
                category = 3;
                LoadQuotesFromAssets loadQuotesFromAssets9 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets9.execute();
                loadQuotesFromAssets9.QUOTES_NAME = "anniversary.json";
                Intent in9 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in9);
                break;
            case R.id.linear3:
                category = 4;

                LoadQuotesFromAssets loadQuotesFromAssets10 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets10.execute();
                loadQuotesFromAssets10.QUOTES_NAME = "aprilfool.json";
                Intent in10 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in10);
                break;
            case R.id.linear4:
                category = 5;
                LoadQuotesFromAssets loadQuotesFromAssets11 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets11.execute();
                loadQuotesFromAssets11.QUOTES_NAME = "beautiful.json";
                Intent in11 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in11);
                break;
            case R.id.linear5:
                category = 6;

                LoadQuotesFromAssets loadQuotesFromAssets12 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets12.execute();
                loadQuotesFromAssets12.QUOTES_NAME = "bestfriends.json";
                Intent in12 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in12);
                break;
            case R.id.linear6:
                category = 7;
                LoadQuotesFromAssets loadQuotesFromAssets13 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets13.execute();
                loadQuotesFromAssets13.QUOTES_NAME = "beyourself.json";
                Intent in13 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in13);
                break;
            case R.id.linear7:
                category = 8;

                LoadQuotesFromAssets loadQuotesFromAssets14 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets14.execute();
                loadQuotesFromAssets14.QUOTES_NAME = "birthday.json";
                Intent in14 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in14);
                break;
            case R.id.linear10:
                category = 11;

                LoadQuotesFromAssets loadQuotesFromAssets15 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets15.execute();
                loadQuotesFromAssets15.QUOTES_NAME = "cheating.json";
                Intent in15 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in15);
                break;
            case R.id.linear11:
                category = 12;

                LoadQuotesFromAssets loadQuotesFromAssets16 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets16.execute();
                loadQuotesFromAssets16.QUOTES_NAME = "christmas.json";
                Intent in16 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in16);

                break;
            case R.id.linear12:
                category = 13;

                LoadQuotesFromAssets loadQuotesFromAssets17 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets17.execute();
                loadQuotesFromAssets17.QUOTES_NAME = "clever.json";
                Intent in17 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in17);
                break;
            case R.id.linear13:
                category = 14;
                LoadQuotesFromAssets loadQuotesFromAssets18 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets18.execute();
                loadQuotesFromAssets18.QUOTES_NAME = "cool.json";
                Intent in18 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in18);
                break;
            case R.id.linear14:
                category = 15;

                LoadQuotesFromAssets loadQuotesFromAssets19 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets19.execute();
                loadQuotesFromAssets19.QUOTES_NAME = "creative.json";
                Intent in19 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in19);
                break;
            case R.id.linear15:
                category = 16;

                LoadQuotesFromAssets loadQuotesFromAssets20 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets20.execute();
                loadQuotesFromAssets20.QUOTES_NAME = "crush.json";
                Intent in20 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in20);
                break;
            case R.id.linear16:
                category = 17;
                LoadQuotesFromAssets loadQuotesFromAssets21 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets21.execute();
                loadQuotesFromAssets21.QUOTES_NAME = "angry.json";
                Intent in21 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in21);
                break;
            case R.id.linear17:
                category = 18;

                LoadQuotesFromAssets loadQuotesFromAssets22 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets22.execute();
                loadQuotesFromAssets22.QUOTES_NAME = "decent.json";
                Intent in22 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in22);
                break;
            case R.id.linear18:
                category = 19;

                LoadQuotesFromAssets loadQuotesFromAssets23 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets23.execute();
                loadQuotesFromAssets23.QUOTES_NAME = "dirty.json";
                Intent in23 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in23);
                break;
            case R.id.linear19:
                category = 20;
                LoadQuotesFromAssets loadQuotesFromAssets24 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets24.execute();
                loadQuotesFromAssets24.QUOTES_NAME = "emotional.json";
                Intent in24 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in24);
                break;
            case R.id.linear20:
                category = 21;

                LoadQuotesFromAssets loadQuotesFromAssets25 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets25.execute();
                loadQuotesFromAssets25.QUOTES_NAME = "engagement.json";
                Intent in25 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in25);
                break;
            case R.id.linear21:
                category = 22;

                LoadQuotesFromAssets loadQuotesFromAssets26 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets26.execute();
                loadQuotesFromAssets26.QUOTES_NAME = "exam.json";
                Intent in26 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in26);
                break;
            case R.id.linear22:
                category = 23;
                LoadQuotesFromAssets loadQuotesFromAssets27 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets27.execute();
                loadQuotesFromAssets27.QUOTES_NAME = "experience.json";
                Intent in27 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in27);
                break;
            case R.id.linear23:
                category = 24;

                LoadQuotesFromAssets loadQuotesFromAssets28 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets28.execute();
                loadQuotesFromAssets28.QUOTES_NAME = "facebook.json";
                Intent in28 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in28);
                break;
            case R.id.linear24:
                category = 25;

                LoadQuotesFromAssets loadQuotesFromAssets29 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets29.execute();
                loadQuotesFromAssets29.QUOTES_NAME = "flirt.json";
                Intent in29 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in29);
                break;
            case R.id.linear25:
                category = 26;
                LoadQuotesFromAssets loadQuotesFromAssets30 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets30.execute();
                loadQuotesFromAssets30.QUOTES_NAME = "food.json";
                Intent in30 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in30);
                break;
            case R.id.linear26:
                category = 27;

                LoadQuotesFromAssets loadQuotesFromAssets31 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets31.execute();
                loadQuotesFromAssets31.QUOTES_NAME = "friendship.json";
                Intent in31 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in31);
                break;
            case R.id.linear27:
                category = 28;

                LoadQuotesFromAssets loadQuotesFromAssets32 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets32.execute();
                loadQuotesFromAssets32.QUOTES_NAME = "funny.json";
                Intent in32 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in32);
                break;
            case R.id.linear28:
                category = 29;
                LoadQuotesFromAssets loadQuotesFromAssets33 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets33.execute();
                loadQuotesFromAssets33.QUOTES_NAME = "girlsboys.json";
                Intent in33 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in33);
                break;
            case R.id.linear29:
                category = 30;

                LoadQuotesFromAssets loadQuotesFromAssets34 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets34.execute();
                loadQuotesFromAssets34.QUOTES_NAME = "goodluck.json";
                Intent in34 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in34);
                break;
            case R.id.linear30:
                category = 31;

                LoadQuotesFromAssets loadQuotesFromAssets35 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets35.execute();
                loadQuotesFromAssets35.QUOTES_NAME = "adviceQuotes.json";
                Intent in35 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in35);
                break;
            case R.id.linear31:
                category = 32;
                LoadQuotesFromAssets loadQuotesFromAssets36 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets36.execute();
                loadQuotesFromAssets36.QUOTES_NAME = "annoying.json";
                Intent in36 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in36);
                break;
            case R.id.linear32:
                category = 33;

                LoadQuotesFromAssets loadQuotesFromAssets37 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets37.execute();
                loadQuotesFromAssets37.QUOTES_NAME = "hello.json";
                Intent in37 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in37);
                break;
            case R.id.linear33:
                category = 34;

                LoadQuotesFromAssets loadQuotesFromAssets38 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets38.execute();
                loadQuotesFromAssets38.QUOTES_NAME = "karma.json";
                Intent in38 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in38);
                break;
            case R.id.linear34:
                category = 35;
                LoadQuotesFromAssets loadQuotesFromAssets39 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets39.execute();
                loadQuotesFromAssets39.QUOTES_NAME = "kindness.json";
                Intent in39 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in39);
                break;
            case R.id.linear35:
                category = 36;

                LoadQuotesFromAssets loadQuotesFromAssets40 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets40.execute();
                loadQuotesFromAssets40.QUOTES_NAME = "kiss.json";
                Intent in40 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in40);
                break;
            case R.id.linear36:
                category = 37;

                LoadQuotesFromAssets loadQuotesFromAssets41 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets41.execute();
                loadQuotesFromAssets41.QUOTES_NAME = "life.json";
                Intent in41 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in41);
                break;
            case R.id.linear37:
                category = 38;
                LoadQuotesFromAssets loadQuotesFromAssets42 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets42.execute();
                loadQuotesFromAssets42.QUOTES_NAME = "longdistance.json";
                Intent in42 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in42);
                break;
            case R.id.linear38:
                category = 39;

                LoadQuotesFromAssets loadQuotesFromAssets43 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets43.execute();
                loadQuotesFromAssets43.QUOTES_NAME = "lonliness.json";
                Intent in43 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in43);
                break;
            case R.id.linear39:
                category = 40;

                LoadQuotesFromAssets loadQuotesFromAssets44 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets44.execute();
                loadQuotesFromAssets44.QUOTES_NAME = "lostlove.json";
                Intent in44 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in44);
                break;
            case R.id.linear40:
                category = 41;
                LoadQuotesFromAssets loadQuotesFromAssets45 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets45.execute();
                loadQuotesFromAssets45.QUOTES_NAME = "love.json";
                Intent in45 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in45);
                break;
            case R.id.linear41:
                category = 42;

                LoadQuotesFromAssets loadQuotesFromAssets46 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets46.execute();
                loadQuotesFromAssets46.QUOTES_NAME = "men.json";
                Intent in46 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in46);
                break;
            case R.id.linear43:
                category = 44;

                LoadQuotesFromAssets loadQuotesFromAssets47 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets47.execute();
                loadQuotesFromAssets47.QUOTES_NAME = "motivation.json";
                Intent in47 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in47);
                break;
            case R.id.linear44:
                category = 45;

                LoadQuotesFromAssets loadQuotesFromAssets48 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets48.execute();
                loadQuotesFromAssets48.QUOTES_NAME = "moveon.json";
                Intent in48 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in48);
                break;
            case R.id.linear45:
                category = 46;
                LoadQuotesFromAssets loadQuotesFromAssets49 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets49.execute();
                loadQuotesFromAssets49.QUOTES_NAME = "naughty.json";
                Intent in49 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in49);
                break;
            case R.id.linear46:
                category = 47;

                LoadQuotesFromAssets loadQuotesFromAssets50 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets50.execute();
                loadQuotesFromAssets50.QUOTES_NAME = "nice.json";
                Intent in50 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in50);
                break;
            case R.id.linear47:
                category = 48;

                LoadQuotesFromAssets loadQuotesFromAssets51 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets51.execute();
                loadQuotesFromAssets51.QUOTES_NAME = "oneliners.json";
                Intent in51 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in51);
                break;
            case R.id.linear48:
                category = 49;
                LoadQuotesFromAssets loadQuotesFromAssets52 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets52.execute();
                loadQuotesFromAssets52.QUOTES_NAME = "proverbs.json";
                Intent in52 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in52);
                break;
            case R.id.linear49:
                category = 50;

                LoadQuotesFromAssets loadQuotesFromAssets53 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets53.execute();
                loadQuotesFromAssets53.QUOTES_NAME = "relationship.json";
                Intent in53 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in53);
                break;
            case R.id.linear50:
                category = 51;

                LoadQuotesFromAssets loadQuotesFromAssets54 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets54.execute();
                loadQuotesFromAssets54.QUOTES_NAME = "romance.json";
                Intent in54 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in54);
                break;
            case R.id.linear52:
                category = 53;

                LoadQuotesFromAssets loadQuotesFromAssets55 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets55.execute();
                loadQuotesFromAssets55.QUOTES_NAME = "seduction.json";
                Intent in55 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in55);
                break;
            case R.id.linear53:
                category = 54;

                LoadQuotesFromAssets loadQuotesFromAssets56 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets56.execute();
                // linear53 loads attitude.json, the same asset as the "ChooseQuotes" notification
                // path, but stores category 54 rather than 1.
                loadQuotesFromAssets56.QUOTES_NAME = "attitude.json";
                Intent in56 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in56);
                break;
            case R.id.linear54:
                category = 55;

                LoadQuotesFromAssets loadQuotesFromAssets57 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets57.execute();
                loadQuotesFromAssets57.QUOTES_NAME = "sometimes.json";
                Intent in57 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in57);
                break;
            case R.id.linear56:
                category = 57;

                LoadQuotesFromAssets loadQuotesFromAssets58 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets58.execute();
                loadQuotesFromAssets58.QUOTES_NAME = "sweet.json";
                Intent in58 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in58);
                break;
            case R.id.linear57:
                category = 58;

                LoadQuotesFromAssets loadQuotesFromAssets59 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets59.execute();
                loadQuotesFromAssets59.QUOTES_NAME = "tears.json";
                Intent in59 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in59);
                break;
            case R.id.linear58:
                category = 59;

                LoadQuotesFromAssets loadQuotesFromAssets60 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets60.execute();
                loadQuotesFromAssets60.QUOTES_NAME = "topquotes.json";
                Intent in60 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in60);
                break;
            case R.id.linear59:
                category = 60;

                LoadQuotesFromAssets loadQuotesFromAssets61 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets61.execute();
                loadQuotesFromAssets61.QUOTES_NAME = "topstatus.json";
                Intent in61 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in61);
                break;
            case R.id.linear60:
                category = 61;
                LoadQuotesFromAssets loadQuotesFromAssets62 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets62.execute();
                loadQuotesFromAssets62.QUOTES_NAME = "truelove.json";
                Intent in62 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in62);
                break;
            case R.id.linear61:
                category = 62;

                LoadQuotesFromAssets loadQuotesFromAssets63 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets63.execute();
                loadQuotesFromAssets63.QUOTES_NAME = "wise.json";
                Intent in63 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in63);
                break;
            case R.id.linear62:
                category = 63;

                LoadQuotesFromAssets loadQuotesFromAssets64 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets64.execute();
                loadQuotesFromAssets64.QUOTES_NAME = "women.json";
                Intent in64 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in64);
                break;
            case R.id.linear63:
                category = 64;

                LoadQuotesFromAssets loadQuotesFromAssets65 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets65.execute();
                loadQuotesFromAssets65.QUOTES_NAME = "crazy.json";
                Intent in65 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in65);
                break;
            case R.id.linear64:
                category = 65;
                LoadQuotesFromAssets loadQuotesFromAssets66 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets66.execute();
                loadQuotesFromAssets66.QUOTES_NAME = "hate.json";
                Intent in66 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in66);
                break;
            case R.id.linear65:
                category = 66;

                LoadQuotesFromAssets loadQuotesFromAssets67 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets67.execute();
                loadQuotesFromAssets67.QUOTES_NAME = "insult.json";
                Intent in67 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in67);
                break;
            case R.id.linear66:
                category = 67;

                LoadQuotesFromAssets loadQuotesFromAssets68 = new LoadQuotesFromAssets(SelectionActivity.this);
                loadQuotesFromAssets68.execute();
                loadQuotesFromAssets68.QUOTES_NAME = "rude.json";
                Intent in68 = new Intent(SelectionActivity.this, Quotes.class);
                startActivity(in68);
                break;
        }

        // Runs after every branch, so the stored category always equals the field when onClick
        // returns. apply makes the new value visible in memory at once and writes it to disk in
        // the background.
        SharedPreferences.Editor editor2 = sp.edit();
        editor2.putInt("category", category);
        editor2.apply();


    }

    /**
     * Reloads every preference-backed field each time the activity becomes visible, so values
     * written since onCreate are current here: wallpaperNo, QNumber, the draft text cleared in
     * onClick and the stored quote. super.onStart runs last, after the fields and textView have
     * been refreshed.
     */
    @Override
    protected void onStart() {


        wallpaperPref = getSharedPreferences("wallpaperPref", MODE_PRIVATE);
        wallpaperNo = wallpaperPref.getInt("wallpaperNo", 0);

        QNumberPref = getSharedPreferences("QNumberPref", MODE_PRIVATE);
        QNumber = QNumberPref.getInt("QNumber", 0);


        //carry Quotes Text

        QuotesTextpref = getSharedPreferences("QuotesTextpref", MODE_PRIVATE);
        QuotesText0 = QuotesTextpref.getString("QuotesText0", "");


        pref = getSharedPreferences("My Pref", MODE_PRIVATE);
        rate = pref.getInt("key", 0);

        quoteseditsprefno = getApplicationContext().getSharedPreferences("effectno", Context.MODE_PRIVATE);
        // Here the edit mode is read from "key3", the same key the own-quote branches reset to 0.
        quotesEditno = quoteseditsprefno.getInt("key3", 0);

        sharedPreferencesStopAd = getSharedPreferences("payment", Context.MODE_PRIVATE);
        check = sharedPreferencesStopAd.getBoolean("check", true);

        myPrefs = getSharedPreferences("prefID", MODE_PRIVATE);
        QuotesText = myPrefs.getString("nameKey", "You have your way. I have my way. As for the right way, the correct way and the only way,it does " +
                "not exist.--" +
                " Nietzsche");
        // Shows the quote that onCreate persisted, so returning from another screen keeps the same
        // quote of the day.
        textView.setText(QuotesText);

        sp = getSharedPreferences("KeyCategory", MODE_PRIVATE);
        category = sp.getInt("category", category);
        pref1 = getSharedPreferences("MyPref1", MODE_PRIVATE);
        rate1 = pref1.getInt("key1", 0);


        Log.e("Quotes Text", "Text:-: " + QuotesText);

        // Worked cases: ads on and online gives exitno 0; ads on and offline gives 2; ads removed
        // gives 2 whatever the network state.
        if (check) {
            if (isNetworkConnected()) {
                exitno = 0;
            } else {
                exitno = 2;

            }
        } else {
            exitno = 2;
        }
        super.onStart();

    }

    /**
     * setup billing
     */
    private void setupBillingClient() {
        // Purchases are reported to this activity's onPurchasesUpdated. enablePendingPurchases
        // lets purchases paid later arrive in PENDING state; hasCompletedPurchase then filters
        // these out. startConnection is asynchronous, and the disconnect callback below takes no
        // action.
        mBillingClient = BillingClient.newBuilder(SelectionActivity.this).enablePendingPurchases().setListener(this).build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Any response code other than OK, such as BILLING_UNAVAILABLE, skips the SKU
                // query, and nothing else reacts to it.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
                    loadAllSKUs();
            }

            @Override
            public void onBillingServiceDisconnected() {

            }


        });


    }

    /**
     * On OK, a list with at least one PURCHASED item is granted according to sku_type: 1 turns ads
     * off, 2 stores "check_cat" = 1. Then, for any OK result, including one with only pending
     * items, the activity finishes and restarts with its own intent, so onCreate rereads lock and
     * hides the PRO button. finish does not stop this method, so each purchase is still passed to
     * handlePurchase. USER_CANCELED only logs, ITEM_ALREADY_OWNED turns ads off, and other codes
     * are ignored.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // user successfully bought the products.

            if (!hasCompletedPurchase(list)) {
                // payment is still pending; nothing is granted yet
            } else if (sku_type == 1) {  // this is used for removeADs
                // The write happens only while ads are still on. The field is updated too, so
                // later checks in this instance see the change without rereading the file.
                if (check) {
                    SharedPreferences.Editor editor = sharedPreferencesStopAd.edit();
                    editor.putBoolean("check", false);
                    editor.apply();
                    check = false;
                }
            } else {
                // With sku_type still at its initial 0, a completed purchase sets neither flag in
                // this branch.
                if (sku_type == 2) {  // this is used for unlock PRO
                    SharedPreferences.Editor editor = sharedPreferencesCategory.edit();
                    editor.putInt("check_cat", 1);
                    editor.apply();
                }
            }
            // Restarting with getIntent reruns onCreate with the same extras. The new instance
            // starts with savedInstanceState null, so a "ChooseQuotes" extra on the original
            // launch would be handled again.
            finish();
            startActivity(getIntent());

            // A null list is skipped. Every purchase in the list, pending ones included, goes to
            // handlePurchase, which ignores those not yet PURCHASED.
            if (list != null) {
                for (Purchase purchase : list) {
                    handlePurchase(purchase);
                }
            }

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // handle canceled condition here
            Log.e("A", "B");

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {

            // Treated as ad-removal ownership whatever sku_type is. Unlike the OK path, this
            // neither restarts the activity nor consumes anything.
            if (check) {  // item already owned by the user
                SharedPreferences.Editor editor = sharedPreferencesStopAd.edit();
                editor.putBoolean("check", false);
                editor.apply();
                check = false;
            }

        }

    }

    /**
     * Returns true as soon as one purchase is in PURCHASED state. Null or empty lists, and lists
     * holding only PENDING or unspecified purchases, return false. Example: [PENDING, PURCHASED]
     * returns true on the second item.
     */
    private boolean hasCompletedPurchase(List<Purchase> list) {
        if (list == null) {
            return false;
        }
        for (Purchase purchase : list) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Consumes a PURCHASED purchase by its token; other states are skipped. Consuming completes
     * the purchase with the store and lets the same one-time product be bought again. When the
     * consume call reports OK, the listener turns ads off exactly as onPurchasesUpdated does,
     * checking only the response code.
     */
    void handlePurchase(Purchase purchase) {

        ConsumeParams consumeParams;
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

            consumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();

            // The listener runs after consumeAsync completes, possibly after this instance has
            // finished during the restart in onPurchasesUpdated. The preference write still
            // reaches the shared "payment" file that the new instance reads.
            ConsumeResponseListener listener = (billingResult, purchaseToken) -> {

                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    if (check) {
                        SharedPreferences.Editor editor = sharedPreferencesStopAd.edit();
                        editor.putBoolean("check", false);
                        editor.apply();
                        check = false;
                    }

                }
            };

            mBillingClient.consumeAsync(consumeParams, listener);
        }

    }

    /**
     * Asks the store for details of the two one-time products "stop.ads" and "unlock.pro". A
     * successful non-null result is only logged, so no price or title from it reaches this screen.
     */
    public void loadAllSKUs() {
        List<String> skuList = new ArrayList<>();
        skuList.add("stop.ads");
        skuList.add("unlock.pro");
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        // INAPP marks both ids as one-time products rather than subscriptions, and this matches
        // the consume call in handlePurchase.
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        mBillingClient.querySkuDetailsAsync(params.build(),
                (billingResult, skuDetailsList) -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        if (skuDetailsList != null) {
                            Log.e("A", "B");
                        }
                    }
                });
    }

    /**
     * Reloads only the ad flag before super.onRestart. onStart, which follows onRestart in the
     * lifecycle, reloads it again along with the other preferences.
     */
    @Override
    protected void onRestart() {


        sharedPreferencesStopAd = getSharedPreferences("payment", Context.MODE_PRIVATE);
        check = sharedPreferencesStopAd.getBoolean("check", true);

        super.onRestart();

    }

    /**
     * Shows the custom rate_us dialog. setContentView is called after show, so the custom layout
     * replaces the content the AlertDialog installs when it is shown, and the buttons are looked
     * up in that layout. setCancelable(false) blocks back and outside taps, so only the buttons
     * close it. Any exception during setup, such as a null view from a missing id, is caught and
     * logged.
     */
    public void ratingApp() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            alertDialog.setContentView(R.layout.rate_us);
            alertDialog.setCancelable(false);
            Button bawesome = alertDialog.findViewById(R.id.bawesome);
            Button breason = alertDialog.findViewById(R.id.breason);
            Button blater = alertDialog.findViewById(R.id.blater);
            LinearLayout StarLinear = alertDialog.findViewById(R.id.StarLinear);

            // The star row and the awesome button behave alike. With rate1 0 they launch the
            // in-app review through showRateApp and leave rate unchanged, so a later instance
            // offers the dialog again. Otherwise they store rate 2 in "My Pref", so the dialog
            // stops appearing, and open applink. Example: after a successful review flow rate1 is
            // 3, so a tap in a later dialog opens the link.
            StarLinear.setOnClickListener(view -> {
                if (rate1 == 0) {

                    rateNo = 2;
                    showRateApp();
                    alertDialog.dismiss();
                } else {
                    rateNo = 2;
                    alertDialog.dismiss();
                    rate = 2;
                    pref = getSharedPreferences("My Pref", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("key", rate);
                    editor.apply();
                    // applink is opened with ACTION_VIEW, so whichever app handles that URL on the
                    // device receives it.
                    String url = getString(R.string.applink);
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);
                }
            });

            bawesome.setOnClickListener(view -> {
                if (rate1 == 0) {
                    rateNo = 2;
                    showRateApp();
                    alertDialog.dismiss();
                } else {
                    rateNo = 2;
                    alertDialog.dismiss();
                    rate = 2;
                    pref = getSharedPreferences("My Pref", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("key", rate);
                    editor.apply();
                    String url = getString(R.string.applink);
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);

                }

            });
            // The reason button stores rate 2 without opening anything, so back presses in later
            // sessions skip the dialog.
            breason.setOnClickListener(view -> {
                rateNo = 2;
                alertDialog.dismiss();
                rate = 2;
                pref = getSharedPreferences("My Pref", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("key", rate);
                editor.apply();
            });
            // The later button sets only rateNo, which lives in this instance. Nothing is saved,
            // so a new SelectionActivity shows the dialog again on back.
            blater.setOnClickListener(view -> {
                rateNo = 2;
                alertDialog.dismiss();
            });
        } catch (Exception e) {
            Log.e("A", "Sad" + e);
        }

    }

    /**
     * 0 until a dialog button is tapped in this instance, then 2; unlike rate it is never
     * persisted.
     */
    int rateNo = 0;

    /**
     * Back shows the rating dialog while rate is not 2 and rateNo is still 0. Otherwise the
     * activity finishes and opens SplashActivity; super.onBackPressed is never called. Example:
     * rate 0 and rateNo 0 shows the dialog; tapping later sets rateNo to 2, so the next back goes
     * to SplashActivity.
     */
    @Override
    public void onBackPressed() {

        if (!(rate == 2) && (rateNo == 0)) {
            ratingApp();
        } else {
            // finish runs before the splash starts, so this screen leaves the back stack and the
            // splash takes its place.
            Intent i = new Intent(SelectionActivity.this, SplashActivity.class);
            finish();
            startActivity(i);
        }

    }

    /**
     * Initialize the Google Mobile Ads SDK if the SDK has not already been initialized.
     */
    private void initializeMobileAdsSdk() {
        // getAndSet returns the previous value and sets true in one atomic step: the first call
        // sees false and continues, and every later call sees true and returns.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this);
        // The banner is requested only while ads are on. showBanner tests the same flag again, so
        // it stays suppressed even when called from elsewhere.
        if (check)
            showBanner();
    }

    /**
     * Method to showed the banner
     */

    private void showBanner() {
        if (check) {
            // AdMethod.ShowAds receives this activity, the placeholder frame and the ad row that
            // onCreate hid.
            AdMethod.ShowAds(this, frameLayout, linearads3);
        }


    }

    /**
     * Rate App Via Google Play Review
     */
    public void showRateApp() {
        // Runs the Play in-app review in two steps: requestReviewFlow fetches a ReviewInfo, and
        // launchReviewFlow then shows it. Completion of the flow stores rate1 3 in
        // "MyPref1"/"key1", a failure in either step stores 0, and both outcomes set exitno to 2.
        // While rate1 stays 0, the dialog's star and awesome buttons call this method again rather
        // than opening the store link.
        ReviewManager manager = ReviewManagerFactory.create(SelectionActivity.this);
        com.google.android.gms.tasks.Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task1 -> {
            if (task1.isSuccessful()) {
                ReviewInfo reviewInfo = task1.getResult();
                com.google.android.gms.tasks.Task<Void> flow = manager.launchReviewFlow(SelectionActivity.this, reviewInfo);
                flow.addOnCompleteListener(task3 -> {
                    if (task3.isSuccessful()) {
                        rate1 = 3;
                    } else
                        rate1 = 0;
                    pref1 = getSharedPreferences("MyPref1", MODE_PRIVATE);
                    SharedPreferences.Editor editor1 = pref1.edit();
                    editor1.putInt("key1", rate1);
                    editor1.apply();
                    // exitno 2 is the same value onStart uses when offline or when ads are off.
                    exitno = 2;
                });
            } else {
                rate1 = 0;
                pref1 = getSharedPreferences("MyPref1", MODE_PRIVATE);
                SharedPreferences.Editor editor1 = pref1.edit();
                editor1.putInt("key1", rate1);
                editor1.apply();
                exitno = 2;

            }
        });

    }

    public static void OpencreateTimer() {
        // Each call starts a new 60-second countdown that ticks once per second and stores it in
        // the static AdscountDownTimer, replacing the earlier reference. CountDownTimer posts its
        // callbacks on the looper of the thread that creates it, so the caller needs a thread with
        // a looper, normally the main thread.
        AdscountDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinish) {
                // Rounds the remaining time up to whole seconds: 59,400 ms truncates to 59 and the
                // + 1 gives 60, while 400 ms gives 1.
                AdssecondsRemaining = ((TimeUnit.MILLISECONDS.toSeconds(millisUntilFinish) + 1));
                Log.e("Abc", "Time:-" + AdssecondsRemaining);
            }

            // After the last tick the value drops to 0, the same value it has before any timer has
            // run.
            public void onFinish() {
                AdssecondsRemaining = 0;
            }
        }.start();
    }


}
