/*
 * Background task that reads sad.json from the app assets and takes its "Quotes" array. On the
 * main thread it copies that array into Quotes.mJson_Quotes_Array and appends one randomly chosen
 * entry's "quotes" string to Quotes.list_Quotes. Parsing runs in doInBackground; onPreExecute
 * prepares a non-cancelable spinner dialog, and onPostExecute dismisses it when the array is
 * non-empty.
 */
package com.mirebex.sadbrokenheartquotesfree;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadQuotesFromAssets extends AsyncTask<Void, JSONArray, JSONArray> {

    public static final String name = "LoadFunnyQuotes";
    public static JSONArray mJson_Quotes_Array;
    public static String QUOTES_NAME = "sad.json";
    Context mContext;
    ProgressDialog prgDialog;
    AssetManager assetManager;


    public LoadQuotesFromAssets(Context mContext) {

        Log.d(name, "In LoadQuotesFromAssetsConstructor");
        this.mContext = mContext;
        this.assetManager = mContext.getAssets();
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        Log.d(name, "In onPreExecute");
        prgDialog=new ProgressDialog(mContext);
        // Set Progress Dialog message
        prgDialog.setMessage("Loading....");
        prgDialog.setIndeterminate(false);
        // Set progressDialog style spinner
        prgDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Cancel Progress Dialog on back press
        prgDialog.setCancelable(false);


    }

    @Override
    protected JSONArray doInBackground(Void... voids) {
        Log.d(name, "In doInBackground");


        // Starts as an empty array, so a missing "Quotes" key or malformed JSON yields an empty
        // result instead of null.
        JSONArray json_QuotesArray = new JSONArray();

        try {

            JSONObject json_QuotesObject = new JSONObject(loadJSONFromAsset());
            json_QuotesArray = json_QuotesObject.getJSONArray("Quotes");

        } catch (JSONException e) {
            e.printStackTrace();
            e.getMessage();
        }

        return json_QuotesArray;
    }

    @Override
    protected void onPostExecute(JSONArray quotesArray) {

        Log.d(name, "In onPostExecute");

        // Store the value globally
        try {

            // Rebuilding from toString gives Quotes its own parsed copy rather than the task's
            // array.
            Quotes.mJson_Quotes_Array = new JSONArray(quotesArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The length check keeps Random.nextInt from receiving 0, which would throw; with 5 quotes
        // the index is 0 to 4.
        if (Quotes.mJson_Quotes_Array != null && Quotes.mJson_Quotes_Array.length() > 0) {
            // Generate random number for a quotes and get the Quotes

            int random_QuotesNumer = geneateRandomQuoteNumber(Quotes.mJson_Quotes_Array);
            String gotquote = null;
            try {
                gotquote = Quotes.mJson_Quotes_Array.getJSONObject(random_QuotesNumer).getString("quotes");

                // Add random number quotes to the list view

                Log.d(name, gotquote);
                Quotes.list_Quotes.add(gotquote);

            } catch (JSONException e) {
                e.getMessage();
            } catch (NullPointerException e) {
                e.printStackTrace();
                e.getMessage();

            }


            // The dialog is dismissed only on this non-empty path.
            prgDialog.dismiss();

        }

    }


    /**
     * Reads the whole asset into one buffer sized by available() and decodes it as UTF-8; returns
     * null if the file cannot be opened or read.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            Log.d(name, "In loadJsonFromAsset");

            InputStream is = assetManager.open(QUOTES_NAME);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    // Generate a random number for getting quotes from asset directory
    public static int geneateRandomQuoteNumber(JSONArray jsonArray)
    {
        // Also stores the array in this class's own static field, which is separate from
        // Quotes.mJson_Quotes_Array.
        mJson_Quotes_Array=jsonArray;
        Random rand = new Random();
        int random_Number = rand.nextInt(mJson_Quotes_Array.length());
        Log.d("No generated:   ", "number=  " + random_Number);
        return random_Number;
    }


}
