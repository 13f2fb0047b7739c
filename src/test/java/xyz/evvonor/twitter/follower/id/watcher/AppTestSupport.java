/*
 * Holds the state and helpers the tests share. reset() starts TwitterApiStandIn once per JVM and,
 * before every test, restores its data file, empties both tables and signs out. db() runs Room
 * work on a short-lived thread, and watch() builds on it. waitUntil() and settle() advance
 * Robolectric's main looper while background threads get real time to run. loaded() and rows()
 * read what a screen shows.
 */
package xyz.evvonor.twitter.follower.id.watcher;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.squareup.picasso.PicassoProvider;
import com.twitter.sdk.android.core.TwitterCore;

import org.robolectric.Robolectric;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.db.dao.WatchDaoImpl;
import app.prefs.ViewIds;
import stubs.server.TwitterApiStandIn;
import xyz.evvonor.twitter.follower.id.watcher.db.entity.WatchEntity;

/** What the tests share: the Twitter API stand-in on loopback, the host's part, and waiting. */
final class AppTestSupport {
    /**
     * Static, so one server serves every test in the JVM; its lastAuthorization shows whether any
     * request arrived since the last reset.
     */
    static TwitterApiStandIn api;
    /**
     * The temp file the server reads its responses from; tests rewrite it to change what the API
     * returns.
     */
    static Path data;

    /** Points the app at the API stand-in with the shipped data, and clears what outlives a test. */
    static void reset() throws Exception {
        if (api == null) {
            data = Files.createTempFile("twitter-api", ".json");
            api = TwitterApiStandIn.start(data);
        }
        // Copied back on every reset, so changes made by an earlier test (a renamed user, 200
        // generated users) never carry over.
        Files.copy(Paths.get("stubs/twitter-api-data.json"), data, StandardCopyOption.REPLACE_EXISTING);
        System.setProperty("twitter.api.base", api.baseUrl());
        // Registers Picasso's provider under the app's authority, so image loading in the row
        // views finds a Picasso instance.
        Robolectric.setupContentProvider(PicassoProvider.class, "xyz.evvonor.twitter.follower.id.watcher.com.squareup.picasso");
        // Empties both tables, so a test starts with no watched ids and no history unless it adds
        // them.
        App.db.getOpenHelper().getWritableDatabase().execSQL("delete from WatchEntity");
        App.db.getOpenHelper().getWritableDatabase().execSQL("delete from HistoryEntity");
        // With no active session, getTwitterClient falls back to the guest client.
        TwitterCore.getInstance().getSessionManager().setActiveSession(null);
        AppUpdateManagerFactory.updateAvailability = 1;
        // Cleared so a test can check whether any request reached the server after this point.
        api.lastAuthorization = null;
    }

    /** Runs database work off the main thread, as the app does. */
    static <T> T db(Callable<T> work) throws Exception {
        // Room refuses queries on the main thread, so the work runs on a new thread; get() blocks
        // until it ends and rethrows a failure wrapped in an ExecutionException.
        ExecutorService thread = Executors.newSingleThreadExecutor();
        try {
            return thread.submit(work).get();
        } finally {
            thread.shutdown();
        }
    }

    /** Watches the ids, the first one newest. */
    static void watch(String... ids) throws Exception {
        WatchDaoImpl dao = (WatchDaoImpl) App.db.watchDao();
        db(() -> {
            for (int i = 0; i < ids.length; i++) {
                // The first id gets the largest value, so "a","b" become 1000000 and 999999;
                // ListScreenTest expects the shown order to match this order.
                dao.insert(new WatchEntity(ids[i], 1000000L - i));
            }
            return null;
        });
    }

    /**
     * Up to 500 rounds, each giving the looper 16 ms of clock time and background threads 10 ms of
     * real time, so a little over 5 s of real waiting before it fails.
     */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** Runs the main looper until nothing has happened on it for a while. */
    static void settle() throws InterruptedException {
        // quiet counts idle checks in a row; any pending work resets it to 0, so it returns only
        // after 20 idle checks in a row, at least 200 ms of real time.
        for (int quiet = 0; quiet < 20; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(10);
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
        }
    }

    /**
     * A screen counts as loaded once an adapter is set and the progress bar is GONE.
     */
    static boolean loaded(android.app.Activity activity) {
        RecyclerView list = activity.findViewById(ViewIds.recycler);
        return list.getAdapter() != null && activity.findViewById(ViewIds.progress).getVisibility() == View.GONE;
    }

    /** The shown texts of each bound row, joined with " | ". */
    static List<String> rows(android.app.Activity activity) {
        RecyclerView list = activity.findViewById(ViewIds.recycler);
        List<String> rows = new ArrayList<>();
        // Reads rows in adapter order through their bound view holders.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            List<String> cells = new ArrayList<>();
            texts(list.findViewHolderForAdapterPosition(i).itemView, cells);
            rows.add(String.join(" | ", cells));
        }
        return rows;
    }

    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
