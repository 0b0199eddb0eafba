/*
 * Binds a list of quote strings to card rows in a RecyclerView and runs each row's open, copy,
 * share, delete and edit actions. Every action reads the quote at the holder's current adapter
 * position from list_fav, which the adapter keeps by reference and edits in place on delete. The
 * card buttons go through the holder's onClick, and a long press on the text area opens an options
 * dialog with the same open, copy, share and delete actions. The static deleteno fields of
 * Fav_list and OwnQuotesList decide which database a delete uses and which extra key an open
 * sends, and opening also stores a category number under "key1" in the "effectno" preferences.
 */
package com.mirebex.sadbrokenheartquotesfree;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so deletions made here also change the caller's list; every
     * row position indexes straight into it.
     */
    public ArrayList<String> list_fav;
    Context context;
    /**
     * Sent as the subject line of both share intents.
     */
    String appname = "Sad & Broken Heart Quotes";
    /**
     * Replaced on each long press; the option handlers dismiss through this field, so they always
     * close the most recently opened options dialog.
     */
    android.app.AlertDialog dialogItemInfo;
    SharedPreferences wallpaperPref, sprefno;
    /**
     * wallpaperNo is one counter shared by every holder of this adapter, not one per row;
     * favdisplaycategory mirrors the "key1" value in the "effectno" preferences.
     */
    int wallpaperNo, favdisplaycategory = 0;
    FavoutiteDatabase mydbhelpertwo;
    /**
     * The delete confirmation dialog; its No handler dismisses through this field, which works
     * because the field is assigned from the builder before the dialog is shown.
     */
    AlertDialog alertDialog;
    OwnQuotesDatabase ownQuotesDatabaseHelper;


    public DataAdapter(ArrayList<String> fav_list, Context context) {
        this.context = context;
        this.list_fav = fav_list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_row, parent, false);
        // Reloads the stored counter whenever a holder is made, so a later Edit press continues
        // from the saved value rather than from zero.
        wallpaperPref = context.getSharedPreferences("wallpaperPref", Context.MODE_PRIVATE);
        wallpaperNo = wallpaperPref.getInt("wallpaperNo", 0);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the text is bound here; the click listeners are set once in the holder's
        // constructor and read the position at click time, so a recycled holder acts on the row it
        // currently shows.
        holder.tv_fav.setText(list_fav.get(position));
    }

    @Override
    public int getItemCount() {
        return list_fav.size();
    }

    /**
     * For example, with five quotes, removeAt(1) leaves four and calls notifyItemRangeChanged(1,
     * 4), so the rows after the removed one are rebound at their new positions.
     */
    public void removeAt(int position) {
        list_fav.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, list_fav.size());
    }

//------------------

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public CardView mCardView;
        TextView tv_fav;
        ImageView btnOpen, btnCopy, btnDelete, btnShare, btnEdit;
        LinearLayout TextLinear;

        public ViewHolder(View v) {
            super(v);
            // These ids must exist in card_row; a missing id would give null and the listener
            // setup below would throw.
            TextLinear = v.findViewById(R.id.TextLinear);
            tv_fav = v.findViewById(R.id.tv_fav);
            mCardView = v.findViewById(R.id.card_view);
            btnOpen = v.findViewById(R.id.OpenButton1);
            btnCopy = v.findViewById(R.id.CopyButton1);
            btnShare = v.findViewById(R.id.ShareButton1);
            btnDelete = v.findViewById(R.id.DeleteButton1);
            btnEdit = v.findViewById(R.id.EditButton1);


            // One listener for all five card buttons; onClick tells them apart by view id.
            btnOpen.setOnClickListener(this);
            btnCopy.setOnClickListener(this);
            btnShare.setOnClickListener(this);
            btnDelete.setOnClickListener(this);
            btnEdit.setOnClickListener(this);

            //-----------Wallpaper

            wallpaperPref = context.getSharedPreferences("wallpaperPref", Context.MODE_PRIVATE);
            // Read again per holder, so each new holder overwrites the shared counter with the
            // stored value.
            wallpaperNo = wallpaperPref.getInt("wallpaperNo", 0);

            // Each long press builds a fresh options dialog and rebinds its buttons, so no dialog
            // state carries over between presses.
            TextLinear.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    dialogItemInfo = new android.app.AlertDialog.Builder(context).create();
                    // Window features must be requested before the dialog is shown, or the
                    // platform throws.
                    dialogItemInfo.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialogItemInfo.show();
                    // The custom layout is set after show() because AlertDialog installs its own
                    // content when first shown, which would replace a layout set earlier.
                    dialogItemInfo.setContentView(R.layout.quotes_option_dailog);
                    dialogItemInfo.setCancelable(true);
                    dialogItemInfo.setTitle("");

                    Button btnopen = dialogItemInfo.findViewById(R.id.OpenButton);
                    Button btncopy = dialogItemInfo.findViewById(R.id.CopyButton);
                    Button btnshare = dialogItemInfo.findViewById(R.id.ShareButton);
                    Button btndelete = dialogItemInfo.findViewById(R.id.DeleteButton);


                    btnopen.setOnClickListener(v2 -> {
                        // The position is read when the button is pressed, after the long press,
                        // so it reflects any deletions made in between.
                        String mylist2 = list_fav.get(getAdapterPosition());
                        // The other list may have stored its category since this adapter last did.
                        favdisplaycategory = context.getSharedPreferences("effectno", Context.MODE_PRIVATE).getInt("key1", 0);
                        // The two deleteno checks are separate ifs, not else-if, so if both hold,
                        // both the favourites branch and the own-quotes branch run.
                        if (Fav_list.deleteno == 3) {
                            // Example: stored category 2 with the favourites list active is
                            // rewritten to 1; a stored 1 is left as it is, so nothing is written.
                            if (favdisplaycategory == 0 || favdisplaycategory == 2 || favdisplaycategory == 3) {
                                sprefno = context.getSharedPreferences("effectno", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sprefno.edit();
                                favdisplaycategory = 1;
                                editor.putInt("key1", favdisplaycategory);
                                editor.apply();
                            }
                            // The favourites branch sends the quote as "mylist" and the own-quotes
                            // branch as "mylist1", which lets FavDisplay tell the two sources
                            // apart.
                            Intent displayIntent = new Intent(context, FavDisplay.class);
                            displayIntent.putExtra("mylist", mylist2);
                            context.startActivity(displayIntent);
                            Log.e("DevLog", "dev open");
                        }
                        if (OwnQuotesList.deleteno == 2) {
                            if (favdisplaycategory == 0 || favdisplaycategory == 1 || favdisplaycategory == 3) {
                                sprefno = context.getSharedPreferences("effectno", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sprefno.edit();
                                favdisplaycategory = 2;
                                editor.putInt("key1", favdisplaycategory);
                                editor.apply();
                            }
                            Intent displayIntent = new Intent(context, FavDisplay.class);
                            displayIntent.putExtra("mylist1", mylist2);
                            context.startActivity(displayIntent);
                        }
                        // The options dialog closes whether or not either branch started an
                        // activity.
                        dialogItemInfo.dismiss();
                    });

                    btncopy.setOnClickListener(v21 -> {
                        //---------------------(For Copy)------------------------------
                        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        // "Jokes" is only the clip label; the clip's text is the quote at this
                        // row.
                        ClipData clip = ClipData.newPlainText("Jokes", list_fav.get(getAdapterPosition()).toString());
                        clipboard.setPrimaryClip(clip);
                        {   //---------------------(For CopyDailogBox)------------------------------
                            //-------------------OkButton-------------------------------------------------------------------------------------------------------------------------

                            android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(context).create();
                            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            alertDialog.show();
                            alertDialog.setContentView(R.layout.copydailogbox);
                            alertDialog.setCancelable(true);
                            alertDialog.setTitle("");
                            Button btnok = alertDialog.findViewById(R.id.OkButton);
                            btnok.setOnClickListener(v211 -> alertDialog.dismiss());
                        }
                        Log.e("DevLog", "dev copy");
                        dialogItemInfo.dismiss();
                    });
                    btnshare.setOnClickListener(v22 -> {
                        Intent txtIntent = new Intent(android.content.Intent.ACTION_SEND);
                        txtIntent.setType("text/plain");
                        String sbody = list_fav.get(getAdapterPosition()).toString();
                        // Concatenating with "" turns a null appname into the text "null" rather
                        // than passing null.
                        txtIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "" + appname);
                        txtIntent.putExtra(android.content.Intent.EXTRA_TEXT, sbody);
                        context.startActivity(txtIntent);
                        Log.e("DevLog", "dev share");
                        dialogItemInfo.dismiss();
                    });
                    btndelete.setOnClickListener(v23 -> {
                        // Deletion waits for the Yes answer; nothing is removed if the user picks
                        // No or cancels.
                        AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(context);
                        alertDialog1.setMessage("Are you sure, You want to delete?");
                        alertDialog1.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int aa) {
                                // The row is deleted from the database by its quote text, then
                                // removed from the in-memory list at the same position.
                                if (Fav_list.deleteno == 3) {
                                    mydbhelpertwo = new FavoutiteDatabase(context);
                                    mydbhelpertwo.delete(list_fav.get(getAdapterPosition()));
                                    list_fav.remove(getAdapterPosition());

                                    // Updates the owning screen through its static views: a gray
                                    // delete button and a visible placeholder image once the list
                                    // is empty, the normal button otherwise.
                                    if (list_fav.isEmpty()) {
                                        Fav_list.DeleteButton.setBackground(context.getResources().getDrawable(R.drawable.delete_gray));
                                        Fav_list.noQuotesImage.setVisibility(View.VISIBLE);
                                    } else {
                                        Fav_list.DeleteButton.setBackground(context.getResources().getDrawable(R.drawable.delete));
                                        Fav_list.noQuotesImage.setVisibility(View.GONE);
                                    }
                                }
                                // The same flow as above but against the own-quotes database, with
                                // the empty state shown through that screen's first menu item and
                                // image.
                                if (OwnQuotesList.deleteno == 2) {
                                    ownQuotesDatabaseHelper = new OwnQuotesDatabase(context);
                                    ownQuotesDatabaseHelper.delete(list_fav.get(getAdapterPosition()));
                                    list_fav.remove(getAdapterPosition());

                                    if (list_fav.size() == 0) {
                                        OwnQuotesList.menu.getItem(0).setIcon(context.getResources().getDrawable(R.drawable.delete_gray));//delete_gray
                                        OwnQuotesList.imageView.setVisibility(View.VISIBLE);
                                    } else {
                                        OwnQuotesList.menu.getItem(0).setIcon(context.getResources().getDrawable(R.drawable.delete));
                                        OwnQuotesList.imageView.setVisibility(View.GONE);
                                    }
                                }
                                notifyItemRemoved(getAdapterPosition());
                                // A full data-set refresh follows the single-item notice, so every
                                // row is rebound against the shortened list.
                                notifyDataSetChanged();
                            }
                        });
                        alertDialog1.setNegativeButton("No", (dialogInterface, i) -> {
                            alertDialog.dismiss();
                        });
                        alertDialog = alertDialog1.create();
                        alertDialog.show();

                        Log.e("DevLog", "dev Delete");
                        // The options dialog closes at once, but the confirmation is a separate
                        // dialog and stays open for the answer.
                        dialogItemInfo.dismiss();
                    });

                    dialogItemInfo.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                        }
                    });
                    // Returning false reports the long press as not consumed.
                    return false;
                }
            });
        }


        @Override
        public void onClick(View v) {
            // Dispatches by the clicked view's id, so each case must match an id bound in the
            // constructor.
            switch (v.getId()) {
                // Card buttons repeat the long-press options, with the same category rule.
                case R.id.OpenButton1:
                    String mylist = list_fav.get(getAdapterPosition());
                    favdisplaycategory = context.getSharedPreferences("effectno", Context.MODE_PRIVATE).getInt("key1", 0);
                    //-----------Fav_list-------------------------------------
                    if (Fav_list.deleteno == 3) {
                        // Unlike the long-press check, any stored value other than 1 is rewritten
                        // here; for example, a stored 5 becomes 1 from a card tap but stays 5 from
                        // a long press.
                        if (favdisplaycategory != 1) {
                            sprefno = context.getSharedPreferences("effectno", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sprefno.edit();
                            favdisplaycategory = 1;
                            editor.putInt("key1", favdisplaycategory);
                            editor.apply();
                        }
                        Intent displayIntent = new Intent(context, FavDisplay.class);
                        displayIntent.putExtra("mylist", mylist);
                        context.startActivity(displayIntent);
                        Log.e("DevLog", "dev open");
                    }
                    //-----------Own_Quotes------------------------------
                    if (OwnQuotesList.deleteno == 2) {
                        if (favdisplaycategory != 2) {
                            sprefno = context.getSharedPreferences("effectno", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sprefno.edit();
                            favdisplaycategory = 2;
                            editor.putInt("key1", favdisplaycategory);
                            editor.apply();
                        }
                        Intent displayIntent = new Intent(context, FavDisplay.class);
                        displayIntent.putExtra("mylist1", mylist);
                        context.startActivity(displayIntent);
                    }
                    break;

                case R.id.CopyButton1:
                    //---------------------(For Copy)------------------------------
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Same copy flow as the long-press menu, minus dismissing an options dialog.
                    ClipData clip = ClipData.newPlainText("Jokes", list_fav.get(getAdapterPosition()).toString());
                    clipboard.setPrimaryClip(clip);
                    {   //---------------------(For CopyDailogBox)------------------------------
                        //-------------------OkButton-------------------------------------------------------------------------------------------------------------------------

                        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(context).create();
                        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        alertDialog.show();
                        alertDialog.setContentView(R.layout.copydailogbox);
                        alertDialog.setCancelable(true);
                        alertDialog.setTitle("");
                        Button btnok = alertDialog.findViewById(R.id.OkButton);
                        btnok.setOnClickListener(v1 -> alertDialog.dismiss());
                    }

                    Log.e("DevLog", "dev copy");
                    break;
                case R.id.ShareButton1:
                    Intent txtIntent = new Intent(android.content.Intent.ACTION_SEND);
                    txtIntent.setType("text/plain");
                    String sbody = list_fav.get(getAdapterPosition()).toString();
                    txtIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "" + appname);
                    // Unlike the long-press share, which sends only the quote, the card share
                    // appends a fixed footer between two separator lines.
                    txtIntent.putExtra(android.content.Intent.EXTRA_TEXT, sbody + "\n----------------\nhttps://www.quotes-app.example"
                            + "\n----------------\n ");
                    context.startActivity(txtIntent);
                    Log.e("DevLog", "dev share");
                    break;
                case R.id.DeleteButton1:
                    // Same confirm-then-delete flow as the long-press Delete; the alertDialog
                    // field is assigned before show so the No handler can dismiss it.
                    AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(context);
                    alertDialog1.setMessage("Are you sure, You want to delete?");
                    alertDialog1.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int aa) {
                            if (Fav_list.deleteno == 3) {
                                mydbhelpertwo = new FavoutiteDatabase(context);
                                mydbhelpertwo.delete(list_fav.get(getAdapterPosition()));
                                list_fav.remove(getAdapterPosition());

                                if (list_fav.isEmpty()) {
                                    Fav_list.DeleteButton.setBackground(context.getResources().getDrawable(R.drawable.delete_gray));//delete_gray
                                    Fav_list.noQuotesImage.setVisibility(View.VISIBLE);
                                } else {
                                    Fav_list.DeleteButton.setBackground(context.getResources().getDrawable(R.drawable.delete));
                                    Fav_list.noQuotesImage.setVisibility(View.GONE);
                                }
                            }
                            if (OwnQuotesList.deleteno == 2) {
                                ownQuotesDatabaseHelper = new OwnQuotesDatabase(context);
                                ownQuotesDatabaseHelper.delete(list_fav.get(getAdapterPosition()));
                                list_fav.remove(getAdapterPosition());

                                if (list_fav.size() == 0) {
                                    OwnQuotesList.menu.getItem(0).setIcon(context.getResources().getDrawable(R.drawable.delete_gray));//delete_gray
                                    OwnQuotesList.imageView.setVisibility(View.VISIBLE);
                                } else {
                                    OwnQuotesList.menu.getItem(0).setIcon(context.getResources().getDrawable(R.drawable.delete));
                                    OwnQuotesList.imageView.setVisibility(View.GONE);
                                }
                            }

                            notifyItemRemoved(getAdapterPosition());
                            notifyDataSetChanged();
                        }
                    });
                    alertDialog1.setNegativeButton("No", (dialogInterface, i) -> {
                        alertDialog.dismiss();
                    });
                    alertDialog = alertDialog1.create();
                    alertDialog.show();
                    Log.e("DevLog", "dev Delete");
                    break;

                case R.id.EditButton1:
                    // Each Edit press adds one to the shared counter and saves it at once; for
                    // example, a stored 4 becomes 5 before the edit screen opens.
                    wallpaperNo++;
                    wallpaperPref = context.getSharedPreferences("wallpaperPref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = wallpaperPref.edit();
                    editor.putInt("wallpaperNo", wallpaperNo);
                    editor.apply();

                    String mylist2 = list_fav.get(getAdapterPosition()).toString();
                    Intent editIntent = new Intent(context, Own_Fav_list_Edit.class);
                    // The quote is passed under "quotes2"; appending "" turns a null quote into
                    // the text "null" rather than passing null.
                    editIntent.putExtra("quotes2", mylist2 + "");
                    context.startActivity(editIntent);

                    break;
            }
        }
    }
}
