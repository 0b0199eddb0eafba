/*
 * SQLite store for favourite quotes: one table, favourite, holding an integer _id primary key and
 * the quote text in _quotes, at schema version 1. Each method opens the database itself, and
 * insert, read-all and delete-all close it again before returning.
 */
package com.mirebex.sadbrokenheartquotesfree;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class FavoutiteDatabase extends SQLiteOpenHelper {
    public static String name="FavouriteD";
    public static String tablename="favourite";
    public static String ids="_id";
    public static String quotes="_quotes";

    SQLiteDatabase db;


    public FavoutiteDatabase(Context context)
    {
        // Schema version 1 with no cursor factory; SQLiteOpenHelper runs onCreate the first time
        // the file is opened.
        super(context,name,null,1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        String myTable = "Create table " + tablename + " (" + ids + " integer primary key, " + quotes + " text)";
        db.execSQL(myTable);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void createDatabase(){
    }

    //Insert data
    public void insertFavourite(String quotesDb) {

        // Duplicate texts are allowed, and SQLite assigns _id as the next rowid.
        db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();

        cv.put("_quotes", quotesDb);

        db.insert(tablename, null, cv);
        db.close();


    }


    //getallfavlist
    public ArrayList<String> getAllFavourite() {
    ArrayList<String> array_list = new ArrayList<String>();
        try {
            db = this.getWritableDatabase();
            // SELECT * returns _id then _quotes, so column index 1 is the quote text. Any
            // exception is logged and the rows read so far are returned.
            Cursor cursor = db.rawQuery("SELECT * FROM " + tablename, null , null);
            while (cursor.moveToNext()) {
                //Getting data from cursor and adding in favArraylist
                array_list.add(cursor.getString(1));
            }
            cursor.close();
        } catch (Exception e) {
            Log.d("DB",e.getMessage());
        }
        db.close();
        return array_list;
    }


    //delete
    public void delete(String FavQuotes)
    {
        // Removes every row whose text equals the argument, so duplicates all go at once.
        String fav[]={FavQuotes};
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(tablename, "_quotes=?", fav);
    }


    //delete all fav list
    public void deleteAllFavourites() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes all rows but keeps the table.
        db.execSQL("delete from "+ tablename);
        db.close();
    }

}
