/*
 * Tests the list screen against TwitterApiStandIn and the Room tables. Each test watches ids,
 * opens the screen with open(), and acts through its views: the add field, the reload button or a
 * swipe. It then checks the rows, the watch table, the history table, the view model state or the
 * latest toast. Some tests rewrite the API data file before or after opening the screen to change
 * what the server returns.
 */
package xyz.evvonor.twitter.follower.id.watcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static xyz.evvonor.twitter.follower.id.watcher.AppTestSupport.loaded;
import static xyz.evvonor.twitter.follower.id.watcher.AppTestSupport.rows;
import static xyz.evvonor.twitter.follower.id.watcher.AppTestSupport.settle;
import static xyz.evvonor.twitter.follower.id.watcher.AppTestSupport.waitUntil;
import static xyz.evvonor.twitter.follower.id.watcher.AppTestSupport.watch;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapter.UserAdapter;
import app.db.dao.HistoryDaoImpl;
import app.db.dao.WatchDaoImpl;
import app.prefs.ViewIds;
import app.search.LoadState;
import xyz.evvonor.twitter.follower.id.watcher.activity.ListActivity;
import xyz.evvonor.twitter.follower.id.watcher.data.WrapUser;
import xyz.evvonor.twitter.follower.id.watcher.db.entity.HistoryEntity;
import xyz.evvonor.twitter.follower.id.watcher.db.entity.WatchEntity;

/** The list screen: watched list, add by screen name, refresh, swipe away. */
@RunWith(RobolectricTestRunner.class)
public class ListScreenTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
    }

    /**
     * settle() after loaded lets the work that follows the load finish, such as history writes and
     * toasts, before the test reads it.
     */
    private ListActivity open() throws InterruptedException {
        ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();
        waitUntil(() -> loaded(activity));
        settle();
        return activity;
    }

    private static List<String> watchedIds() throws Exception {
        List<String> ids = new ArrayList<>();
        for (WatchEntity entity : AppTestSupport.db(((WatchDaoImpl) App.db.watchDao())::getAll)) {
            ids.add(entity.getIdStr());
        }
        return ids;
    }

    private static List<HistoryEntity> history(String idStr) throws Exception {
        return AppTestSupport.db(() -> ((HistoryDaoImpl) App.db.historyDao()).findByIdStr(idStr));
    }

    /**
     * Reads the ids from the adapter's list, which includes rows not laid out on screen.
     */
    private static List<String> shownIds(ListActivity activity) {
        List<String> ids = new ArrayList<>();
        for (WrapUser user : ((UserAdapter) ((RecyclerView) activity.findViewById(ViewIds.recycler)).getAdapter()).users) {
            ids.add(user.getUser().idStr);
        }
        return ids;
    }

    @Test
    public void watchedUsersAreShownAndRecordedInHistory() throws Exception {
        watch("1001", "1003");

        ListActivity activity = open();

        // A row shows the name, @screen name, following and follower counts, the bio and the
        // latest tweet time; a user with no tweet shows ---.
        assertEquals(Arrays.asList(
                "Mira Skyfield | @mira_sky | フォロー 215 | フォロワー 1340 | Paints lighthouses on weekends. | 最新ツイート 2018-10-10 20:19:24",
                "Orla Fenwick | @orla_fen | フォロー 3 | フォロワー 12 | Never posted anything. | 最新ツイート ---"),
                rows(activity));
        // Loading the list also writes each user's current profile to history.
        assertEquals("mira_sky", history("1001").get(0).getScreenName());
        assertEquals("Orla Fenwick", history("1003").get(0).getName());
    }

    @Test
    public void aScreenNameIsAddedAndShown() throws Exception {
        ListActivity activity = open();

        ((EditText) activity.findViewById(R.id.searchView)).setText("JUNPELLOW");
        activity.findViewById(R.id.topAddButton).performClick();
        waitUntil(() -> loaded(activity) && shownIds(activity).size() == 1);

        assertEquals(Arrays.asList("1005"), watchedIds());
        assertTrue(rows(activity).get(0).startsWith("Jun Pellow | @JunPellow"));
    }

    @Test
    public void blankOrUnknownNamesAddNothing() throws Exception {
        ListActivity activity = open();
        EditText field = activity.findViewById(R.id.searchView);

        // Blank text sends no request at all, so lastAuthorization stays null.
        field.setText("   ");
        activity.findViewById(R.id.topAddButton).performClick();
        settle();
        assertEquals(null, AppTestSupport.api.lastAuthorization);

        field.setText("nobody_here");
        activity.findViewById(R.id.topAddButton).performClick();
        // An unknown name ends in NOT_FOUND and a not_found toast, and the watch table stays
        // empty.
        waitUntil(() -> activity.viewModel.getState().getValue() == LoadState.NOT_FOUND);
        assertEquals(activity.getString(R.string.not_found), ShadowToast.getTextOfLatestToast());
        assertEquals(0, watchedIds().size());
    }

    @Test
    public void refreshShowsAChangedName() throws Exception {
        watch("1002");
        ListActivity activity = open();

        // Renames the user in the served data, so the next lookup returns a new name.
        Files.write(AppTestSupport.data, new String(Files.readAllBytes(AppTestSupport.data), "UTF-8")
                .replace("Tobin Skye Hallow", "Tobin Renamed").getBytes("UTF-8"));
        activity.findViewById(R.id.reloadButton).performClick();
        waitUntil(() -> loaded(activity) && rows(activity).get(0).startsWith("Tobin Renamed"));

        // Two records: the one written on the first load and the one for the new name.
        assertEquals(2, history("1002").size());
    }

    @Test
    public void aSwipedRowIsNoLongerWatched() throws Exception {
        watch("1001");
        ListActivity activity = open();
        RecyclerView list = activity.findViewById(ViewIds.recycler);

        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // Touches the row at mid-height, starting at 90% of the width.
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(list, down, MotionEvent.ACTION_DOWN, list.getWidth() * 0.9f, y);
        for (int step = 1; step <= 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            // Ten moves of 8% each, with 10 ms of looper time between them, end at 0.9 − 10 × 0.08
            // = 10% of the width; the up event lands there.
            touch(list, down, MotionEvent.ACTION_MOVE, list.getWidth() * (0.9f - step * 0.08f), y);
        }
        touch(list, down, MotionEvent.ACTION_UP, list.getWidth() * 0.1f, y);
        waitUntil(() -> loaded(activity) && shownIds(activity).isEmpty());

        assertEquals(0, watchedIds().size());
        assertEquals(activity.getString(R.string.top_delete), ShadowToast.getTextOfLatestToast());
    }

    private static void touch(View view, long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void moreThanAHundredIdsAreLookedUpInPagesAndShownInPageOrder() throws Exception {
        StringBuilder users = new StringBuilder("[");
        String[] ids = new String[200];
        for (int i = 0; i < ids.length; i++) {
            // 37 and 200 share no factor, so (i*37)%200 visits every value 0 to 199 once: 200
            // distinct ids from 5000 to 5199 in scrambled order, for example i=1 gives 5037 and
            // i=6 gives 5022.
            ids[i] = String.valueOf(5000 + (i * 37) % 200);
            users.append(i == 0 ? "" : ",").append("{\"id_str\":\"").append(ids[i])
                    .append("\",\"name\":\"n\",\"screen_name\":\"s").append(ids[i]).append("\",\"profile_image_url_https\":\"\"}");
        }
        Files.write(AppTestSupport.data, users.append("]").toString().getBytes("UTF-8"));
        watch(ids);

        ListActivity activity = open();

        assertEquals(LoadState.LOADED, activity.viewModel.getState().getValue());
        // The 200 ids come back as two lookup results, 100 each.
        assertEquals(2, activity.viewModel.getLookupResults().size());
        // The shown order follows the watch order across both pages, not the order the ids were
        // returned in.
        assertEquals(Arrays.asList(ids), shownIds(activity));
    }

    @Test
    public void aFailedLookupIsTold() throws Exception {
        // 9999 is not in the shipped data, so its lookup ends in ERROR with a load_error toast.
        watch("9999");

        ListActivity activity = open();

        assertEquals(LoadState.ERROR, activity.viewModel.getState().getValue());
        assertEquals(activity.getString(R.string.load_error), ShadowToast.getTextOfLatestToast());
    }
}
