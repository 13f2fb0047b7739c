/*
 * Checks how the list screen reacts at start to each update availability that
 * AppUpdateManagerFactory reports. startWith sets that value on the factory's static field, builds
 * the activity, and returns the manager the activity holds, whose recorded calls and listeners the
 * tests inspect. storedUpdateState reads what the app wrote to AppPrefs, or 0 when nothing was
 * written.
 */
package xyz.evvonor.twitter.follower.id.watcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static xyz.evvonor.twitter.follower.id.watcher.AppTestSupport.settle;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.prefs.AppPrefs;
import xyz.evvonor.twitter.follower.id.watcher.activity.ListActivity;

/** The in-app update check at start. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
    }

    private static AppUpdateManagerFactory.StandInManager startWith(int availability) throws InterruptedException {
        // Set before setup, because the check runs while the activity starts.
        AppUpdateManagerFactory.updateAvailability = availability;
        ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();
        settle();
        return (AppUpdateManagerFactory.StandInManager) ListActivity.getUpdateManager(activity);
    }

    private static int storedUpdateState() {
        return AppPrefs.companion.getInt(AppPrefs.Companion.SettingScope.Dialog,
                AppPrefs.Companion.SettingKey.InAppUpdateVersionCode, 0);
    }

    @Test
    public void anAvailableUpdateStartsAFlexibleUpdate() throws Exception {
        AppUpdateManagerFactory.StandInManager manager = startWith(2);

        // 1129 is the request code the app passes, and 0 is the update type, the flexible one per
        // this test's name; the stored state becomes 1.
        assertEquals(1129, manager.startedRequestCode);
        assertEquals(0, manager.startedUpdateType);
        assertEquals(1, storedUpdateState());
    }

    @Test
    public void noUpdateDoesNothingAndOneInProgressIsCompleted() throws Exception {
        AppUpdateManagerFactory.StandInManager none = startWith(1);
        // No flow was started, so the request code stays -1, and nothing is stored.
        assertEquals(-1, none.startedRequestCode);
        assertEquals(0, none.completeUpdateCalls);
        assertEquals(0, storedUpdateState());

        AppUpdateManagerFactory.StandInManager inProgress = startWith(3);
        assertEquals(-1, inProgress.startedRequestCode);
        // An update already in progress is completed once at start rather than started again.
        assertEquals(1, inProgress.completeUpdateCalls);
    }

    private static InstallState status(int status) {
        return new InstallState() {
            @Override
            public int installStatus() {
                return status;
            }
        };
    }

    @Test
    public void onlyADownloadedUpdateIsCompleted() throws Exception {
        AppUpdateManagerFactory.StandInManager manager = startWith(2);
        // Starting the flow registers exactly one install state listener.
        assertEquals(1, manager.listeners.size());

        // A status other than downloaded (2 here) neither completes the update nor removes the
        // listener.
        manager.listeners.get(0).onStateUpdate(status(2));
        assertEquals(0, manager.completeUpdateCalls);
        assertFalse(manager.listeners.isEmpty());

        // Status 11, the downloaded case per the test's name, completes the update once and
        // removes the listener.
        manager.listeners.get(0).onStateUpdate(status(11));
        assertEquals(1, manager.completeUpdateCalls);
        assertTrue(manager.listeners.isEmpty());
    }
}
