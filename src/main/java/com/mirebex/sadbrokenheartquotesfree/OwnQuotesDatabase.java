package com.mirebex.sadbrokenheartquotesfree;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The quotes the user wrote or edited, kept apart from the favourites.
 */
public class OwnQuotesDatabase extends SQLiteOpenHelper {
    public static String name = "OwnQuotesD";
    public static String tablename = "ownquotes";
    public static String ids = "_id";
    public static String quotes = "_quotes";

    public OwnQuotesDatabase(Context context) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("Create table " + tablename + " (" + ids + " integer primary key, " + quotes + " text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void insertOwnQuotes(String quotesDb) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(quotes, quotesDb);
        db.insert(tablename, null, cv);
        db.close();
    }

    public ArrayList<String> getAllOwnQuotes() {
        ArrayList<String> array_list = new ArrayList<String>();
        SQLiteDatabase db = getReadableDatabase();
        try (Cursor cursor = db.query(tablename, new String[]{quotes}, null, null, null, null, ids)) {
            while (cursor.moveToNext()) {
                array_list.add(cursor.getString(0));
            }
        }
        db.close();
        return array_list;
    }

    public void delete(String ownQuotes) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(tablename, quotes + "=?", new String[]{ownQuotes});
        db.close();
    }

    public void deleteAllOwnQuotes() {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(tablename, null, null);
        db.close();
    }
}
