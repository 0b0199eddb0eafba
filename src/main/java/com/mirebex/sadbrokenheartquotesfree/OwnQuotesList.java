package com.mirebex.sadbrokenheartquotesfree;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The user's own quotes, listed through DataAdapter as Fav_list lists the favourites.
 */
public class OwnQuotesList extends AppCompatActivity {

    /** 2 while this list is shown, so DataAdapter opens and deletes own quotes. */
    public static int deleteno = 0;
    /** Fav_list returns here instead of closing when this is 2. */
    public static int backno = 0;
    public static Menu menu;
    public static ImageView imageView;
    ArrayList<String> list_own = new ArrayList<String>();
    RecyclerView recyclerView;
    OwnQuotesDatabase ownQuotesDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_own_quotes_list);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setTitle(R.string.my_quotes);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.text_color));
        toolbar.setNavigationOnClickListener(v -> finish());

        imageView = findViewById(R.id.NoQuotesImage);
        recyclerView = findViewById(R.id.card_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ownQuotesDatabase = new OwnQuotesDatabase(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        list_own = ownQuotesDatabase.getAllOwnQuotes();
        recyclerView.setAdapter(new DataAdapter(list_own, this));
        imageView.setVisibility(list_own.isEmpty() ? View.VISIBLE : View.GONE);
        invalidateOptionsMenu();
        deleteno = 2;
        Fav_list.deleteno = 0;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        OwnQuotesList.menu = menu;
        getMenuInflater().inflate(R.menu.main2, menu);
        menu.getItem(0).setIcon(getResources().getDrawable(list_own.isEmpty() ? R.drawable.delete_gray : R.drawable.delete));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings1 && !list_own.isEmpty()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Are you sure, You want to delete All Quotes?");
            builder.setPositiveButton("yes", (dialog, which) -> {
                ownQuotesDatabase.deleteAllOwnQuotes();
                list_own.clear();
                recyclerView.getAdapter().notifyDataSetChanged();
                imageView.setVisibility(View.VISIBLE);
                menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.delete_gray));
            });
            builder.setNegativeButton("No", (dialog, which) -> {
            });
            builder.create().show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
