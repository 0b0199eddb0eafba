package com.mirebex.sadbrokenheartquotesfree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.FileProvider;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Steps the screen tests share: the app's background loads run when a test says so, and a screen
 * is opened from the intent that the app itself sent.
 */
final class Screens {

    /**
     * AsyncTask bodies held back by the executor set in reset(), in the order they were submitted.
     */
    private static final List<Runnable> tasks = new ArrayList<>();

    private Screens() {
    }

    /** Clears what the app keeps in statics between screens, and holds AsyncTasks back until runTasks(). */
    static void reset() {
        // These statics outlive a single activity, so one test would otherwise see another test's
        // quotes, asset name and counters.
        Quotes.mJson_Quotes_Array = null;
        Quotes.list_Quotes.clear();
        Quotes.adapter = null;
        SelectionActivity.mJson_Quotes_Array = null;
        LoadQuotesFromAssets.QUOTES_NAME = "sad.json";
        Fav_list.deleteno = 0;
        OwnQuotesList.deleteno = 0;
        OwnQuotesList.backno = 0;
        tasks.clear();
        // The executor only queues the work, so no AsyncTask body runs until runTasks().
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
        // FileProvider keeps each authority's folders; every test has folders of its own.
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field fails the test setup here instead of leaving old
            // folders cached.
            throw new AssertionError(e);
        }
    }

    /** Finishes the background loads started so far, then delivers their results. */
    static void runTasks() {
        // The loop checks for emptiness again after each task, so tasks submitted while running
        // are also run, oldest first.
        while (!tasks.isEmpty()) {
            tasks.remove(0).run();
        }
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next intent the activity sent, unwrapped from a chooser. */
    static Intent sent(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A chooser is unwrapped to the intent it offers. A plain intent, or null, is returned as
        // it is.
        if (intent != null && Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            return intent.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        return intent;
    }

    /** Opens the screen that the activity started last, as the system would. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checks the target class before building, so a wrong screen fails here and not on a later
        // findViewById.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The quote texts of an asset file. */
    static List<String> quotesOf(String asset) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(asset)) {
            // The asset must be a JSON object with a "Quotes" array whose entries each have a
            // "quotes" string. It is read as UTF-8.
            JSONArray array = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("Quotes");
            List<String> quotes = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                quotes.add(array.getJSONObject(i).getString("quotes"));
            }
            return quotes;
        }
    }

    /** Taps a category tile on the home screen and opens the Quotes screen it starts. */
    static Quotes openCategory(int tileId) {
        SelectionActivity home = open(SelectionActivity.class);
        home.findViewById(tileId).performClick();
        runTasks();
        return follow(home, Quotes.class);
    }

    /** The row that a list shows for a position. */
    static View row(AdapterView<?> list, int position) {
        // Child views are indexed from the first visible row, so this is null for a row that is
        // not on screen.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /**
     * Builds the screen without an intent, then runs the main looper so everything its start-up
     * posted has run.
     */
    static <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        idle();
        return activity;
    }
}
