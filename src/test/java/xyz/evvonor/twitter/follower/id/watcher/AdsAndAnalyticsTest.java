/*
 * Checks under Robolectric what the screens report. Both tests read log lines captured by
 * ShadowLog: the tag "Ads" for the banner request and "FA" for screens and events. The analytics
 * test drives the list screen's buttons, then builds the search screen from the intent the search
 * click started, opens a history screen for id 1001, and waits for the main looper to settle
 * before it reads the log.
 */
package xyz.evvonor.twitter.follower.id.watcher;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static xyz.evvonor.twitter.follower.id.watcher.AppTestSupport.settle;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.stream.Collectors;

import xyz.evvonor.twitter.follower.id.watcher.activity.HistoryActivity;
import xyz.evvonor.twitter.follower.id.watcher.activity.ListActivity;
import xyz.evvonor.twitter.follower.id.watcher.activity.SearchActivity;

/** The ad banner and the screens and clicks reported to analytics. */
@RunWith(RobolectricTestRunner.class)
public class AdsAndAnalyticsTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
    }

    /**
     * Joins every message under the tag with newlines, so one contains() check can find a single
     * line among all of them.
     */
    private static String log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.joining("\n"));
    }

    @Test
    public void theBannerRequestsAnAdWithTheTestDevices() throws Exception {
        ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();

        assertTrue(activity.findViewById(app.prefs.ViewIds.adView).isShown());
        // The whole line has to match, including the exact device list and its order.
        assertTrue(log("Ads").contains("loadAd (nothing fetched), test devices [C6CC12B5FCE1D13D3407B6765431A55C, "
                + "358AB7D8CEB9F4A787FD4927F49FD2CE, 4F64A6261C0CCA2E5A4604CE00E26B9B]"));
    }

    @Test
    public void screensAndButtonClicksAreReported() throws Exception {
        ListActivity list = Robolectric.buildActivity(ListActivity.class).setup().get();
        list.findViewById(R.id.reloadButton).performClick();
        list.findViewById(R.id.searchButton).performClick();
        // The intent comes from the list's search click, so this also relies on that click having
        // started SearchActivity.
        Robolectric.buildActivity(SearchActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        Robolectric.buildActivity(HistoryActivity.class, new Intent().putExtra("idStr", "1001")).setup();
        // Lets queued main-thread work finish, so all screen and event logs are written before the
        // assertions.
        settle();

        String log = log("FA");
        assertTrue(log.contains("Setting current screen to: TOP"));
        assertTrue(log.contains("Setting current screen to: SEARCH"));
        assertTrue(log.contains("Setting current screen to: HISTORY"));
        // The event bundle holds the screen under the key "click" and the button text under
        // "label"; the two labels are the reload and search button texts, in the order the clicks
        // were made.
        assertTrue(log.contains("Logging event: name=click, params=Bundle[{click=TOP, label=更新}]"));
        assertTrue(log.contains("Logging event: name=click, params=Bundle[{click=TOP, label=検索}]"));
    }
}
