/*
 * Tests the history screen and the avatar links. setUp stores two older names for id 1001 and one
 * record for 1002, then watches 1001. The list screen is opened, a row or an avatar in its first
 * row is tapped, and the intent that tap started is checked or used to build the next screen. The
 * DAO test checks that findByIdStr matches whole ids and returns the newest records first.
 */
package xyz.evvonor.twitter.follower.id.watcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static xyz.evvonor.twitter.follower.id.watcher.AppTestSupport.db;
import static xyz.evvonor.twitter.follower.id.watcher.AppTestSupport.loaded;
import static xyz.evvonor.twitter.follower.id.watcher.AppTestSupport.rows;
import static xyz.evvonor.twitter.follower.id.watcher.AppTestSupport.waitUntil;
import static xyz.evvonor.twitter.follower.id.watcher.AppTestSupport.watch;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import app.db.dao.HistoryDaoImpl;
import app.prefs.ViewIds;
import xyz.evvonor.twitter.follower.id.watcher.activity.HistoryActivity;
import xyz.evvonor.twitter.follower.id.watcher.activity.ListActivity;
import xyz.evvonor.twitter.follower.id.watcher.activity.SearchActivity;
import xyz.evvonor.twitter.follower.id.watcher.db.entity.HistoryEntity;

/** History of an id and the profile links of the three screens. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
        HistoryDaoImpl dao = (HistoryDaoImpl) App.db.historyDao();
        db(() -> {
            dao.insert(new HistoryEntity("1001", "Mira Older", "mira_older", "", 500));
            dao.insert(new HistoryEntity("1001", "Mira Old", "mira_old", "", 1000));
            dao.insert(new HistoryEntity("1002", "Tobin", "tobin", "", 2000));
            return null;
        });
        watch("1001");
    }

    /**
     * Waits for exactly one row, the watched 1001; the loaded check alone could pass before the
     * list is filled.
     */
    private ListActivity openList() throws InterruptedException {
        ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();
        waitUntil(() -> loaded(activity) && ((RecyclerView) activity.findViewById(ViewIds.recycler)).getAdapter().getItemCount() == 1);
        return activity;
    }

    /**
     * Clicks a view inside the first row and returns the intent that the click started.
     */
    private static Intent clickInRow(Activity activity, int viewId) {
        RecyclerView list = activity.findViewById(ViewIds.recycler);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(viewId).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static HistoryActivity openHistory(Intent intent) throws InterruptedException {
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
        waitUntil(() -> loaded(history));
        return history;
    }

    @Test
    public void tappingARowShowsEveryRecordedNameOfItsIdNewestFirst() throws Exception {
        Intent intent = clickInRow(openList(), ViewIds.topLayout);
        assertEquals(HistoryActivity.class.getName(), intent.getComponent().getClassName());

        HistoryActivity history = openHistory(intent);

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN);
        // Rows 1 and 2 are the stored records ordered by datetime, 1000 before 500; the format
        // uses the JVM's default time zone.
        assertEquals(Arrays.asList("Mira Old | @mira_old | 記録日時 " + format.format(new Date(1000)),
                "Mira Older | @mira_older | 記録日時 " + format.format(new Date(500))),
                rows(history).subList(1, 3));
        // Row 0 is the name just looked up from the API data, recorded when the list loaded; its
        // time is the current time, so only the prefix is compared.
        assertEquals(true, rows(history).get(0).startsWith("Mira Skyfield | @mira_sky | 記録日時 "));
    }

    @Test
    public void avatarsOpenTheProfilePage() throws Exception {
        ListActivity list = openList();
        Intent fromList = clickInRow(list, ViewIds.profileImageView);
        assertEquals(Intent.ACTION_VIEW, fromList.getAction());
        assertEquals("https://twitter.com/mira_sky", fromList.getDataString());

        HistoryActivity history = openHistory(clickInRow(list, ViewIds.topLayout));
        assertEquals("https://twitter.com/mira_sky", clickInRow(history, ViewIds.profileImageView).getDataString());

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.searchView)).setText("pellow");
        search.findViewById(R.id.searchButton).performClick();
        waitUntil(() -> loaded(search));
        assertEquals("https://twitter.com/JunPellow", clickInRow(search, ViewIds.profileImageView).getDataString());
    }

    @Test
    public void findByIdStrKeepsToTheIdNewestFirst() throws Exception {
        HistoryDaoImpl dao = (HistoryDaoImpl) App.db.historyDao();

        assertEquals(Arrays.asList("mira_old", "mira_older"),
                Arrays.asList(db(() -> dao.findByIdStr("1001")).stream().map(HistoryEntity::getScreenName).toArray()));
        // "100" is a prefix of "1001" but matches nothing, so lookup is by the whole id.
        assertEquals(0, db(() -> dao.findByIdStr("100")).size());
    }
}
