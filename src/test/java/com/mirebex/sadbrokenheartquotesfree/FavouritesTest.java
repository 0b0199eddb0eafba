/*
 * Drives the favourites screens under Robolectric. Each test seeds FavoutiteDatabase directly and
 * then reaches Fav_list in one of two ways: by tapping the home screen's favourites image, or by
 * building it with an ActivityController whose lifecycle it steps by hand. It then taps card
 * buttons, long-press options and confirmation dialogs, and checks the intents sent, the
 * clipboard, the stored rows and the empty-list image. Screens.reset() runs first in setUp, so
 * statics and queued background tasks from earlier tests cannot leak in. After each confirmation
 * the main looper is idled, so posted work settles before anything is checked.
 */
package com.mirebex.sadbrokenheartquotesfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    /**
     * Opened on the application context, and it reads the same rows that the screens add and
     * delete, which every database assertion here relies on.
     */
    private FavoutiteDatabase favourites;

    @Before
    public void setUp() {
        // Must come before the database is opened and before any screen is built: it clears static
        // state and holds AsyncTasks back until Screens.runTasks().
        Screens.reset();
        favourites = new FavoutiteDatabase(RuntimeEnvironment.getApplication());
    }

    /**
     * Inserts the quotes in argument order, then opens Fav_list as a user would, so the activity
     * is built from the intent the app sent. With no arguments it opens whatever the database
     * already holds.
     */
    private Fav_list openFavourites(String... quotes) {
        for (String quote : quotes) {
            favourites.insertFavourite(quote);
        }
        SelectionActivity home = Screens.open(SelectionActivity.class);
        home.findViewById(R.id.FavouriteImage).performClick();
        return Screens.follow(home, Fav_list.class);
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, so a
     * missing card ends in a NullPointerException rather than a null view.
     */
    private static View card(Fav_list list, int position) {
        return ((RecyclerView) list.findViewById(R.id.card_recycler_view)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Clicks the positive button of the latest dialog, cast to the androidx AlertDialog the
     * confirmations use, then idles so work posted by the click runs before the caller checks.
     */
    private static void yes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
    }

    /**
     * Reads the first item of the primary clip, and throws if nothing has been copied yet.
     */
    private static String clip(Context context) {
        return ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void cardOpensCopiesSharesEditsAndDeletes() {
        // Two quotes are seeded, so the first delete leaves one card and the second delete empties
        // the list.
        Fav_list list = openFavourites("First tear.", "Second tear.");
        assertEquals(View.GONE, list.findViewById(R.id.NoQuotesImage).getVisibility());

        // Open and Edit are read with getNextStartedActivity directly, while Share goes through
        // Screens.sent, which unwraps a chooser intent.
        card(list, 0).findViewById(R.id.OpenButton1).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(FavDisplay.class.getName(), open.getComponent().getClassName());
        assertEquals("First tear.", open.getStringExtra("mylist"));

        card(list, 0).findViewById(R.id.CopyButton1).performClick();
        assertEquals("First tear.", clip(list));
        card(list, 0).findViewById(R.id.ShareButton1).performClick();
        // Checks only the start of the text, so anything the share appends after the quote is
        // allowed.
        assertTrue(Screens.sent(list).getStringExtra(Intent.EXTRA_TEXT).startsWith("First tear."));
        card(list, 0).findViewById(R.id.EditButton1).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(Own_Fav_list_Edit.class.getName(), edit.getComponent().getClassName());
        assertEquals("First tear.", edit.getStringExtra("quotes2"));

        // After the first delete, position 0 holds "Second tear.", so tapping the same position
        // again removes the last card and the empty-list image turns visible.
        card(list, 0).findViewById(R.id.DeleteButton1).performClick();
        yes();
        assertEquals(Arrays.asList("Second tear."), favourites.getAllFavourite());
        card(list, 0).findViewById(R.id.DeleteButton1).performClick();
        yes();
        assertEquals(View.VISIBLE, list.findViewById(R.id.NoQuotesImage).getVisibility());
    }

    @Test
    public void deleteAllFromMenuAndFromButtonAfterYes() {
        Fav_list list = openFavourites("One.", "Two.");
        // The action_settings1 menu item clears every favourite once confirmed.
        shadowOf(list).clickMenuItem(R.id.action_settings1);
        yes();
        assertTrue(favourites.getAllFavourite().isEmpty());
        assertEquals(View.VISIBLE, list.findViewById(R.id.NoQuotesImage).getVisibility());

        // A fresh home screen with one new favourite opens a second Fav_list, so the DeleteButton
        // path runs against a non-empty database.
        list = openFavourites("Three.");
        list.findViewById(R.id.DeleteButton).performClick();
        yes();
        assertTrue(favourites.getAllFavourite().isEmpty());
    }

    @Test
    public void deletedFavouritesStayGoneWhenTheListIsShownAgain() {
        favourites.insertFavourite("Gone.");
        // Built directly rather than followed from the home screen, so the same instance can be
        // paused, stopped and restarted below.
        ActivityController<Fav_list> favList = Robolectric.buildActivity(Fav_list.class).setup();
        Screens.idle();
        shadowOf(favList.get()).clickMenuItem(R.id.action_settings1);
        yes();

        // Steps the same activity through pause, stop, restart and resume; the adapter count must
        // still be 0, so the deleted quote does not come back after a restart.
        favList.pause().stop().restart().resume();
        Screens.idle();
        assertEquals(0, ((RecyclerView) favList.get().findViewById(R.id.card_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void longPressOptionsOpenCopyShareAndDelete() {
        Fav_list list = openFavourites("Held quote.");
        // Each long press opens a new options dialog, so it is repeated before every option and
        // getLatestDialog always finds the one just opened.
        View text = card(list, 0).findViewById(R.id.TextLinear);

        text.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.OpenButton).performClick();
        assertEquals("Held quote.", shadowOf(list).getNextStartedActivity().getStringExtra("mylist"));
        text.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.CopyButton).performClick();
        assertEquals("Held quote.", clip(list));
        text.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ShareButton).performClick();
        // Here the shared text must equal the quote exactly, while the card's Share button was
        // only checked by prefix.
        assertEquals("Held quote.", Screens.sent(list).getStringExtra(Intent.EXTRA_TEXT));
        text.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.DeleteButton).performClick();
        yes();
        assertTrue(favourites.getAllFavourite().isEmpty());
    }

    @Test
    public void favDisplayWalksSharesCopiesSavesAndLeaves() {
        // Three favourites give the first quote a neighbour, so Next and Prev can both move.
        Fav_list list = openFavourites("Alpha.", "Beta.", "Gamma.");
        card(list, 0).findViewById(R.id.OpenButton1).performClick();
        FavDisplay display = Screens.follow(list, FavDisplay.class);
        TextView text = display.findViewById(R.id.txt);
        assertEquals("Alpha.", text.getText().toString());

        display.findViewById(R.id.Next).performClick();
        assertEquals("Beta.", text.getText().toString());
        display.findViewById(R.id.Prev).performClick();
        assertEquals("Alpha.", text.getText().toString());

        display.findViewById(R.id.share).performClick();
        assertTrue(Screens.sent(display).getStringExtra(Intent.EXTRA_TEXT).contains("Alpha."));
        display.findViewById(R.id.copy).performClick();
        assertEquals("Alpha.", clip(display));

        // download opens a dialog whose OkButton sends a picture. Its stream Uri must carry the
        // sad.broken.heart.provider authority, and my_images/Card.png under the external Pictures
        // folder must be non-empty.
        display.findViewById(R.id.download).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.OkButton).performClick();
        Uri picture = Screens.sent(display).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("sad.broken.heart.provider", picture.getAuthority());
        assertTrue(new File(display.getExternalFilesDir("Pictures"), "my_images/Card.png").length() > 0);

        // Each of the last three buttons starts one activity, and each getNextStartedActivity
        // consumes one, so taps and checks must alternate in this order.
        display.findViewById(R.id.EditTextImg).performClick();
        assertEquals(Own_Fav_list_Edit.class.getName(), shadowOf(display).getNextStartedActivity().getComponent().getClassName());
        display.findViewById(R.id.home).performClick();
        assertEquals(SelectionActivity.class.getName(), shadowOf(display).getNextStartedActivity().getComponent().getClassName());
        display.findViewById(R.id.FavouriteButton).performClick();
        assertEquals(Fav_list.class.getName(), shadowOf(display).getNextStartedActivity().getComponent().getClassName());
        assertTrue(display.isFinishing());
        // Nothing in this walk deletes anything, so the favourites must still be stored.
        assertFalse(favourites.getAllFavourite().isEmpty());
    }

    @Test
    public void favouriteStillOpensAfterTheOwnListOpenedAQuote() {
        new OwnQuotesDatabase(RuntimeEnvironment.getApplication()).insertOwnQuotes("Mine.");
        favourites.insertFavourite("Theirs.");
        ActivityController<Fav_list> favList = Robolectric.buildActivity(Fav_list.class).setup();
        Screens.idle();
        card(favList.get(), 0).findViewById(R.id.OpenButton1).performClick();
        // Consumes the first open intent, so the later follow reads the intent sent after the
        // resume.
        shadowOf(favList.get()).getNextStartedActivity();
        favList.pause().stop();

        OwnQuotesList own = Screens.open(OwnQuotesList.class);
        ((RecyclerView) own.findViewById(R.id.card_recycler_view)).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.OpenButton1).performClick();
        // The own list opens the same FavDisplay screen, here with "Mine.".
        assertEquals("Mine.", ((TextView) Screens.follow(own, FavDisplay.class).findViewById(R.id.txt)).getText().toString());

        // After restart and resume, the favourites card must still open its own quote, "Theirs.".
        favList.restart().resume();
        Screens.idle();
        card(favList.get(), 0).findViewById(R.id.OpenButton1).performClick();
        assertEquals("Theirs.", ((TextView) Screens.follow(favList.get(), FavDisplay.class).findViewById(R.id.txt)).getText().toString());
    }
}
