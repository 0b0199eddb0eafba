/*
 * Shows the quotes of one category, chosen by an integer code stored under "category" in the
 * "KeyCategory" preferences, with row actions for editing, sharing, copying, favouriting and
 * saving a quote as an image. The quote text comes from the static mJson_Quotes_Array: onCreate
 * and loadQuotes copy the "quotes" field of each element into the static list_Quotes, and
 * loadQuotes also starts a LoadQuotesFromAssets task for the category's asset file. Fewer than 25
 * quotes are shown as one list through MyAdapter1. Otherwise intiView cuts the list into 25-slot
 * pages, which a spinner and the first, last, next and previous buttons switch between, each page
 * shown by a new MyAdapter. A Play Billing client offers in-app items whose purchase writes flags
 * to preferences and relaunches the screen, the banner ad loads only while the "check" flag is
 * true, and every fifth page move can show a rating dialog.
 */
package com.mirebex.sadbrokenheartquotesfree;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PurchasesUpdatedListener so that the billing client built in setupBillingClient
 * reports purchase results to onPurchasesUpdated on this activity. Most state lives in instance
 * fields shared by the lifecycle methods, the click handlers and the two inner adapters.
 * list_Quotes, mJson_Quotes_Array, adapter and check are static, so they outlive a single
 * instance.
 */
public class Quotes extends Activity implements PurchasesUpdatedListener {
    /**
     * Toolbar and navigation icons. fav opens the favourites screen, stopAds starts a purchase
     * once loadAllSKUs has installed its listener, and first, last, next and prev move the spinner
     * between pages.
     */
    ImageView prev, next, fav, first, last, stopAds;
    String name, objname;
    TextView header;
    /**
     * Scratch holder for the element being parsed. The parsing loops in onCreate and loadQuotes
     * overwrite it on each pass, so it only holds the last element read.
     */
    JSONObject jsonObj = null;

    ListView list;
    MyAdapter1 adapter1;
    /**
     * Adapter for the page currently selected in the spinner. A new one replaces it on every
     * selection, and the favourite and download handlers in MyAdapter call notifyDataSetChanged on
     * whatever instance this holds.
     */
    public static MyAdapter adapter;
    /**
     * listSize and pageCount are recomputed by intiView from list_Quotes. logOffset is only added
     * into a log message.
     */
    int listSize, pageCount, logOffset;
    Spinner spin;
    LinearLayout spinner_linear;
    /**
     * Spinner labels "1" to pageCount, one per page, built in intiView.
     */
    String[] count;
    /**
     * Parsed quote data that this class never assigns. Each element is read as an object whose
     * "quotes" string becomes one entry in list_Quotes. While it is null, both parsing loops are
     * skipped and the quote list stays empty.
     */
    public static JSONArray mJson_Quotes_Array;
    /**
     * Handles on the preference files this screen reads and writes: "KeyCategory" for the category
     * code, "My Pref" and "MyPref1" for rating state, "effectno" for the edit mode,
     * "wallpaperPref" for the tap counter and "QNumberPref" for QNumber.
     */
    SharedPreferences sp, pref, quoteseditsprefno, wallpaperPref, QNumberPref, pref1;
    /**
     * One 25-slot String array per page, in page order, so the spinner position is also the index
     * into this list.
     */
    ArrayList<String[]> arraycount = new ArrayList<String[]>();
    /**
     * wallpaperNo is a counter that rises by one and is stored on every text tap or edit press.
     * rate is the "key" value of "My Pref": 0 allows the rating dialog, and 2 is written once the
     * user has answered it.
     */
    int wallpaperNo, rate, QNumber;
    /**
     * Counts next and previous presses since the last rating prompt. It is reset to 0 when it
     * reaches 5 and the prompt is shown.
     */
    int ratecount = 0;
    /**
     * Category code read from "KeyCategory". The same code picks the header text in onCreate and
     * the asset file in loadQuotes.
     */
    int toolbar_text = 0;
    static ArrayList<String> mPreviousQuotes = new ArrayList<String>();
    /**
     * All quotes of the current category in file order. MyAdapter1 shows this list directly, and
     * intiView slices it into pages.
     */
    public static ArrayList<String> list_Quotes = new ArrayList<String>();
    String appname;
    /**
     * z is the slot index of intiView's inner loop. page is the spinner position last selected,
     * used to turn a row position into an index in list_Quotes.
     */
    int z = 0, page = 0;
    /**
     * Cached favourite texts. getView refreshes it from the database on every row bind, and the
     * favourite toggles check it to choose between delete and insert.
     */
    ArrayList<String> list_fav = new ArrayList<String>();
    /**
     * Row positions on the current page whose image has been saved, used by MyAdapter to show a
     * disabled download icon. Navigation resets it to the single value 50000. That value matches
     * no row position from 0 to 24, so every icon on the new page starts enabled.
     */
    ArrayList<Integer> list_downloaded = new ArrayList<Integer>();
    FavoutiteDatabase mydbhelpertwo;//favourite

    SharedPreferences sharedPreferencesStopAd;
    SharedPreferences sharedPreferencesCategory;
    /**
     * Edit mode, stored as "key3" in "effectno". Tapping a quote's text sets it to 3 when it was
     * 0, 2 or 4, and the edit button sets it to 2 when it was 0, 3 or 4. Repeated presses of the
     * same kind therefore do not rewrite the preference.
     */
    int quotesEditno = 0;

    /**
     * Stored as "key1" in "MyPref1". While it is 0, the rating dialog's positive choices start the
     * in-app review flow. showRateApp writes 3 after a successful flow, and from then on those
     * choices open the store link instead.
     */
    int rate1;

    /// Billing
    private BillingClient mBillingClient;

    /**
     * Requested together, with request code 1, when a download is pressed without the
     * write-storage permission. INTERNET is a normal permission and is granted at install time.
     */
    public static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET
    };

    private AdView mAdView;
    /**
     * Tells onPurchasesUpdated which purchase to record: 1 clears the ad flag, 2 sets the category
     * unlock flag, and any other value records neither before the screen is relaunched.
     */
    int sku_type = 0;
    /**
     * Category unlock state, read from "check_cat" in "payment_cat" and set to 1 by a purchase
     * with sku_type 2.
     */
    int lock = 0;

    /**
     * True while ads should be shown. It is read from "check" in "payment" with true as the
     * default, so a fresh install shows the banner until a purchase or an already-owned response
     * stores false.
     */
    public static boolean check;
    int stopadscount = 0;


    /**
     * The order of steps matters. The billing connection starts first, so loadAllSKUs can later
     * replace the provisional stopAds listener. Preferences are read before the category code
     * picks the header. list_Quotes is filled before the single-list check and intiView. The
     * banner is set up last, and only when check is true.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes);

        // Connects asynchronously; nothing below waits for the connection.
        setupBillingClient();

        // Seed value that no row position matches, so no download icon starts disabled.
        list_downloaded.add(50000);


        pref1 = getSharedPreferences("MyPref1", MODE_PRIVATE);
        rate1 = pref1.getInt("key1", 0);

        appname = getString(R.string.app_name);


        stopAds = findViewById(R.id.Stop_ads);
        list = findViewById(R.id.list);
        fav = findViewById(R.id.fav);
        next = findViewById(R.id.next);
        prev = findViewById(R.id.prev);
        first = findViewById(R.id.first);
        last = findViewById(R.id.last);
        findViewById(R.id.AboutUsImg).setOnClickListener(view ->
                startActivity(new Intent(getApplicationContext(), About_us.class)));
        findViewById(R.id.BackHomeImg).setOnClickListener(view -> onBackPressed());
        spin = findViewById(R.id.spin);
        spinner_linear = findViewById(R.id.spinner_linear);

        header = findViewById(R.id.header);
        sp = getSharedPreferences("KeyCategory", MODE_PRIVATE);
        // The field's own value, 0 on first creation, is the default, so without a stored category
        // no header or asset branch matches.
        toolbar_text = sp.getInt("category", toolbar_text);

        wallpaperPref = getSharedPreferences("wallpaperPref", MODE_PRIVATE);
        wallpaperNo = wallpaperPref.getInt("wallpaperNo", 0);

        pref = getSharedPreferences("My Pref", MODE_PRIVATE);
        rate = pref.getInt("key", 0);
        sharedPreferencesCategory = getSharedPreferences("payment_cat", MODE_PRIVATE);
        lock = sharedPreferencesCategory.getInt("check_cat", lock);
        quoteseditsprefno = getApplicationContext().getSharedPreferences("effectno", Context.MODE_PRIVATE);
        quotesEditno = quoteseditsprefno.getInt("key3", 0);
        Log.e("Rohan Mehta", "Quotes edit no:=" + quotesEditno);

        sharedPreferencesStopAd = getSharedPreferences("payment", MODE_PRIVATE);
        check = sharedPreferencesStopAd.getBoolean("check", true);

        mydbhelpertwo = new FavoutiteDatabase(Quotes.this);//favourite
        fav.setOnClickListener(view -> {
            Intent intent = new Intent(Quotes.this, Fav_list.class);
            startActivity(intent);
        });
        sharedPreferencesStopAd = getSharedPreferences("payment", MODE_PRIVATE);
        check = sharedPreferencesStopAd.getBoolean("check", true);
        sharedPreferencesCategory = getSharedPreferences("payment_cat", MODE_PRIVATE);
        lock = sharedPreferencesCategory.getInt("check_cat", lock);

        // Provisional listener that only marks the next purchase result as the ad-removal item.
        // loadAllSKUs replaces it with a listener that launches the billing flow once product
        // details have loaded.
        stopAds.setOnClickListener(view -> {
            try {
                sku_type = 1;

            } catch (IllegalStateException illegalStateException) {
                illegalStateException.printStackTrace();
                Toast.makeText(Quotes.this, "Please add your google account", Toast.LENGTH_SHORT).show();
            }
        });

// Set the Json Data of Quotes
        mPreviousQuotes.clear();
        list_Quotes.clear();
        if (mJson_Quotes_Array != null) {
            for (int i = 0; i < mJson_Quotes_Array.length(); i++) {
                try {
                    // An element that is not an object, or has no "quotes" string, throws
                    // JSONException and is logged and skipped. Later quotes then move up one index
                    // and the count shrinks by one.
                    jsonObj = mJson_Quotes_Array.getJSONObject(i);
                    objname = jsonObj.getString("quotes");
                    Log.d(name, "Quote is" + objname);

                    list_Quotes.add(objname);

                } catch (JSONException e) {
                    Log.d(name, "In JSONEXception");
                    Log.e("E", "Exception" + e);

                } catch (NullPointerException e) {
                    Log.e("E", "Exception" + e);
                }
            }
        }


//Quotes Data Load Done
        //For Favourite
        mydbhelpertwo = new FavoutiteDatabase(Quotes.this);
        // Prepares the favourites database before any row bind calls getAllFavourite on it.
        mydbhelpertwo.createDatabase();

        // Each code sets its matching title string. Codes without a branch, such as 0, 9, 10, 43,
        // 52, 56 or any above 73, leave the layout's own header text. loadQuotes uses the same
        // codes to pick asset files, so a new category needs a branch in both chains.
        if (toolbar_text == 1) {
            //Sad
            header.setText(R.string.nav_home);
        } else if (toolbar_text == 2) {
            //Amazing
            header.setText(R.string.quotes_amazing);

        } else if (toolbar_text == 3) {
            //Anniversary
            header.setText(R.string.quotes_anniversary);

        } else if (toolbar_text == 4) {
            //April Fool
            header.setText(R.string.quotes_aprilfool);

        } else if (toolbar_text == 5) {
            //Beautiful
            header.setText(R.string.quotes_beautiful);

        } else if (toolbar_text == 6) {
            //Best Friends
            header.setText(R.string.quotes_bestfriends);


        } else if (toolbar_text == 7) {
            //Be Yourself
            header.setText(R.string.quotes_beyourself);


        } else if (toolbar_text == 8) {
            //Birthday
            header.setText(R.string.quotes_birthday);


        } else if (toolbar_text == 11) {
            //Cheating
            header.setText(R.string.quotes_cheating);
        } else if (toolbar_text == 12) {
            //Christmas
            header.setText(R.string.quotes_christmas);
        } else if (toolbar_text == 13) {
            ///Clever
            header.setText(R.string.quotes_clever);


        } else if (toolbar_text == 14) {
            ///Cool
            header.setText(R.string.quotes_cool);

        } else if (toolbar_text == 15) {
            //Creative
            header.setText(R.string.quotes_creative);


        } else if (toolbar_text == 16) {
            //Crush
            header.setText(R.string.quotes_crush);

        } else if (toolbar_text == 17) {
            //Angry
            header.setText(R.string.quotes_angry);


        } else if (toolbar_text == 18) {
            // Decent
            header.setText(R.string.quotes_decent);


        } else if (toolbar_text == 19) {
            // Dirty
            header.setText(R.string.quotes_dirty);
        } else if (toolbar_text == 20) {
            // Emotional
            header.setText(R.string.quotes_emotional);


        } else if (toolbar_text == 21) {
            // Engagement
            header.setText(R.string.quotes_engagement);


        } else if (toolbar_text == 22) {
            // Exam
            header.setText(R.string.quotes_exam);

        } else if (toolbar_text == 23) {
            /// Experience
            header.setText(R.string.quotes_experience);


        } else if (toolbar_text == 24) {
            /// Facebook
            header.setText(R.string.quotes_facebook);


        } else if (toolbar_text == 25) {
            // Flirt
            header.setText(R.string.quotes_flirt);


        } else if (toolbar_text == 26) {
            // Food
            header.setText(R.string.quotes_food);

        } else if (toolbar_text == 27) {
            // Friendship
            header.setText(R.string.quotes_friendship);


        } else if (toolbar_text == 28) {
            // Funny
            header.setText(R.string.quotes_funny);

        } else if (toolbar_text == 29) {
            // GirlsBoys
            header.setText(R.string.quotes_girlsboys);


        } else if (toolbar_text == 30) {
            // Good Luck
            header.setText(R.string.quotes_goodluck);
        } else if (toolbar_text == 31) {
            // Advice
            header.setText(R.string.quotes_advice);
        } else if (toolbar_text == 32) {
            // Annoying
            header.setText(R.string.quotes_annoying);
        } else if (toolbar_text == 33) {
            // Hello Goodbye
            header.setText(R.string.quotes_hello);
        } else if (toolbar_text == 34) {
            // Karma
            header.setText(R.string.quotes_karma);

        } else if (toolbar_text == 35) {
            // Kindness
            header.setText(R.string.quotes_kindness);
        } else if (toolbar_text == 36) {
            // Kiss
            header.setText(R.string.quotes_kiss);
        } else if (toolbar_text == 37) {
            // Life
            header.setText(R.string.quotes_life);


        } else if (toolbar_text == 38) {
            // Long Distance
            header.setText(R.string.quotes_longdistance);
        } else if (toolbar_text == 39) {
            // Lonliness
            header.setText(R.string.quotes_lonliness);


        } else if (toolbar_text == 40) {
            // Lost Love
            header.setText(R.string.quotes_lostlove);


        } else if (toolbar_text == 41) {
            //Love
            header.setText(R.string.quotes_love);


        } else if (toolbar_text == 42) {
            // Men
            header.setText(R.string.quotes_men);
        } else if (toolbar_text == 44) {
            //Motivation
            header.setText(R.string.quotes_motivation);
        } else if (toolbar_text == 45) {
            //MoveOn
            header.setText(R.string.quotes_moveon);
        } else if (toolbar_text == 46) {
            //Naughty
            header.setText(R.string.quotes_naughty);

        } else if (toolbar_text == 47) {
            //Nice
            header.setText(R.string.quotes_nice);
        } else if (toolbar_text == 48) {
            //Oneliners
            header.setText(R.string.quotes_oneliners);

        } else if (toolbar_text == 49) {
            //Proverbs
            header.setText(R.string.quotes_proverbs);

        } else if (toolbar_text == 50) {
            //Relationship
            header.setText(R.string.quotes_relationship);
        } else if (toolbar_text == 51) {
            //Romance
            header.setText(R.string.quotes_romance);

        } else if (toolbar_text == 53) {
            //Seduction
            header.setText(R.string.quotes_seduction);
        } else if (toolbar_text == 54) {
            //Attitude
            header.setText(R.string.quotes_attitude);

        } else if (toolbar_text == 55) {
            //Sometimes
            header.setText(R.string.quotes_sometimes);
        } else if (toolbar_text == 57) {
            //Sweet
            header.setText(R.string.quotes_sweet);
        } else if (toolbar_text == 58) {
            //Tears
            header.setText(R.string.quotes_tears);
        } else if (toolbar_text == 59) {
            //Top Quotes
            header.setText(R.string.quotes_topquotes);
        } else if (toolbar_text == 60) {
            // Top Status
            header.setText(R.string.quotes_topstatus);
        } else if (toolbar_text == 61) {
            //True Love
            header.setText(R.string.quotes_truelove);

        } else if (toolbar_text == 62) {
            //Wise
            header.setText(R.string.quotes_wise);
        } else if (toolbar_text == 63) {
            //Women
            header.setText(R.string.quotes_women);

        } else if (toolbar_text == 64) {
            //Crazy
            header.setText(R.string.quotes_crazy);
        } else if (toolbar_text == 65) {
            //Hate
            header.setText(R.string.quotes_hate);
        } else if (toolbar_text == 66) {
            //Insults
            header.setText(R.string.quotes_insult);

        } else if (toolbar_text == 67) {
            //Rudes
            header.setText(R.string.quotes_rude);

        } else if (toolbar_text == 68) {
            header.setText(R.string.nav_breakup);
        } else if (toolbar_text == 69) {
            header.setText(R.string.nav_brokenheart);
        } else if (toolbar_text == 70) {
            header.setText(R.string.nav_feelings);
        } else if (toolbar_text == 71) {
            header.setText(R.string.nav_missyou);
        } else if (toolbar_text == 72) {
            header.setText(R.string.nav_sorry);
        } else if (toolbar_text == 73) {
            header.setText(R.string.nav_trustcheating);
        }

        // Fewer than 25 quotes fit on one page, so the spinner row is hidden and the whole list
        // goes to MyAdapter1. For example, 24 quotes take this path, while 25 are shown as one
        // spinner page through MyAdapter. With zero quotes this installs an empty MyAdapter1.
        if (list_Quotes.size() < 25) {

            spinner_linear.setVisibility(View.GONE);
            adapter1 = new MyAdapter1(Quotes.this, R.layout.custom_quoteslist, list_Quotes);
            list.setAdapter(adapter1);
            list.setItemsCanFocus(true);

            adapter1.notifyDataSetChanged();

        }

        // Runs for every list size, building the page arrays and wiring the spinner and navigation
        // buttons.
        intiView();

        /////// AdView
        if (check) {
            mAdView = findViewById(R.id.adView);
            mAdView.setVisibility(View.GONE);

            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Code to be executed when an ad finishes loading.
                    mAdView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Splits list_Quotes into pages of 25 and wires the spinner and buttons. pageCount is the size
     * divided by 25, rounded up. For example, 60 quotes give 60 / 25 = 2 with remainder 10, so 3
     * pages; the third holds quotes 50 to 59 in slots 0 to 9 and the filler string in slots 10 to
     * 24. An empty list gives 0 pages and an empty spinner. arraycount is cleared first, so a
     * rerun does not leave old pages at the front.
     */
    private void intiView() {
        listSize = list_Quotes.size(); // To Store the List Size of Quotes
        pageCount = listSize / 25;
        if (listSize % 25 != 0) {
            pageCount++;
        }
        count = new String[pageCount];
        arraycount.clear();
        for (int i = 0; i < count.length; i++) {

            count[i] = "" + (i + 1);

            String[] arr = new String[25];

            try {
                for (z = 0; z < 25; z++) {

                    // Slot z of page i holds quote i*25+z when that quote exists. Past the end,
                    // the filler string is stored, and MyAdapter recognises it to hide that row.
                    if (list_Quotes.size() > i * 25 + z)
                        arr[z] = list_Quotes.get(z + i * 25) + "";
                    else
                        arr[z] = "Rohan";
                    Log.d("Rohan", "\n" + (logOffset + i * 25));
                }
            } catch (Exception e) {
                Log.e("E", "Exception" + e);
            }
            arraycount.add(arr);

        }
        // The closed spinner and its dropdown rows use the same item layout.
        ArrayAdapter<String> count_list = new ArrayAdapter<String>(this, R.layout.spinner_item, count);
        count_list.setDropDownViewResource(R.layout.spinner_item);
        spin.setAdapter(count_list);
        // Spinner has no public setter for its dropdown height, so the private mPopup field is
        // read by reflection. When it is a ListPopupWindow, it is sized to 500 pixels, or to 300
        // when there are at most 5 pages. If the field is missing, inaccessible or of another
        // type, the catch leaves the default height.
        try {
            Field popup = Spinner.class.getDeclaredField("mPopup");
            popup.setAccessible(true);

            // Get private mPopup member variable and try cast to ListPopupWindow
            ListPopupWindow popupWindow = (ListPopupWindow) popup.get(spin);

            // Set popupWindow height to 500px
            popupWindow.setHeight(500);
            if (count.length <= 5) {
                popupWindow.setHeight(300);
            }
        } catch (NoClassDefFoundError | ClassCastException | NoSuchFieldException | IllegalAccessException e) {
            Log.e("E", "Exception" + e);
        }

        // Each selection, whether made by the user or by setSelection from the buttons, builds a
        // new MyAdapter over that page's array. It also records the position in page, so row
        // actions can compute absolute indexes.
        spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Both calls only ask the runtime to collect garbage; neither guarantees that any
                // memory is freed.
                System.gc();
                Runtime.getRuntime().gc();
                clearCache();
                String arry[] = arraycount.get(position);

                adapter = new MyAdapter(Quotes.this, R.layout.custom_quoteslist, arry);

                page = position;
                list.setAdapter(adapter);

                list.setItemsCanFocus(true);

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Jumps to the first page, and the spinner's listener swaps in that page's adapter. The
        // download record is reset because its positions belong to the page being left.
        first.setOnClickListener(view -> {
            System.gc();
            Runtime.getRuntime().gc();
            clearCache();
            spin.setSelection(0);
            list_downloaded.clear();
            list_downloaded.add(50000);

        });
        // Jumps to the last page, index arraycount.size() - 1, and resets the download record like
        // the first-page button.
        last.setOnClickListener(view -> {
            System.gc();
            Runtime.getRuntime().gc();
            clearCache();
            spin.setSelection(arraycount.size() - 1);
            list_downloaded.clear();
            list_downloaded.add(50000);
        });

        // Moves one page forward and wraps. The code treats a selected position equal to
        // arraycount.size() as past the last page and sets it back to 0. With 3 pages, pressing
        // next on page index 2 selects 3, which equals the size, and 3 - 3 gives page 0.
        next.setOnClickListener(view -> {
            System.gc();
            Runtime.getRuntime().gc();

            prev.setEnabled(true);
            clearCache();
            // Next presses count toward the rating prompt before the page moves.
            ratecount = ratecount + 1;

            try {
                spin.getSelectedItemPosition();
                spin.setSelection(spin.getSelectedItemPosition() + 1);
                if (spin.getSelectedItemPosition() == arraycount.size()) {
                    spin.getSelectedItemPosition();
                    spin.setSelection(spin.getSelectedItemPosition() - arraycount.size());

                }
                if (spin.getSelectedItemPosition() == arraycount.size()) {
                    next.setEnabled(false);
                }
                // On every fifth counted press while rate is still 0, the counter resets and the
                // rating dialog opens. Once rate is 2, the counter keeps growing without effect.
                if (ratecount == 5 && rate == 0) {
                    ratecount = 0;

                    ratingApp();

                }
            } catch (Exception e) {
                Log.e("E", "Exception" + e);
            }
            // Reset after the move, for the same reason as in the first and last handlers.
            list_downloaded.clear();
            list_downloaded.add(50000);

        });

        // Moves one page back and wraps from page 0 to the last page. For example, with 3 pages,
        // previous on page 0 selects page 2.
        prev.setOnClickListener(view -> {
            System.gc();
            Runtime.getRuntime().gc();
            next.setEnabled(true);

            clearCache();

            try {
                if (spin.getSelectedItemPosition() > 0) {

                    prev.setEnabled(true);
                    spin.getSelectedItemPosition();
                    spin.setSelection(spin.getSelectedItemPosition() - 1);
                } else if (spin.getSelectedItemPosition() == 0) {

                    spin.setSelection(arraycount.size() - 1);
                }

            } catch (Exception e) {
                Log.e("E", "Exception" + e);

            }
            list_downloaded.clear();
            list_downloaded.add(50000);
            // Previous presses share ratecount with next, so any mix of five page moves can
            // trigger the prompt.
            ratecount = ratecount + 1;
            if (ratecount == 5 && rate == 0) {
                ratecount = 0;

                ratingApp();

            }

        });

    }

    /**
     * Reloads the quotes each time the activity comes to the foreground and refreshes MyAdapter1.
     * adapter1 is only created when there were fewer than 25 quotes. Otherwise it is null, and the
     * resulting exception is caught and logged.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            loadQuotes();
            adapter1.notifyDataSetChanged();
        } catch (Exception e) {
            Log.e("E", "Exception" + e);
        }
    }

    /**
     * After a stop, the quotes are reloaded first and intiView then rebuilds the pages, because
     * intiView slices whatever list_Quotes holds when it runs.
     */
    @Override
    protected void onRestart() {
        try {

            loadQuotes();
            adapter1.notifyDataSetChanged();
            intiView();
        } catch (Exception e) {
            Log.e("E", "Exception" + e);
        }
        super.onRestart();
    }


    /////////// RATING
    public void ratingApp() {
        try {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(Quotes.this);
            final android.app.AlertDialog dialog = builder.create();
            dialog.show();
            dialog.setContentView(R.layout.rate_us);
            dialog.setCancelable(false);
            Button awesome = dialog.findViewById(R.id.bawesome);
            Button reason = dialog.findViewById(R.id.breason);
            Button later = dialog.findViewById(R.id.blater);
            LinearLayout fivestar = dialog.findViewById(R.id.StarLinear);

            fivestar.setOnClickListener(view -> {
                if (rate1 == 0) {

                    showRateApp();

                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                    // Storing rate 2 stops ratecount from opening this dialog again, since the
                    // prompt needs rate to be 0.
                    rate = 2;

                    SharedPreferences.Editor editor = getSharedPreferences("My Pref", MODE_PRIVATE)
                            .edit();
                    pref = getSharedPreferences("My Pref", MODE_PRIVATE);
                    editor.putInt("key", rate);
                    editor.apply();
                    Uri uri = Uri.parse(getString(R.string.applink));
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
            });

            awesome.setOnClickListener(view -> {
                if (rate1 == 0) {

                    showRateApp();

                    dialog.dismiss();
                } else {
                    dialog.dismiss();

                    rate = 2;

                    SharedPreferences.Editor editor = getSharedPreferences("My Pref", MODE_PRIVATE)
                            .edit();
                    pref = getSharedPreferences("My Pref", MODE_PRIVATE);
                    editor.putInt("key", rate);
                    editor.apply();

                    Uri uri = Uri.parse(getString(R.string.applink));
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));

                }

            });

            reason.setOnClickListener(view -> {
                dialog.dismiss();

                rate = 2;

                SharedPreferences.Editor editor = getSharedPreferences("My Pref", MODE_PRIVATE)
                        .edit();
                pref = getSharedPreferences("My Pref", MODE_PRIVATE);
                editor.putInt("key", rate);
                editor.apply();
            });
            later.setOnClickListener(view -> dialog.dismiss());
        } catch (Exception e) {
            Log.e("A", "sad" + e);
        }
    }

    /**
     * Re-reads every stored value each time the activity becomes visible, so counters and rating
     * state follow the preference files rather than values held since onCreate. The category code
     * falls back to the field's current value. Quotes are loaded here only when list_Quotes is
     * still empty, for example when onCreate found no parsed data.
     */
    protected void onStart() {

        wallpaperPref = getSharedPreferences("wallpaperPref", MODE_PRIVATE);
        wallpaperNo = wallpaperPref.getInt("wallpaperNo", 0);
        QNumberPref = getSharedPreferences("QNumberPref", MODE_PRIVATE);
        QNumber = QNumberPref.getInt("QNumber", 0);
        pref1 = getSharedPreferences("MyPref1", MODE_PRIVATE);
        rate1 = pref1.getInt("key1", 0);
        pref = getSharedPreferences("My Pref", MODE_PRIVATE);
        rate = pref.getInt("key", 0);

        quoteseditsprefno = getSharedPreferences("effectno", Context.MODE_PRIVATE);
        quotesEditno = quoteseditsprefno.getInt("key3", 0);

        sp = getSharedPreferences("KeyCategory", MODE_PRIVATE);
        toolbar_text = sp.getInt("category", toolbar_text);

        Log.e("Quotes Name", "Quotes jason Name:-" + toolbar_text);
        Log.e("No of Quotes", "No of Quotes:-" + list_Quotes.size());
        if (list_Quotes.isEmpty()) {
            SharedPreferences temppref = getSharedPreferences("My Pref", MODE_PRIVATE);
            rate = temppref.getInt("key", 0);

            loadQuotes();
        }

        super.onStart();
    }

    // (1) to load data from JSON
    private void loadQuotes() {
        if (toolbar_text == 1) {
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "SadQutoes.json";

        } else if (toolbar_text == 2) {
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "amazing.json";

        } else if (toolbar_text == 3) {
            //Anniversary
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "anniversary.json";
        } else if (toolbar_text == 4) {
            //April Fool
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "aprilfool.json";
        } else if (toolbar_text == 5) {
            //Beautiful
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "beautiful.json";

        } else if (toolbar_text == 6) {
            ///Best Friends
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "bestfriends.json";
        } else if (toolbar_text == 7) {
            ///Be Yourself
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "beyourself.json";
        } else if (toolbar_text == 8) {
            //Birthday
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "birthday.json";

        } else if (toolbar_text == 11) {
            //Cheating
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "cheating.json";
        } else if (toolbar_text == 12) {
            ///Christmas
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "christmas.json";


        } else if (toolbar_text == 13) {
            ///Clever
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "clever.json";
        } else if (toolbar_text == 14) {
            ///Cool
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "cool.json";
        } else if (toolbar_text == 15) {
            //Creative
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "creative.json";
        } else if (toolbar_text == 16) {
            //Crush
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "crush.json";
        } else if (toolbar_text == 17) {
            ///Angry
            new LoadQuotesFromAssets(Quotes.this).execute();

            LoadQuotesFromAssets.QUOTES_NAME = "angry.json";
        } else if (toolbar_text == 18) {
            ///Decent
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "decent.json";
        } else if (toolbar_text == 19) {
            ///Dirty
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "dirty.json";
        } else if (toolbar_text == 20) {
            ///Emotional
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "emotional.json";
        } else if (toolbar_text == 21) {
            ///Engagement
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "engagement.json";
        } else if (toolbar_text == 22) {
            ///Exam
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "exam.json";
        } else if (toolbar_text == 23) {
            ///Experince
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "experience.json";
        } else if (toolbar_text == 24) {
            ///Facebook
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "facebook.json";
        } else if (toolbar_text == 25) {
            ///Flirt
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "flirt.json";
        } else if (toolbar_text == 26) {
            ///Food
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "food.json";
        } else if (toolbar_text == 27) {
            ///Friendship
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "friendship.json";
        } else if (toolbar_text == 28) {
            // Funny
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "funny.json";
        } else if (toolbar_text == 29) {
            // GirlsBoys
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "girlsboys.json";
        } else if (toolbar_text == 30) {
            // Good Luck
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "goodluck.json";

        } else if (toolbar_text == 31) {
            // Advice
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "adviceQuotes.json";
        } else if (toolbar_text == 32) {
            // Annoying
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "annoying.json";
        } else if (toolbar_text == 33) {
            // Hello Goodbye
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "hello.json";
        } else if (toolbar_text == 34) {
            // Karma
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "karma.json";
        } else if (toolbar_text == 35) {
            //Kindness
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "kindness.json";

        } else if (toolbar_text == 36) {
            //Kiss
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "kiss.json";

        } else if (toolbar_text == 37) {
            // Life
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "life.json";

        } else if (toolbar_text == 38) {
            //Long Distance
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "longdistance.json";
        } else if (toolbar_text == 39) {
            //Loneliness
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "lonliness.json";
        } else if (toolbar_text == 40) {
            // Lost Love
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "lostlove.json";
        } else if (toolbar_text == 41) {
            //Love
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "love.json";
        } else if (toolbar_text == 42) {
            //Men
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "men.json";

        } else if (toolbar_text == 44) {
            //Motivation
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "motivation.json";
        } else if (toolbar_text == 45) {
            //moveon
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "moveon.json";
        } else if (toolbar_text == 46) {
            //Naughty
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "naughty.json";
        } else if (toolbar_text == 47) {
            //Nice
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "nice.json";
        } else if (toolbar_text == 48) {
            //Oneliners
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "oneliners.json";
        } else if (toolbar_text == 49) {
            //Proverbs
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "proverbs.json";
        } else if (toolbar_text == 50) {
            //Relationship
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "relationship.json";
        } else if (toolbar_text == 51) {
            //Romance
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "romance.json";
        } else if (toolbar_text == 53) {
            //Seducation
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "seduction.json";
        } else if (toolbar_text == 54) {
            //Attitude
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "attitude.json";
        } else if (toolbar_text == 55) {
            //Sometimes
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "sometimes.json";
        } else if (toolbar_text == 57) {
            //Sweet
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "sweet.json";
        } else if (toolbar_text == 58) {
            //Tears
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "tears.json";
        } else if (toolbar_text == 59) {
            //Top Quotes
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "topquotes.json";
        } else if (toolbar_text == 60) {
            //Top Status
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "topstatus.json";
        } else if (toolbar_text == 61) {
            //True Love
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "truelove.json";
        } else if (toolbar_text == 62) {
            //Wise
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "wise.json";
        } else if (toolbar_text == 63) {
            //Women
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "women.json";
        } else if (toolbar_text == 64) {
            //Crazy
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "crazy.json";
        } else if (toolbar_text == 65) {
            //Hate
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "hate.json";
        } else if (toolbar_text == 66) {
            //Insult
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "insult.json";
        } else if (toolbar_text == 67) {
            //Rude
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "rude.json";

        } else if (toolbar_text == 68) {
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "BreakupQutoes.json";
        } else if (toolbar_text == 69) {
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "BrokenHeartQutoes.json";
        } else if (toolbar_text == 70) {
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "FeelingsQutoes.json";
        } else if (toolbar_text == 71) {
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "MissYouQutoes.json";
        } else if (toolbar_text == 72) {
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "SorryQutoes.json";
        } else if (toolbar_text == 73) {
            new LoadQuotesFromAssets(Quotes.this).execute();
            LoadQuotesFromAssets.QUOTES_NAME = "TrustCheatingQutoes.json";
        }


// Set the Json Data of Quotes
        mPreviousQuotes.clear();
        list_Quotes.clear();
        if (mJson_Quotes_Array != null) {
            for (int i = 0; i < mJson_Quotes_Array.length(); i++) {
                try {
                    jsonObj = mJson_Quotes_Array.getJSONObject(i);
                    objname = jsonObj.getString("quotes");
                    Log.d(name, "Quote is" + objname);

                    list_Quotes.add(objname);


                } catch (JSONException e) {
                    Log.d(name, "In JSONEXception");
                    Log.e("E", "Exception" + e);

                } catch (NullPointerException e) {
                    Log.e("E", "Exception" + e);
                }
            }
        }
        // Only the small-list case is handled here. With 25 or more quotes the current list
        // adapter is left as it is, and pages are rebuilt only when intiView runs, as in
        // onRestart.
        if (list_Quotes.size() < 25) {

            spinner_linear.setVisibility(View.GONE);
            adapter1 = new MyAdapter1(Quotes.this, R.layout.custom_quoteslist, list_Quotes);
            list.setAdapter(adapter1);
            list.setItemsCanFocus(true);

            adapter1.notifyDataSetChanged();

        }

    }


    ///////////////////Billing Start

    private void setupBillingClient() {
        mBillingClient = BillingClient.newBuilder(Quotes.this)
                .enablePendingPurchases().setListener(this)
                .build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(final BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    loadAllSKUs();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Receives the results of launchBillingFlow. On OK it records the purchase according to
     * sku_type, relaunches this screen so onCreate rereads the flags, and consumes each purchased
     * item. A cancelled flow is only logged. An already-owned item turns ads off the same way an
     * ad purchase does.
     */
    @Override
    public void onPurchasesUpdated(final BillingResult billingResult, final List<Purchase> list) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (sku_type == 1) {
                // The preference is written only while ads are still on. check is static, so later
                // instances in the same process also see the new value.
                if (check) {

                    SharedPreferences.Editor editorpay = sharedPreferencesStopAd.edit();
                    editorpay.putBoolean("check", false);
                    editorpay.apply();
                    check = false;
                }
            } else if (sku_type == 2) {
                SharedPreferences.Editor editorpay = sharedPreferencesCategory.edit();
                editorpay.putInt("check_cat", 1);
                editorpay.apply();
            }
            // Calling finish and then starting the same intent recreates the activity, so the
            // banner and the category lock are set up again from the stored flags.
            finish();
            startActivity(getIntent());
            // The purchase list can be null even with an OK result, hence the guard.
            if (list != null) {
                for (Purchase purchase : list) {
                    handlePurchase(purchase);
                }
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.d("A", "B");
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            if (check) {
                SharedPreferences.Editor editorpay = sharedPreferencesStopAd.edit();
                editorpay.putBoolean("check", false);
                editorpay.apply();
                check = false;
            }
        }
    }

    /**
     * Consumes a completed purchase by its token so the item can be bought again; purchases in any
     * other state are left untouched. The consume result arrives later on the listener, which
     * turns ads off on success, whichever item was bought.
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
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // Handle the success of the consume operation.
                        if (check) {
                            SharedPreferences.Editor editorpay = sharedPreferencesStopAd.edit();
                            editorpay.putBoolean("check", false);
                            editorpay.apply();
                            check = false;
                        }
                    }
                }
            };

            mBillingClient.consumeAsync(consumeParams, listener);
        }

    }

    //this void load the Items data
    public void loadAllSKUs() {
        List<String> skuList = new ArrayList<>();
        skuList.add("stop.ads");
        skuList.add("unlock.pro");

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        mBillingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult,
                                                     List<SkuDetails> skuDetailsList) {
                        // Process the result.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                            if (skuDetailsList != null) {
                                stopAds.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            BillingFlowParams purchaseParams =
                                                    BillingFlowParams.newBuilder()
                                                            .setSkuDetails(skuDetailsList.get(0))
                                                            .build();
                                            // Purchase results come back through
                                            // onPurchasesUpdated, not through this call's return
                                            // value.
                                            mBillingClient.launchBillingFlow(Quotes.this, purchaseParams)
                                                    .getResponseCode();
                                        } catch (Exception e) {
                                            Log.e("E", "Exception" + e);
                                        }

                                    }
                                });
                            }
                        }
                    }
                });


    }

    /**
     * Runs the in-app review flow. requestReviewFlow fetches a ReviewInfo, and launchReviewFlow
     * starts only if that request succeeds. When the flow completes successfully rate1 becomes 3,
     * otherwise 0, and the value is stored as "key1" in "MyPref1". A failed request also stores 0.
     * Any nonzero rate1 sends later positive answers in ratingApp to the store link instead.
     */
    public void showRateApp() {


        ReviewManager manager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We can get the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(this, reviewInfo);
                flow.addOnCompleteListener(task1 -> {
                    if (task1.isSuccessful()) {
                        rate1 = 3;

                    } else {
                        rate1 = 0;

                    }
                    pref1 = getSharedPreferences("MyPref1", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref1.edit();
                    editor.putInt("key1", rate1);
                    editor.apply();
                });
            } else {
                rate1 = 0;
                SharedPreferences.Editor editor = getSharedPreferences("MyPref1", MODE_PRIVATE)
                        .edit();
                pref1 = getSharedPreferences("MyPref1", MODE_PRIVATE);
                editor.putInt("key1", rate1);
                editor.apply();
                // There was some problem, continue regardless of the result.
            }
        });
    }

    public void clearCache() {

    }


    // Adapter for the whole quote list when it fits on a single page
    private class MyAdapter1 extends BaseAdapter {
        Context context;
        /**
         * Bound to the static list_Quotes itself; the list passed to the constructor is only
         * logged. Rows therefore show whatever list_Quotes holds when notifyDataSetChanged is
         * called.
         */
        public ArrayList<String> items = list_Quotes;

        public MyAdapter1(Context contex, int textViewResourceId, ArrayList<String> objects) {

            Log.d("A", "B" + textViewResourceId + "Object" + objects);
            context = contex;

        }

        @Override
        public int getCount() {
            // getCount, getItem and getView all read items, so all three follow changes to
            // list_Quotes.
            return items.size();

        }

        @Override
        public Object getItem(int arg0) {
            return items.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        /**
         * Inflates a row once and keeps its views in a ViewHolder tag. Every bind then sets the
         * text and re-attaches all listeners, because each listener captures the position it was
         * bound for.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;

            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.custom_quoteslist, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);

            } else {

                holder = (ViewHolder) convertView.getTag();
            }

            holder.quotes.setText(items.get(position));
            holder.quotesTextLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Text tap: the edit mode becomes 3 and the tap counter rises by one, both
                    // stored. OwnQuotes then opens with the quote as "quotes1" and its index as
                    // "kavya1".
                    if (quotesEditno == 0 || quotesEditno == 2
                            || quotesEditno == 4) {
                        quoteseditsprefno = getApplication()
                                .getSharedPreferences("effectno",
                                        Context.MODE_PRIVATE);

                        SharedPreferences.Editor effectedit = quoteseditsprefno
                                .edit();
                        quotesEditno = 3;
                        effectedit.putInt("key3", quotesEditno);
                        effectedit.apply();

                    }

                    wallpaperNo = wallpaperNo + 1;

                    wallpaperPref = getSharedPreferences("wallpaperPref",
                            MODE_PRIVATE);

                    SharedPreferences.Editor wallpaperPrefEdt = wallpaperPref
                            .edit();
                    wallpaperPrefEdt.putInt("wallpaperNo",
                            wallpaperNo);
                    wallpaperPrefEdt.apply();
                    Intent mainIntent = new Intent(Quotes.this,
                            OwnQuotes.class);

                    mainIntent.putExtra("quotes1",
                            "" + items.get(position));
                    // page*25+position is the quote's index in list_Quotes; for example, page 2,
                    // row 3 gives 53. In single-list mode page stays 0 unless the spinner has
                    // changed it.
                    mainIntent.putExtra("kavya1", page * 25 + position);
                    startActivity(mainIntent);
                }
            });
            holder.edit1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Edit button: the edit mode becomes 2, the tap counter rises, and OwnQuotes
                    // opens with "quotes" and "kavya". Here "kavya" is the plain row position,
                    // without the page offset that MyAdapter adds.
                    if (quotesEditno == 0 || quotesEditno == 3
                            || quotesEditno == 4) {

                        quoteseditsprefno = getApplication()
                                .getSharedPreferences("effectno",
                                        Context.MODE_PRIVATE);

                        SharedPreferences.Editor effectedit = quoteseditsprefno
                                .edit();
                        quotesEditno = 2;
                        effectedit.putInt("key3", quotesEditno);
                        effectedit.apply();

                    }

                    wallpaperNo = wallpaperNo + 1;

                    wallpaperPref = getSharedPreferences("wallpaperPref",
                            MODE_PRIVATE);

                    SharedPreferences.Editor wallpaperPrefEdt = wallpaperPref
                            .edit();
                    wallpaperPrefEdt.putInt("wallpaperNo",
                            wallpaperNo);
                    wallpaperPrefEdt.apply();
                    Intent mainIntent = new Intent(Quotes.this,
                            OwnQuotes.class);

                    mainIntent.putExtra("quotes",
                            "" + items.get(position));
                    mainIntent.putExtra("kavya", position);
                    startActivity(mainIntent);
                }
            });

            holder.share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.gc();
                    Runtime.getRuntime().gc();
                    clearCache();
                    // Shares the quote as plain text, with a fixed footer appended, through the
                    // system chooser.
                    android.content.Intent sharingIntent = new android.content.Intent(
                            android.content.Intent.ACTION_SEND); // Share a actions
                    sharingIntent.setType("text/plain");

                    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, appname);

                    sharingIntent.putExtra(
                            android.content.Intent.EXTRA_TEXT,
                            "" + items.get(position) + "\n----------------\nhttps://www.status-share.example\n----------------\n ");

                    startActivity(Intent.createChooser(sharingIntent, "Share Status")); // share text with the help of intent
                }
            });

            // Shares the app's text and link; any failure while starting the chooser is caught and
            // dropped.
            holder.shareapp.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    System.gc();
                    Runtime.getRuntime().gc();
                    clearCache();

                    try {

                        android.content.Intent sharingIntent = new android.content.Intent(
                                android.content.Intent.ACTION_SEND); // Share a actions
                        sharingIntent.setType("text/plain");
                        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, appname);
                        String sAux = "\n" + getString(R.string.share_text) + "\n\n";
                        sharingIntent.putExtra(
                                android.content.Intent.EXTRA_TEXT, sAux + getString(R.string.applink));

                        startActivity(Intent.createChooser(sharingIntent, "share link")); // share text with the help of intent
                    } catch (Exception e) {
                    }
                }
            });

            // This first pass uses the list cached from earlier binds. The block below re-reads
            // the database and sets the icon again.
            if (list_fav.contains(items.get(position).toString())) {
                holder.favourite.setImageResource(R.drawable.list_fav_fill);
            }
            if (!list_fav.contains(items.get(position).toString())) {
                holder.favourite.setImageResource(R.drawable.list_fav_blank);
            }
            holder.like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    System.gc();
                    Runtime.getRuntime().gc();
                    clearCache();

                    adapter1.notifyDataSetChanged();

                    // Without the write-storage permission, this tap only requests it, with code
                    // 1, and saves nothing; the user has to tap again after granting. Otherwise
                    // the row's text layout is drawn to an image and the icon is disabled.
                    if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(
                                Quotes.this,
                                PERMISSIONS_STORAGE,
                                1
                        );
                    } else {

                        call_statusimg(holder.quotesTextLayout, position);
                        holder.like.setImageResource(R.drawable.list_download_dis);
                        holder.like.setEnabled(false);

                    }
                }
            });


            // Reads every favourite from the database on each bind so the icon matches the table.
            // If the read fails, the icon keeps whatever the cached list decided.
            try {
                list_fav = mydbhelpertwo.getAllFavourite();//favour
                if (list_fav.contains(items.get(position).toString())) {
                    holder.favourite.setImageResource(R.drawable.list_fav_fill);
                }
                if (!list_fav.contains(items.get(position).toString())) {
                    holder.favourite.setImageResource(R.drawable.list_fav_blank);
                }
            } catch (Exception e) {
                Log.e("E", "Exception" + e);

            }
            holder.copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.gc();
                    Runtime.getRuntime().gc();
                    clearCache();
                    // Copies the quote with the same footer as sharing, then shows a confirmation
                    // dialog without a title. The no-title feature is requested before show,
                    // because it must be set before the dialog's content is installed.
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);//clip
                    ClipData clip = ClipData.newPlainText("Quotes", items.get(position) + "\n----------------\nhttps://www.status-share.example\n----------------\n ");
                    clipboard.setPrimaryClip(clip);


                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(Quotes.this);
                    final android.app.AlertDialog dialog = builder.create();
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.show();
                    dialog.setContentView(R.layout.copydailogbox);
                    dialog.setCancelable(true);
                    dialog.setTitle("");
                    Button cancel = dialog.findViewById(R.id.OkButton);
                    cancel.setOnClickListener(view -> dialog.dismiss());
                }


            });
            // Toggles the favourite. A text already in list_fav is deleted from the database, any
            // other text is inserted, and the icon flips at once. notifyDataSetChanged only
            // schedules a rebind, which runs after this handler, so it re-reads list_fav with the
            // change included.
            holder.favourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    System.gc();
                    Runtime.getRuntime().gc();
                    clearCache();

                    adapter1.notifyDataSetChanged();

                    if (list_fav.contains(items.get(position).toString())) {
                        holder.favourite.setImageResource(R.drawable.list_fav_blank);
                        mydbhelpertwo.delete(items.get(position).toString());

                    } else if (!list_fav.contains(items.get(position).toString())) {

                        if (!list_fav.contains(items.get(position).toString())) {
                            mydbhelpertwo.insertFavourite(items.get(position).toString());
                        }
                        Log.e("Quote", "Rohan" + items.get(position).toString());

                        holder.favourite.setImageResource(R.drawable.list_fav_fill);
                    }

                }
            });

            return convertView;
        }

        /**
         * Holds the row's views so findViewById runs once per inflated row rather than once per
         * bind.
         */
        private class ViewHolder {
            TextView quotes;
            ImageView like, favourite, share, shareapp;
            ImageView copy;
            Button edit1;
            public LinearLayout quotesTextLayout;

            public ViewHolder(View convertView) {
                quotes = convertView.findViewById(R.id.quotes);
                like = convertView.findViewById(R.id.like);
                share = convertView.findViewById(R.id.share);
                copy = convertView.findViewById(R.id.copy);
                edit1 = convertView.findViewById(R.id.edit1);
                favourite = convertView.findViewById(R.id.favourite);
                shareapp = convertView.findViewById(R.id.shareapp);
                quotesTextLayout = convertView.findViewById(R.id.QuotesTextLayout);
            }
        }
    }

    /**
     * Shows one page: a 25-slot array from arraycount, where slots past the last quote hold the
     * filler string and are hidden. getCount returns the array length, which is 25 for pages built
     * by intiView, not the number of real quotes.
     */
    class MyAdapter extends BaseAdapter {
        Context context;
        String[] items;


        public MyAdapter(Context contex, int textViewResourceId, String[] objects) {
            context = contex;

            Log.d("A", "B" + textViewResourceId);
            items = objects;

        }

        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public Object getItem(int position) {
            return items[position];
        }

        @Override
        public long getItemId(int id) {
            return id;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A newly inflated row hides its download icon. The holder fields are filled once here
            // and reused through the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.custom_quoteslist, parent, false);
                holder = new ViewHolder();

                holder.ll1 = convertView.findViewById(R.id.linearcard);
                holder.quotes = convertView.findViewById(R.id.quotes);
                holder.favourite = convertView.findViewById(R.id.favourite);

                holder.quotesTextLayout = convertView.findViewById(R.id.QuotesTextLayout);
                holder.like = convertView.findViewById(R.id.like);
                holder.like.setVisibility(View.GONE);

                holder.edit1 = convertView.findViewById(R.id.edit1);
                holder.share = convertView.findViewById(R.id.share);
                holder.copy = convertView.findViewById(R.id.copy);
                holder.shareapp = convertView.findViewById(R.id.shareapp);

                convertView.setTag(holder);
            } else {

                holder = (ViewHolder) convertView.getTag();
                convertView.setTag(holder);
            }
            // Same text-tap behaviour as in MyAdapter1, with "kavya1" set to page*25+position, the
            // quote's index in list_Quotes.
            holder.quotesTextLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (quotesEditno == 0 || quotesEditno == 2
                            || quotesEditno == 4) {
                        quoteseditsprefno = getApplication()
                                .getSharedPreferences("effectno",
                                        Context.MODE_PRIVATE);

                        SharedPreferences.Editor effectedit = quoteseditsprefno
                                .edit();
                        quotesEditno = 3;
                        effectedit.putInt("key3", quotesEditno);
                        effectedit.apply();

                    }

                    wallpaperNo = wallpaperNo + 1;

                    wallpaperPref = getSharedPreferences("wallpaperPref",
                            MODE_PRIVATE);

                    SharedPreferences.Editor wallpaperPrefEdt = wallpaperPref
                            .edit();
                    wallpaperPrefEdt.putInt("wallpaperNo",
                            wallpaperNo);
                    wallpaperPrefEdt.apply();
                    Intent mainIntent = new Intent(Quotes.this,
                            OwnQuotes.class);

                    mainIntent.putExtra("quotes1",
                            "" + items[position]);
                    mainIntent.putExtra("kavya1", page * 25 + position);
                    startActivity(mainIntent);
                }
            });
            // The icon state comes from list_downloaded, which holds positions within the current
            // page. Navigation resets it, so a saved row on one page does not disable the same row
            // on the next page.
            if (list_downloaded.contains(position)) {
                holder.like.setImageResource(R.drawable.list_download_dis);//like

                holder.like.setEnabled(false);
            } else {
                holder.like.setImageResource(R.drawable.list_download); //like
                holder.like.setEnabled(true);
            }

            holder.quotes.setText(items[position]);
            try {
                // Filler slots from intiView hide the whole card, so the last page shows only real
                // quotes. Visibility is set both ways because rows are recycled between filler and
                // real slots.
                if (items[position].equals("Rohan")) {
                    holder.ll1.setVisibility(View.GONE);
                } else {
                    holder.ll1.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                Log.e("E", "Exception" + e);
            }

            // Edit button: same mode rules as in MyAdapter1, but "kavya" carries page*25+position,
            // for example 78 for page 3, row 3.
            holder.edit1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (quotesEditno == 0 || quotesEditno == 3
                            || quotesEditno == 4) {
                        quoteseditsprefno = getApplication()
                                .getSharedPreferences("effectno",
                                        Context.MODE_PRIVATE);

                        SharedPreferences.Editor effectedit = quoteseditsprefno
                                .edit();
                        quotesEditno = 2;
                        effectedit.putInt("key3", quotesEditno);
                        effectedit.apply();

                    }

                    wallpaperNo = wallpaperNo + 1;

                    wallpaperPref = getSharedPreferences("wallpaperPref",
                            MODE_PRIVATE);

                    SharedPreferences.Editor wallpaperPrefEdt = wallpaperPref
                            .edit();
                    wallpaperPrefEdt.putInt("wallpaperNo",
                            wallpaperNo);
                    wallpaperPrefEdt.apply();
                    Intent mainIntent = new Intent(Quotes.this,
                            OwnQuotes.class);

                    mainIntent.putExtra("quotes",
                            "" + items[position]);
                    mainIntent.putExtra("kavya", page * 25 + position);
                    startActivity(mainIntent);
                }
            });

            // The share, share-app and copy handlers below behave as in MyAdapter1 but read the
            // quote from the page array.
            holder.share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    System.gc();
                    Runtime.getRuntime().gc();
                    clearCache();

                    Intent sharingIntent = new Intent(Intent.ACTION_SEND); // Share a action
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, appname);
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, "" + items[position] + "\n----------------\nhttps://www.status-share.example\n----------------\n ");
                    startActivity(Intent.createChooser(sharingIntent, "Share Status")); // share text with the help of intent

                }
            });

            holder.shareapp.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    System.gc();
                    Runtime.getRuntime().gc();
                    clearCache();
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND); // Share a action
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, appname);
                    String sAux = "\n" + getString(R.string.share_text) + "\n\n";
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, sAux + getString(R.string.applink));
                    startActivity(Intent.createChooser(sharingIntent, "choose one")); // share text with the help of intent
                }
            });

            holder.copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    System.gc();
                    Runtime.getRuntime().gc();
                    clearCache();
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);//clip
                    ClipData clip = ClipData.newPlainText("Quotes", "" + items[position] + "\n----------------\nhttps://www.status-share.example\n----------------\n ");
                    clipboard.setPrimaryClip(clip);

                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(Quotes.this);
                    final android.app.AlertDialog dialog = builder.create();
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.show();
                    dialog.setContentView(R.layout.copydailogbox);
                    dialog.setCancelable(true);
                    dialog.setTitle("");
                    Button cancel = dialog.findViewById(R.id.OkButton);
                    cancel.setOnClickListener(view -> dialog.dismiss());
                }


            });

            // Reads the favourites from the database on each bind, as in MyAdapter1, so the icon
            // matches the table.
            try {
                list_fav = mydbhelpertwo.getAllFavourite();//favourite
                if (list_fav.contains(items[position].toString())) {
                    holder.favourite.setImageResource(R.drawable.list_fav_fill);
                }
                if (!list_fav.contains(items[position].toString())) {
                    holder.favourite.setImageResource(R.drawable.list_fav_blank);
                }
            } catch (Exception e) {
                Log.e("E", "Exception" + e);

            }


            // Same toggle as in MyAdapter1, but the rebind is requested on the static adapter
            // field, which holds the page adapter currently set on the list.
            holder.favourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    System.gc();
                    Runtime.getRuntime().gc();
                    clearCache();

                    adapter.notifyDataSetChanged();


                    if (list_fav.contains(items[position].toString())) {
                        holder.favourite.setImageResource(R.drawable.list_fav_blank);
                        mydbhelpertwo.delete(items[position].toString());

                    } else if (!list_fav.contains(items[position].toString())) {

                        if (!list_fav.contains(items[position].toString())) {
                            mydbhelpertwo.insertFavourite(items[position].toString());
                        }
                        Log.e("Quote", "Rohan" + items[position].toString());

                        holder.favourite.setImageResource(R.drawable.list_fav_fill);
                    }

                }
            });

            // With the permission granted, the position is recorded before saving, so the next
            // bind shows that row's icon as disabled. The icon is disabled in this handler only
            // when call_statusimg reports success. Without the permission, the tap only requests
            // it.
            holder.like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    System.gc();
                    Runtime.getRuntime().gc();
                    clearCache();

                    adapter.notifyDataSetChanged();
                    if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(
                                Quotes.this,
                                PERMISSIONS_STORAGE,
                                1
                        );
                    } else {
                        list_downloaded.add(position);

                        if (call_statusimg(holder.quotesTextLayout, position)) {
                            holder.like.setImageResource(R.drawable.list_download_dis);
                            holder.like.setEnabled(false);
                        }


                    }
                }
            });
            return convertView;
        }

        /**
         * Plain field holder; unlike MyAdapter1's holder, its fields are filled in getView.
         */
        public class ViewHolder {
            public TextView quotes;
            public ImageView like, favourite, share, copy, shareapp;
            Button edit1;
            public LinearLayout ll1;
            public LinearLayout quotesTextLayout;
        }
    }

    // Draws the quote layout into a JPEG in the media store; returns true once it has been written
    protected boolean call_statusimg(LinearLayout layout, int position) {

        // The bitmap takes the layout's current size. A layout not yet measured has width or
        // height 0, and createBitmap throws for that.
        Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Draws the layout's current appearance, including its text and background, onto the
        // bitmap.
        layout.draw(canvas);

        // Every save uses the same display name and the JPEG type. The insert creates a new media
        // entry each time, and the stream then writes into that entry's Uri.
        final ContentValues values = new ContentValues(3);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "Draw On Me");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // If insert returns null, opening the stream throws, and the catch leaves saved false.
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        boolean saved = false;
        // try-with-resources closes the stream even when compression throws.
        try (OutputStream outputStream = getContentResolver().openOutputStream(uri)) {
            // Quality 90 on the JPEG scale of 0 to 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
            // saved turns true once compress returns without throwing.
            saved = true;

        } catch (Exception e) {
            Log.e("E", "Exception" + e);

            Log.v("EXCEPTION", e.getMessage());
        }
        Log.e("statusPosition", "position " + position);
        return saved;

    }


}
