/*
 * Covers the category quote list under Robolectric. It opens a category from its home tile, pages
 * with the spinner and the next, prev, first and last buttons, toggles favourites, copies and
 * shares quotes, saves a row as a picture once storage is granted, and checks the rating prompt.
 * Screens holds the app's AsyncTasks back, so after a tile tap the tests call runTasks() before
 * following to Quotes. Rows are read through Screens.row and compared with the asset JSON parsed
 * by Screens.quotesOf.
 */
package com.mirebex.sadbrokenheartquotesfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuotesTest {

    @Before
    public void setUp() {
        Screens.reset();
    }

    @Test
    public void categoryTileOpensItsHeaderAndQuotes() throws Exception {
        SelectionActivity home = Screens.open(SelectionActivity.class);
        ViewGroup tile = home.findViewById(R.id.Mainlinear2);
        tile.performClick();
        // Runs the load the tile queued before Quotes is built from the sent intent.
        Screens.runTasks();
        Quotes quotes = Screens.follow(home, Quotes.class);

        String header = ((TextView) quotes.findViewById(R.id.header)).getText().toString();
        // The header must equal both the category string and the tile's first child text, so the
        // tile and the screen name the category alike.
        assertEquals(quotes.getString(R.string.nav_breakup), header);
        assertEquals(header, ((TextView) tile.getChildAt(0)).getText().toString());
        ListView list = quotes.findViewById(R.id.list);
        List<String> expected = Screens.quotesOf("BreakupQutoes.json");
        // Each asset quote must sit at the same adapter position, in file order.
        for (int i = 0; i < expected.size(); i++) {
            assertEquals(expected.get(i), list.getAdapter().getItem(i));
        }
    }

    @Test
    public void sadCategoryPagesForwardAndBack() throws Exception {
        // Mainlinear1 opens the sad category, which spans more than one page, so the spinner row
        // is visible.
        Quotes quotes = Screens.openCategory(R.id.Mainlinear1);
        List<String> sad = Screens.quotesOf("SadQutoes.json");
        Spinner spin = quotes.findViewById(R.id.spin);
        ListView list = quotes.findViewById(R.id.list);
        assertEquals(View.VISIBLE, quotes.findViewById(R.id.spinner_linear).getVisibility());
        assertEquals(sad.get(0), list.getAdapter().getItem(0));

        // Pages hold 25 quotes: after next the spinner is at 1 and the first row is asset index
        // 25.
        quotes.findViewById(R.id.next).performClick();
        Screens.idle();
        assertEquals(1, spin.getSelectedItemPosition());
        assertEquals(sad.get(25), list.getAdapter().getItem(0));

        quotes.findViewById(R.id.prev).performClick();
        Screens.idle();
        assertEquals(0, spin.getSelectedItemPosition());
        assertEquals(sad.get(0), list.getAdapter().getItem(0));

        // last lands on the page that starts at index 25, the same one next reached, so the sad
        // asset fills exactly two pages.
        quotes.findViewById(R.id.last).performClick();
        Screens.idle();
        assertEquals(sad.get(25), list.getAdapter().getItem(0));
        quotes.findViewById(R.id.first).performClick();
        Screens.idle();
        assertEquals(sad.get(0), list.getAdapter().getItem(0));
    }

    @Test
    public void singlePageListKeepsItsPlacesWhenShownAgain() {
        SelectionActivity home = Screens.open(SelectionActivity.class);
        home.findViewById(R.id.Mainlinear2).performClick();
        Screens.runTasks();
        // Built with a controller from the intent the home screen sent, so this instance can be
        // stopped and restarted later.
        ActivityController<Quotes> controller = Robolectric.buildActivity(Quotes.class, shadowOf(home).getNextStartedActivity()).setup();
        Quotes quotes = controller.get();
        ListView list = quotes.findViewById(R.id.list);

        // The second row's text opens the quote, passing its text in quotes1 and its position 1 in
        // kavya1. The -1 default would show a missing extra.
        Screens.row(list, 1).findViewById(R.id.QuotesTextLayout).performClick();
        Intent open = shadowOf(quotes).getNextStartedActivity();
        assertEquals(list.getAdapter().getItem(1), open.getStringExtra("quotes1"));
        assertEquals(1, open.getIntExtra("kavya1", -1));

        // After a stop and restart, the spinner's entry count must still match quotes.arraycount.
        controller.pause().stop().restart().resume();
        Screens.runTasks();
        assertEquals(((Spinner) quotes.findViewById(R.id.spin)).getCount(), quotes.arraycount.size());
    }

    @Test
    public void heartTurnsQuoteIntoFavouriteAndBack() {
        Quotes quotes = Screens.openCategory(R.id.Mainlinear2);
        ListView list = quotes.findViewById(R.id.list);
        String quote = (String) list.getAdapter().getItem(0);
        FavoutiteDatabase favourites = new FavoutiteDatabase(quotes);

        // The heart toggles: the first tap adds the row's quote to favourites and the second
        // removes it. Each idle lets posted work run before the database is read.
        Screens.row(list, 0).findViewById(R.id.favourite).performClick();
        Screens.idle();
        assertTrue(favourites.getAllFavourite().contains(quote));

        Screens.row(list, 0).findViewById(R.id.favourite).performClick();
        Screens.idle();
        assertFalse(favourites.getAllFavourite().contains(quote));
    }

    @Test
    public void copyAndShareTheQuote() {
        Quotes quotes = Screens.openCategory(R.id.Mainlinear2);
        ListView list = quotes.findViewById(R.id.list);
        String quote = (String) list.getAdapter().getItem(0);

        // Copying must put text starting with the quote on the clipboard and show a dialog that
        // has an OkButton.
        Screens.row(list, 0).findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) quotes.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith(quote));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.OkButton) != null);

        Screens.row(list, 0).findViewById(R.id.share).performClick();
        Intent share = Screens.sent(quotes);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(quote));

        // shareapp must send text that contains the app link string.
        Screens.row(list, 0).findViewById(R.id.shareapp).performClick();
        assertTrue(Screens.sent(quotes).getStringExtra(Intent.EXTRA_TEXT).contains(quotes.getString(R.string.applink)));
    }

    @Test
    public void savingARowAsPictureAsksForStorageFirst() throws Exception {
        Quotes quotes = Screens.openCategory(R.id.Mainlinear2);
        ListView list = quotes.findViewById(R.id.list);

        // Without the permission, like requests permissions; only the second requested entry,
        // write storage, is checked.
        Screens.row(list, 0).findViewById(R.id.like).performClick();
        assertTrue(shadowOf(quotes).getLastRequestedPermission().requestedPermissions[1].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE));

        // Once storage is granted, the same tap must save the row into MediaStore's external
        // images.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.row(list, 0).findViewById(R.id.like).performClick();

        byte[] jpeg;
        // Reads back the first stored image through its content Uri; its bytes must start with the
        // JPEG start marker 0xFF 0xD8.
        try (Cursor saved = quotes.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertTrue(saved.moveToFirst());
            Uri picture = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getLong(saved.getColumnIndexOrThrow(MediaStore.Images.Media._ID)));
            try (InputStream in = quotes.getContentResolver().openInputStream(picture)) {
                jpeg = in.readAllBytes();
            }
        }
        assertTrue(jpeg.length > 2 && (jpeg[0] & 0xff) == 0xFF && (jpeg[1] & 0xff) == 0xD8);
    }

    @Test
    public void fivePageTurnsAskForARatingUntilAnswered() {
        Quotes quotes = Screens.openCategory(R.id.Mainlinear1);
        // Alternating next and prev from next moves between pages 1 and 0, counting five turns
        // without leaving the first two pages. The fifth turn must show the rating dialog.
        for (int i = 0; i < 5; i++) {
            quotes.findViewById(i % 2 == 0 ? R.id.next : R.id.prev).performClick();
        }
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rate.isShowing());

        // breason stores 2 under "key" in "My Pref". ShadowAlertDialog.reset forgets the old
        // dialog, so a null latest dialog afterwards proves no new prompt appeared.
        rate.findViewById(R.id.breason).performClick();
        assertEquals(2, quotes.getSharedPreferences("My Pref", 0).getInt("key", 0));
        ShadowAlertDialog.reset();
        // Five turns from next end on page 1 (1, 0, 1, 0, 1), so this round starts with prev and
        // stays on pages 0 and 1.
        for (int i = 0; i < 5; i++) {
            quotes.findViewById(i % 2 == 0 ? R.id.prev : R.id.next).performClick();
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backWhileUnratedAsksForARatingAndAwesomeAsksTheStore() {
        SelectionActivity home = Screens.open(SelectionActivity.class);
        // Back on the home screen while unrated shows the rating dialog instead of finishing the
        // activity.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();

        rate.findViewById(R.id.bawesome).performClick();
        Screens.idle();

        assertFalse(rate.isShowing());
        // Checks that key1 exists separately, because the -1 default of getInt would otherwise
        // hide a missing entry; bawesome must store 0.
        assertTrue(home.getSharedPreferences("MyPref1", 0).contains("key1"));
        assertEquals(0, home.getSharedPreferences("MyPref1", 0).getInt("key1", -1));
    }
}
