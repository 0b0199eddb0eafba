package com.mirebex.sadbrokenheartquotesfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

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

        favourites.insertFavourite(QUOTE);
        Screens.open(DailyQuotes.class).findViewById(R.id.FavouriteButton).performClick();
        assertFalse(favourites.getAllFavourite().contains(QUOTE));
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
    public void saveThatCannotWriteIsNotShownAsSaved() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        DailyQuotes daily = Screens.open(DailyQuotes.class);
        // A file stands where the picture folder would be, so the picture cannot be written.
        Environment.getExternalStorageDirectory().mkdirs();
        assertTrue(new File(Environment.getExternalStorageDirectory(), daily.getString(R.string.app_name)).createNewFile());

        daily.findViewById(R.id.SaveButton).performClick();
        assertTrue(daily.findViewById(R.id.SaveButton).isEnabled());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void dailyNotificationShowsTheQuoteSharesItAndBackGoesHome() throws Exception {
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        ShadowAlarmManager alarms = shadowOf(splash.getSystemService(AlarmManager.class));
        shadowOf(splash).clearNextStartedActivities();
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis() + AlarmManager.INTERVAL_DAY - 60_000);

        alarms.fireAlarm(alarm);
        Screens.idle();
        ShadowNotificationManager notifications = shadowOf(splash.getSystemService(NotificationManager.class));
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals(QUOTE, shadowOf(notification).getContentText().toString());

        DailyQuotes daily = Robolectric.buildActivity(DailyQuotes.class, shadowOf(notification.contentIntent).getSavedIntent()).setup().get();
        assertEquals(QUOTE, ((TextView) daily.findViewById(R.id.DailyText)).getText().toString());
        assertNull(shadowOf(daily).getNextStartedActivity());

        assertEquals("Share", notification.actions[0].title.toString());
        daily = Robolectric.buildActivity(DailyQuotes.class, shadowOf(notification.actions[0].actionIntent).getSavedIntent()).setup().get();
        Intent share = Screens.sent(daily);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(QUOTE));
        assertEquals(0, notifications.size());

        daily.onBackPressed();
        assertEquals(SelectionActivity.class.getName(), shadowOf(daily).getNextStartedActivity().getComponent().getClassName());
        assertTrue(daily.isFinishing());
    }

    @Test
    public void moreQuotesFromTheNotificationOpensTheAttitudeList() throws Exception {
        new DailyQuotesReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent());
        Notification notification = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("More quotes", notification.actions[1].title.toString());
        SelectionActivity home = Robolectric.buildActivity(SelectionActivity.class, shadowOf(notification.actions[1].actionIntent).getSavedIntent()).setup().get();
        Screens.runTasks();
        ListView list = Screens.follow(home, Quotes.class).findViewById(R.id.list);
        assertEquals(Screens.quotesOf("attitude.json").get(0), list.getAdapter().getItem(0));
    }
}
