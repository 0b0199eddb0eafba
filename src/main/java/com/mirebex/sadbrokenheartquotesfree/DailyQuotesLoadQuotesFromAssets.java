/*
 * Loads quotes from a JSON asset off the main thread and shows one at random on the selection
 * screen. doInBackground reads the asset named by the static QUOTES_NAME and pulls out its
 * "Quotes" array, or returns an empty array if parsing fails. onPostExecute then copies the array
 * into SelectionActivity.mJson_Quotes_Array, picks a random index, and puts that entry's "quotes"
 * string into SelectionActivity.textView. Because QUOTES_NAME is static, a change made by any
 * caller affects every later load.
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

public class DailyQuotesLoadQuotesFromAssets extends AsyncTask <Void,JSONArray,JSONArray> {

    public static final String name="sad.json";
    /**
     * Starts as "sad.json" and can be reassigned by other classes before or during a load.
     */
    public static String QUOTES_NAME =name ;
    public static JSONArray mJson_Quotes_Array;
    Context mContext;
    AssetManager assetManager;
    ProgressDialog prgDialog;


    public DailyQuotesLoadQuotesFromAssets(Context context){
        Log.d(name,"In LoadQuotesFromAssetsConstructor");
        mContext=context;
        assetManager = mContext.getAssets();
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        Log.d(name,"In onPreExecute");
        // The dialog is created and configured here, but this class never calls show() on it.
        prgDialog = new ProgressDialog(mContext);
        // Set Progress Dialog Message
        prgDialog.setMessage("Loading....");
        prgDialog.setIndeterminate(false);
        prgDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        prgDialog.setCancelable(false);

    }

    @Override
    protected JSONArray doInBackground(Void... voids) {
        Log.d(name,"In doInBackground");
        JSONArray jsonArray_Quotes = new JSONArray();
        try{
            JSONObject jsonObject_Holder = new JSONObject(loadJSONFromAsset());
            // Throws JSONException if the root has no "Quotes" array; the empty array created
            // above is then returned instead.
            jsonArray_Quotes = jsonObject_Holder.getJSONArray("Quotes");

        }catch (JSONException e){
            e.printStackTrace();
            e.getMessage();
        }
        return jsonArray_Quotes;
    }

    @Override
    protected void onPostExecute(JSONArray JSONArray_Quotes) {
        Log.d(name,"In onPostExecute");
        int geneatedNumber=0;
        try {
            // Copied by serializing and parsing again, so the selection screen gets its own
            // JSONArray object rather than the one returned by the task.
            SelectionActivity.mJson_Quotes_Array = new JSONArray(JSONArray_Quotes.toString());
        }catch (JSONException e){
            e.printStackTrace();
        }


        // An empty array has no quote to pick: nextInt needs a bound above 0.
        if(SelectionActivity.mJson_Quotes_Array!=null && SelectionActivity.mJson_Quotes_Array.length()>0){
            geneatedNumber = geneateRandomQuoteNumber(SelectionActivity.mJson_Quotes_Array);
            try{
                // Each array element is expected to be an object with a "quotes" string; a missing
                // key raises JSONException, and the quote is then left unset.
                String quotes=SelectionActivity.mJson_Quotes_Array.getJSONObject(geneatedNumber).getString("quotes");
                Log.d(name,quotes);

                SelectionActivity.textView.setText(quotes);
            }catch (JSONException e){
                e.getMessage();
            }catch (NullPointerException e){
                e.printStackTrace();
                e.getMessage();
            }
            // Runs only when the array holds quotes, so the dialog is left open otherwise.
            prgDialog.dismiss();
        }
    }


    public String loadJSONFromAsset() {
        String json = null;
        try {
            Log.d(name,"In loadJsonFromAsset");

            InputStream is = assetManager.open(QUOTES_NAME);

            // The buffer is sized from available() and filled by a single read, then decoded as
            // UTF-8; an IOException yields null.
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

    /**
     * Also stores the array in this class's static field. It returns an index from 0 to length -
     * 1; for example, 5 quotes give 0 to 4.
     */
    public static int geneateRandomQuoteNumber(JSONArray mJson_Quotes_Array) {
        DailyQuotesLoadQuotesFromAssets.mJson_Quotes_Array=mJson_Quotes_Array;
        Random r = new Random();
        int noGenerated = r.nextInt(DailyQuotesLoadQuotesFromAssets.mJson_Quotes_Array.length());
        Log.d("No generated:   ","number=  "+noGenerated);

        return noGenerated;
    }

}
