/*
 * Shows the saved favourite quotes in a list, lets the user wipe them all, and sells an in-app
 * item that turns off the banner ad. onCreate loads quotes from FavoutiteDatabase into the static
 * list_fav for DataAdapter, and onStart reloads them and rebuilds the adapter each time the screen
 * becomes visible. The toolbar delete button and the menu item open the same confirm dialog, which
 * clears the table and grays the icons. Billing connects in onCreate and arms the stop-ads button
 * only after the product query succeeds; a purchase stores check=false in the "payment"
 * preferences, so the ad is no longer loaded.
 */
package com.mirebex.sadbrokenheartquotesfree;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class Fav_list extends AppCompatActivity implements PurchasesUpdatedListener {

    /**
     * Being static, it is shared by every instance and outlives this activity; onCreate and
     * onStart replace it with a fresh list read from the database rather than clearing it.
     */
    public static ArrayList<String> list_fav = new ArrayList<String>();
    Toolbar toolbar;
    RecyclerView.Adapter adapter;
    /**
     * Static flag set to 3 by initViews and onStart and back to 0 in onBackPressed.
     */
    public static int deleteno = 0;
    String m;
    static RecyclerView recyclerView;
    FavoutiteDatabase mydbhelpertwo;
    /**
     * Static index compared against each child position when rows are tinted around the delete
     * dialog.
     */
    public static int position;
    int favdisplaycategory=0;
    /**
     * Holds the menu from onCreateOptionsMenu so the delete-all confirm handlers can gray its
     * first item; those handlers need the menu to have been created first.
     */
    public static Menu menu;
    AlertDialog alertDialog;
    public static ImageView noQuotesImage;
    String appname;
    SharedPreferences sprefno;
    public static Button DeleteButton;
    android.app.AlertDialog dialogItemInfo;
    private BillingClient mBillingClient;
    Button StopAdsButton;
    SharedPreferences sharedPreferencesStopAd;
    /**
     * True while ads should show, which is the default when the preference is absent; set false
     * once a purchase is confirmed, both here and in the "payment" preferences.
     */
    boolean check;
    Button delete;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav_list);
        // Starts the billing connection; its later product query attaches the purchase action to
        // StopAdsButton.
        setupBillingClient();
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setTitle(R.string.text2);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor( R.color.text_color));
        // Toolbar back: when OwnQuotesList.backno is 2, it resets it and opens OwnQuotesList with
        // CLEAR_TOP and NEW_TASK instead of just finishing. Either way the Quotes list adapter is
        // told to refresh, and any exception there, for example from an unset adapter, is only
        // logged.
        toolbar.setNavigationOnClickListener(v -> {
            if(OwnQuotesList.backno==2)
            {
                OwnQuotesList.backno=0;

                Intent intent = new Intent(Fav_list.this, OwnQuotesList.class);

                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            }
            else
            {
                finish();
            }
            try {
                Quotes.adapter.notifyDataSetChanged();

            } catch (Exception e) {
                Log.e("A", "Sad" + e);
                Log.e("Exception","Exception"+e);
            }
        });
        appname=getString(R.string.app_name);


         delete=findViewById(R.id.delete);
        noQuotesImage=findViewById(R.id.NoQuotesImage);
        noQuotesImage.setVisibility(View.GONE);
        DeleteButton=findViewById(R.id.DeleteButton);
        StopAdsButton=findViewById(R.id.StopAds);
        recyclerView = findViewById(R.id.card_recycler_view);
        mydbhelpertwo =new FavoutiteDatabase(this);
        sharedPreferencesStopAd = getSharedPreferences("payment", Context.MODE_PRIVATE);
        // A missing key defaults to true, so ads show until a purchase writes false.
        check = sharedPreferencesStopAd.getBoolean("check", true);
        list_fav = mydbhelpertwo.getAllFavourite();

        // An empty table shows the placeholder image and the gray delete icon; otherwise the image
        // stays hidden and the button keeps its layout background.
        if(list_fav.size()==0)
        {
            noQuotesImage.setVisibility(View.VISIBLE);
            DeleteButton.setBackgroundResource(R.drawable.delete_gray);

        }


        initViews();



        // Delete-all: does nothing when the table is already empty. Otherwise it tints the rows
        // gray and asks for confirmation, and on dismissal, whichever way the dialog closed, it
        // turns those rows white again.
        DeleteButton.setOnClickListener(v -> {

            if (mydbhelpertwo.getAllFavourite().isEmpty()){
                Log.d("A","B");
            }
            else {

            if (recyclerView.getAdapter() == null) {
                alertDialog.dismiss();

            } else {
                // Only child views currently attached to the RecyclerView are tinted, so rows
                // scrolled off screen keep their color.
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    if (position == i) {
                        recyclerView.getChildAt(i).setBackgroundColor(Color.GRAY);
                    } else {
                        recyclerView.getChildAt(i).setBackgroundColor(Color.GRAY);
                    }
                }


                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                builder.setMessage("Are you sure, You want to delete All Quotes?");

                builder.setPositiveButton("yes", (dialog, which) -> {
                    // Detaches the adapter before the rows are deleted so the list stops showing
                    // them; list_fav itself keeps its entries until the next onStart reload.
                    recyclerView.setAdapter(null);
                    if ( mydbhelpertwo.getAllFavourite().isEmpty()){
                        noQuotesImage.setVisibility(View.VISIBLE);
                    }
                    mydbhelpertwo.deleteAllFavourites();
                    noQuotesImage.setVisibility(View.VISIBLE);
                    DeleteButton.setBackgroundResource(R.drawable.delete_gray);
                    // Relies on the static menu having been set in onCreateOptionsMenu.
                    menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.delete_gray));

                });


                builder.setNegativeButton("No", (dialog, which) -> {
                    //do nothing

                });


                alertDialog = builder.create();
                alertDialog.show();


                // Fires for either button and for a back or outside dismissal, undoing the gray
                // tint.
                alertDialog.setOnDismissListener(dialog -> {
                    for (int i = 0; i < recyclerView.getChildCount(); i++) {
                        if (position == i) {
                            recyclerView.getChildAt(i).setBackgroundColor(Color.WHITE);
                        } else {
                            recyclerView.getChildAt(i).setBackgroundColor(Color.WHITE);
                        }

                    }

                });

            }
        }


        });



        // Empty listener; loadAllSKUs replaces it with the purchase launcher once the product
        // details arrive, so the button does nothing before then.
        StopAdsButton.setOnClickListener(v -> {

        });



        // The home image repeats the toolbar back logic.
        findViewById(R.id.BackHomeImg).setOnClickListener(v -> {
            if(OwnQuotesList.backno==2)
            {
                OwnQuotesList.backno=0;

                Intent intent = new Intent(Fav_list.this, OwnQuotesList.class);

                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            }
            else
            {
                finish();
            }
            try {
                Quotes.adapter.notifyDataSetChanged();

            } catch (Exception e) {
                Log.e("A", "Sad" + e);
                Log.e("Exception","Exception"+e);
            }
        });

        // The banner is requested only while check is true and stays hidden until onAdLoaded, so a
        // failed load never shows the ad view.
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
                                          mAdView.setVisibility(View.VISIBLE);
                                      }
                                  }
            );
        }
    }

    /**
     * Attaches a vertical LinearLayoutManager and a DataAdapter over the current list_fav;
     * setHasFixedSize lets RecyclerView skip re-measuring itself when the adapter contents change.
     */
    private void initViews() {

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DataAdapter(list_fav, Fav_list.this);
        recyclerView.setAdapter(adapter);

        // Resets OwnQuotesList.deleteno and sets this class's deleteno to 3; onStart repeats the
        // same pair.
        OwnQuotesList.deleteno = 0;
        deleteno = 3;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Stores the menu statically so the confirm handlers can update its first item later.
        Fav_list.menu = menu;
        getMenuInflater().inflate(R.menu.main2, menu);
        // Item 0 gets the gray or the normal delete icon depending on whether list_fav is empty.
        if (list_fav.size() == 0)
            menu.getItem(0).setIcon(getResources().getDrawable( R.drawable.delete_gray ));
        else {
            menu.getItem(0).setIcon(getResources().getDrawable( R.drawable.delete ));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Only action_settings1 is handled, with the same delete-all flow as DeleteButton; when
        // the table is empty or the id differs, control falls through to the superclass call.
        switch (id) {
            case R.id.action_settings1:

            if (mydbhelpertwo.getAllFavourite().isEmpty()){
                Log.d("A","B");
            }
            else {
                if (recyclerView.getAdapter() == null) {
                    alertDialog.dismiss();

                } else {
                    for (int i = 0; i < recyclerView.getChildCount(); i++) {
                        if (position == i) {
                            recyclerView.getChildAt(i).setBackgroundColor(Color.GRAY);
                        } else {
                            recyclerView.getChildAt(i).setBackgroundColor(Color.GRAY);
                        }
                    }


                    AlertDialog.Builder builder = new AlertDialog.Builder(this);

                    builder.setMessage("Are you sure, You want to delete All Quotes?");

                    builder.setPositiveButton("yes", (dialog, which) -> {
                        recyclerView.setAdapter(null);
                        if ( mydbhelpertwo.getAllFavourite().isEmpty()){
                            noQuotesImage.setVisibility(View.VISIBLE);
                        }
                        mydbhelpertwo.deleteAllFavourites();
                        noQuotesImage.setVisibility(View.VISIBLE);
                        DeleteButton.setBackgroundResource(R.drawable.delete_gray);
                        menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.delete_gray));

                    });


                    builder.setNegativeButton("No", (dialog, which) -> {
                        //do nothing

                    });


                    alertDialog = builder.create();
                    alertDialog.show();


                    alertDialog.setOnDismissListener(dialog -> {
                        for (int i = 0; i < recyclerView.getChildCount(); i++) {
                            if (position == i) {
                                recyclerView.getChildAt(i).setBackgroundColor(Color.WHITE);
                            } else {
                                recyclerView.getChildAt(i).setBackgroundColor(Color.WHITE);
                            }

                        }

                    });

                }

                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // deleteno is cleared only if the notify call succeeds, because it follows that call
        // inside the try.
        try {
            Quotes.adapter.notifyDataSetChanged();
            deleteno=0;
        } catch (Exception e) {
            Log.e("A", "Sad" + e);
            Log.e("Exception","Exception"+e);
        }
        // Same backno check as the toolbar: 2 means return to OwnQuotesList with the top cleared,
        // otherwise normal back handling.
        if(OwnQuotesList.backno==2)
        {
            OwnQuotesList.backno=0;

            Intent intent = new Intent(this, OwnQuotesList.class);

            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        else
        {
            super.onBackPressed();
        }
    }

    /**
     * Rereads the table every time the activity becomes visible, so favourites added or removed on
     * other screens appear on return. It then resets the empty image and the delete icon and
     * builds a new adapter over the fresh list.
     */
    @Override
    protected void onStart()
    {
        list_fav = mydbhelpertwo.getAllFavourite();
        if(list_fav.size()==0)
        {
            noQuotesImage.setVisibility(View.VISIBLE);
            DeleteButton.setBackgroundResource(R.drawable.delete_gray);
        } else {
            noQuotesImage.setVisibility(View.GONE);
            DeleteButton.setBackgroundResource(R.drawable.delete);
        }
        adapter = new DataAdapter(list_fav, Fav_list.this);
        recyclerView.setAdapter(adapter);

        OwnQuotesList.deleteno=0;
        deleteno = 3;

        super.onStart();

    }
    /**
     * Creates the client with this activity as the purchase listener, with pending purchases
     * enabled before build; product details are queried only after setup reports OK.
     */
    private void setupBillingClient() {

        mBillingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    loadAllSKUs();
                }
            }
        });
    }

    /**
     * On OK, a PURCHASED entry flips check to false in memory and in preferences. The activity
     * then restarts itself so onCreate runs again without loading the ad, and each purchase is
     * passed to handlePurchase. ITEM_ALREADY_OWNED also clears the flag, and USER_CANCELED only
     * logs.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (check && purchases != null) {
                for (Purchase purchase : purchases) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

                        SharedPreferences.Editor editor = sharedPreferencesStopAd.edit();
                        editor.putBoolean("check", false);
                        editor.apply();
                        check = false;
                        break;
                    }
                }
            }

            // Calling finish and then startActivity(getIntent()) recreates this screen with the
            // updated check value; the consume calls below still run on this instance's billing
            // client.
            finish();
            startActivity(getIntent());
            if (purchases!= null) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            }
            // User canceled the purchase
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
     * Consumes only purchases in the PURCHASED state, using the purchase token. A successful
     * consume clears check if it is still true, so the flag ends false by either path.
     */
    void handlePurchase(Purchase purchase) {

        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();

            ConsumeResponseListener listener = (billingResult, purchaseToken) -> {

                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    if(check) {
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
     * Queries details for the single in-app product "stop.ads"; on success the stop-ads button
     * launches the billing flow for the first returned entry. An empty details list makes get(0)
     * throw, and the catch only logs it.
     */
    public void loadAllSKUs() {
        List<String> skuList = new ArrayList<>();
        skuList.add("stop.ads");
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        mBillingClient.querySkuDetailsAsync(params.build(),
                (result, skuDetailsList) -> {
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK
                            && skuDetailsList != null) {
                        StopAdsButton.setOnClickListener(view -> {

                            try {

                                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                        .setSkuDetails(skuDetailsList.get(0))
                                        .build();
                                mBillingClient.launchBillingFlow(Fav_list.this, billingFlowParams).getResponseCode();

                            } catch (Exception e) {
                                Log.e("A", "Sad" + e);
                            }

                        });
                    }

                });
    }

}
