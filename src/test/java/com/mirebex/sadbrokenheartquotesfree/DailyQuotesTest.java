package com.mirebex.sadbrokenheartquotesfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DailyQuotesTest {

    private static final String QUOTE = "Today the sky cried for both of us.";

    @Before
    public void setUp() {
        Screens.reset();
        RuntimeEnvironment.getApplication().getSharedPreferences("prefID", 0).edit().putString("nameKey", QUOTE).apply();
    }

    @Test
    public void showsQuoteOfTheDayFavouritesAndCopiesIt() {
        DailyQuotes daily = Screens.open(DailyQuotes.class);
        assertEquals(QUOTE, ((TextView) daily.findViewById(R.id.DailyText)).getText().toString());
        FavoutiteDatabase favourites = new FavoutiteDatabase(daily);

        daily.findViewById(R.id.FavouriteButton).performClick();
        assertTrue(favourites.getAllFavourite().contains(QUOTE));
        daily.findViewById(R.id.FavouriteButton).performClick();
        assertFalse(favourites.getAllFavourite().contains(QUOTE));

        daily.findViewById(R.id.CopyButton).performClick();
        ClipboardManager clipboard = (ClipboardManager) daily.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(QUOTE, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void sharesAndSavesPictureOnceStorageIsGranted() {
        DailyQuotes daily = Screens.open(DailyQuotes.class);
        daily.findViewById(R.id.shareButton).performClick();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(daily).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        daily.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Uri shared = Screens.sent(daily).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("sad.broken.heart.provider", shared.getAuthority());
        assertTrue(new File(Environment.getExternalStorageDirectory(), ".temp/Photo1.png").length() > 0);

        File folder = new File(Environment.getExternalStorageDirectory(), daily.getString(R.string.app_name));
        daily.findViewById(R.id.SaveButton).performClick();
        assertTrue(new File(folder, "Image0.png").length() > 0);
        assertFalse(daily.findViewById(R.id.SaveButton).isEnabled());
        ShadowDialog.getLatestDialog().findViewById(R.id.OkButton).performClick();
        assertEquals("sad.broken.heart.provider", ((Uri) Screens.sent(daily).getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());

        Screens.open(DailyQuotes.class).findViewById(R.id.SaveButton).performClick();
        assertTrue(new File(folder, "Image1.png").length() > 0);
    }

    @Test
    public void notificationSharesTheTextAndBackGoesHome() {
        DailyQuotes daily = Robolectric.buildActivity(DailyQuotes.class,
                new Intent(RuntimeEnvironment.getApplication(), DailyQuotes.class).putExtra("shareQuotes", true)).setup().get();
        Intent share = Screens.sent(daily);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(QUOTE));

        daily.onBackPressed();
        assertEquals(SelectionActivity.class.getName(), shadowOf(daily).getNextStartedActivity().getComponent().getClassName());
        assertTrue(daily.isFinishing());
    }
}
