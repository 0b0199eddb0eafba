package com.mirebex.sadbrokenheartquotesfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        Screens.reset();
    }

    @Test
    public void launcherOpensHomeScreenWithQuoteOfTheDay() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        assertTrue(splash.isFinishing());
        Screens.follow(splash, SelectionActivity.class);
        Screens.runTasks();

        assertTrue(Screens.quotesOf("sad.json").contains(SelectionActivity.textView.getText().toString()));
    }

    @Test
    public void loadsThatFindNoQuotesLeaveTheScreensAsTheyAre() {
        SelectionActivity home = Screens.open(SelectionActivity.class);
        String shown = SelectionActivity.textView.getText().toString();

        new DailyQuotesLoadQuotesFromAssets(home).onPostExecute(new JSONArray());
        new LoadQuotesFromAssets(home).onPostExecute(new JSONArray());
        assertEquals(shown, SelectionActivity.textView.getText().toString());
        assertTrue(Quotes.list_Quotes.isEmpty());
    }

    @Test
    public void backOnHomeScreenOnceRatedLeavesTheApp() {
        RuntimeEnvironment.getApplication().getSharedPreferences("My Pref", 0).edit().putInt("key", 2).apply();
        SelectionActivity home = Screens.open(SelectionActivity.class);

        home.onBackPressed();

        assertTrue(home.isFinishing());
        SplashActivity splash = Screens.follow(home, SplashActivity.class);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
