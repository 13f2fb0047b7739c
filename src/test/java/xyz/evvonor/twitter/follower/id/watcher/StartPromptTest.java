/*
 * Checks the dialogs the list screen shows on particular start counts by seeding the start count
 * in AppPrefs and launching the screen once. startAfter returns only a dialog that is still
 * showing, so null means no prompt; the tests then press the dialog's buttons and read back the
 * favorite and review flags.
 */
package xyz.evvonor.twitter.follower.id.watcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static xyz.evvonor.twitter.follower.id.watcher.AppTestSupport.settle;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.prefs.AppPrefs;
import xyz.evvonor.twitter.follower.id.watcher.activity.ListActivity;

/** The prompts on the 10th and 20th start. */
@RunWith(RobolectricTestRunner.class)
public class StartPromptTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
    }

    /** Starts the list screen once more after earlier starts; returns the dialog it shows, if any. */
    private static Dialog startAfter(int earlierStarts) throws InterruptedException {
        // The app adds one at start (asserted as 10 after 9 below), so 9 earlier starts make the
        // 10th start.
        AppPrefs.companion.setInt(AppPrefs.Companion.SettingScope.Dialog, AppPrefs.Companion.SettingKey.AppStartCount, earlierStarts);
        // Without this reset, getLatestDialog could return a dialog from an earlier start in the
        // same test.
        ShadowDialog.reset();
        Robolectric.buildActivity(ListActivity.class).setup();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static String title(Dialog dialog) {
        // The title view comes from AppCompat's alert dialog layout.
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    @Test
    public void theTenthStartAsksWhetherTheAppIsLiked() throws Exception {
        Dialog dialog = startAfter(9);
        assertEquals(10, AppPrefs.companion.getAppStartCount());
        assertEquals(dialog.getContext().getString(R.string.favorite_title), title(dialog));
        // button2 is the negative button; declining must close the dialog and leave favorite
        // false.
        dialog.findViewById(android.R.id.button2).performClick();
        settle();
        assertFalse(dialog.isShowing());
        assertFalse(AppPrefs.companion.getFavorite());

        // Seeding 9 again repeats the 10th start; the positive button, button1, stores favorite
        // true.
        startAfter(9).findViewById(android.R.id.button1).performClick();
        settle();
        assertTrue(AppPrefs.companion.getFavorite());
    }

    @Test
    public void theTwentiethStartAsksForAReviewOnlyWhenLiked() throws Exception {
        // With favorite still false the 20th start shows nothing.
        assertNull(startAfter(19));

        AppPrefs.companion.setFavorite(true);
        Dialog dialog = startAfter(19);
        assertEquals(dialog.getContext().getString(R.string.review_title), title(dialog));
        dialog.findViewById(android.R.id.button1).performClick();
        settle();

        // Accepting stores reviewAsk and opens the store page for the app's own package.
        assertTrue(AppPrefs.companion.getReviewAsk());
        assertEquals("market://details?id=xyz.evvonor.twitter.follower.id.watcher",
                shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void otherStartsAndStartsAfterTheReviewAskDoNotPrompt() throws Exception {
        // The 11th start (10 earlier) shows no prompt, and once reviewAsk is set, even the 10th
        // start shows none.
        assertNull(startAfter(10));
        AppPrefs.companion.setReviewAsk(true);
        assertNull(startAfter(9));
    }
}
