/*
 * Checks the own-quotes flows under Robolectric: writing a quote from the home screen, turning a
 * category quote into an own quote by editing it, refusing an empty quote, and deleting one or all
 * quotes from OwnQuotesList. Each test starts from Screens.reset() and reaches screens through the
 * intents the app actually sends. Results are read back through OwnQuotesDatabase.
 */
package com.mirebex.sadbrokenheartquotesfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class OwnQuotesTest {

    @Before
    public void setUp() {
        Screens.reset();
    }

    @Test
    public void writtenQuoteIsListedAndCanBeDeleted() {
        SelectionActivity home = Screens.open(SelectionActivity.class);
        home.findViewById(R.id.OwnQuotestext).performClick();
        // The result of following Write_Own_Quotes is held as OwnQuotes, so it must be assignable
        // to OwnQuotes and share its edit field and Save button.
        OwnQuotes editor = Screens.follow(home, Write_Own_Quotes.class);
        ((EditText) editor.findViewById(R.id.OwnQuotesEdit)).setText("Rain remembers what I forget.");
        editor.findViewById(R.id.SaveButton).performClick();

        // Saving must start OwnQuotesList, and the stored list must hold exactly the one saved
        // quote.
        OwnQuotesList list = Screens.follow(editor, OwnQuotesList.class);
        OwnQuotesDatabase database = new OwnQuotesDatabase(list);
        assertEquals(Collections.singletonList("Rain remembers what I forget."), database.getAllOwnQuotes());
        assertEquals(View.GONE, list.findViewById(R.id.NoQuotesImage).getVisibility());

        RecyclerView recycler = list.findViewById(R.id.card_recycler_view);
        recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.DeleteButton1).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();

        assertTrue(database.getAllOwnQuotes().isEmpty());
        assertEquals(View.VISIBLE, list.findViewById(R.id.NoQuotesImage).getVisibility());
    }

    @Test
    public void quoteEditedFromCategoryListIsSavedAsOwnQuote() {
        // The first row of the category opened by Mainlinear2 supplies the quote, and its edit1
        // button must open OwnQuotes with that text already filled in.
        Quotes quotes = Screens.openCategory(R.id.Mainlinear2);
        ListView list = quotes.findViewById(R.id.list);
        String quote = (String) list.getAdapter().getItem(0);
        Screens.row(list, 0).findViewById(R.id.edit1).performClick();

        OwnQuotes editor = Screens.follow(quotes, OwnQuotes.class);
        EditText text = editor.findViewById(R.id.OwnQuotesEdit);
        assertEquals(quote, text.getText().toString());
        // Appends rather than replaces, so the stored value proves the filled-in text itself was
        // saved, plus " Still.".
        text.append(" Still.");
        editor.findViewById(R.id.SaveButton).performClick();

        assertEquals(Collections.singletonList(quote + " Still."), new OwnQuotesDatabase(editor).getAllOwnQuotes());
    }

    @Test
    public void emptyQuoteIsRefused() {
        // Opened directly, so the editor is empty when Save is pressed.
        OwnQuotes editor = Screens.open(Write_Own_Quotes.class);
        editor.findViewById(R.id.SaveButton).performClick();

        // This refusal uses the platform AlertDialog, unlike the androidx delete confirmations.
        // Nothing is stored and no screen starts.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please enter your quote", shadowOf(dialog).getMessage().toString());
        assertTrue(new OwnQuotesDatabase(editor).getAllOwnQuotes().isEmpty());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void deleteAllFromTheMenuAfterYes() {
        // Both rows are inserted before OwnQuotesList is built, so its first load shows them.
        OwnQuotesDatabase database = new OwnQuotesDatabase(RuntimeEnvironment.getApplication());
        database.insertOwnQuotes("One of mine.");
        database.insertOwnQuotes("Two of mine.");
        OwnQuotesList list = Screens.open(OwnQuotesList.class);

        shadowOf(list).clickMenuItem(R.id.action_settings1);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();

        assertTrue(database.getAllOwnQuotes().isEmpty());
        assertEquals(View.VISIBLE, list.findViewById(R.id.NoQuotesImage).getVisibility());
    }
}
