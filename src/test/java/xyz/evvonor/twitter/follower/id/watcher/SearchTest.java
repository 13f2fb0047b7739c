/*
 * Runs searches on the search screen and checks the result rows, the blank-input and failure
 * paths, and adding a result to the watch list. openSearch reaches the screen through the list
 * screen's search button, so SearchActivity gets the intent the app builds; search types a word
 * and clicks the search button. The 2000dp-tall screen lets the list lay out every result row, so
 * findViewHolderForAdapterPosition finds a holder for each one checked.
 */
package xyz.evvonor.twitter.follower.id.watcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static xyz.evvonor.twitter.follower.id.watcher.AppTestSupport.db;
import static xyz.evvonor.twitter.follower.id.watcher.AppTestSupport.loaded;
import static xyz.evvonor.twitter.follower.id.watcher.AppTestSupport.rows;
import static xyz.evvonor.twitter.follower.id.watcher.AppTestSupport.settle;
import static xyz.evvonor.twitter.follower.id.watcher.AppTestSupport.waitUntil;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.Arrays;

import app.db.dao.WatchDaoImpl;
import app.prefs.ViewIds;
import app.search.LoadState;
import xyz.evvonor.twitter.follower.id.watcher.activity.ListActivity;
import xyz.evvonor.twitter.follower.id.watcher.activity.SearchActivity;

/** The search screen and adding from its results. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SearchTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
    }

    /** Opens the search screen the way the list screen's search button does. */
    private static SearchActivity openSearch() {
        ListActivity list = Robolectric.buildActivity(ListActivity.class).setup().get();
        list.findViewById(R.id.searchButton).performClick();
        // The started intent is taken from the list activity's shadow and passed on unchanged.
        Intent intent = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    private static void search(SearchActivity activity, String word) {
        ((EditText) activity.findViewById(R.id.searchView)).setText(word);
        activity.findViewById(R.id.searchButton).performClick();
    }

    @Test
    public void aKeywordShowsTheMatchingUsersWithAnAddButton() throws Exception {
        SearchActivity activity = openSearch();

        search(activity, "SKY");
        // Checked before waiting, so the progress view must be shown as soon as the search starts,
        // before any results arrive.
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.progress).getVisibility());
        waitUntil(() -> loaded(activity));

        // Each row's texts are joined by " | ", and each row ends with the add button's label.
        assertEquals(Arrays.asList(
                "Mira Skyfield | @mira_sky | フォロー 215 | フォロワー 1340 | Paints lighthouses on weekends. | 最新ツイート 2018-10-10 20:19:24 | 追加",
                "Tobin Skye Hallow | @tobinhallow | フォロー 87 | フォロワー 402 | Amateur astronomer and tea drinker. | 最新ツイート 2019-03-04 08:05:11 | 追加"),
                rows(activity));
    }

    @Test
    public void usersWithoutAReadableLatestTweetStillShow() throws Exception {
        SearchActivity activity = openSearch();

        search(activity, "o");
        waitUntil(() -> loaded(activity));

        // A user with no readable latest tweet still gets a row, with --- in place of the date.
        assertEquals("Orla Fenwick | @orla_fen | フォロー 3 | フォロワー 12 | Never posted anything. | 最新ツイート --- | 追加", rows(activity).get(1));
        // Only the start and end of this row are fixed; its middle fields are not checked.
        assertEquals(true, rows(activity).get(2).startsWith("Bram Ottley | @bramott"));
        assertEquals(true, rows(activity).get(2).endsWith("| 最新ツイート --- | 追加"));
    }

    @Test
    public void blankTextDoesNothingAndAFailureIsTold() throws Exception {
        SearchActivity activity = openSearch();
        settle();
        // Cleared after start-up, so any request made by the blank search would show up here.
        AppTestSupport.api.lastAuthorization = null;

        search(activity, "  ");
        settle();
        // A blank word leaves the view model's state unset (null), so no load was started.
        assertNull(activity.viewModel.getState().getValue());
        assertNull(AppTestSupport.api.lastAuthorization);

        // Overwriting AppTestSupport.data with text that is not JSON makes the next search fail,
        // as the assertions below expect.
        Files.write(AppTestSupport.data, "not json".getBytes("UTF-8"));
        search(activity, "sky");
        waitUntil(() -> activity.viewModel.getState().getValue() == LoadState.ERROR);
        // On failure the progress view is hidden again and the load_error toast is shown.
        assertEquals(View.GONE, activity.findViewById(ViewIds.progress).getVisibility());
        assertEquals(activity.getString(R.string.load_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAddedResultIsWatchedAndLeavesTheList() throws Exception {
        SearchActivity activity = openSearch();
        search(activity, "sky");
        waitUntil(() -> loaded(activity));

        RecyclerView list = activity.findViewById(ViewIds.recycler);
        // Position 1 is the second row; the id checked below for it is 1002.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(ViewIds.addButton).performClick();
        waitUntil(() -> {
            try {
                // Any exception from the database read is rethrown as an AssertionError, so it
                // fails the test.
                return db(((WatchDaoImpl) App.db.watchDao())::getAll).size() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        settle();

        assertEquals("1002", db(((WatchDaoImpl) App.db.watchDao())::getAll).get(0).getIdStr());
        // The added user leaves the results, so one row remains.
        assertEquals(1, rows(activity).size());
        assertEquals(activity.getString(R.string.search_add), ShadowToast.getTextOfLatestToast());
        ListActivity reopened = Robolectric.buildActivity(ListActivity.class).setup().get();
        // The new list screen must load the one watched user from the database; waiting on the row
        // count avoids reading before the rows are bound.
        waitUntil(() -> loaded(reopened) && rows(reopened).size() == 1);
        assertEquals(true, rows(reopened).get(0).startsWith("Tobin Skye Hallow"));
    }
}
