/*
 * Drives the list screen's drawer under Robolectric and checks what its items do: the theme
 * switch, the links to other pages and apps, and signing in. openMenu and tapItem build on
 * animate, which steps the drawer frame by frame because nothing is drawn. tapItem returns the
 * intent its tap started, so each test can check where an item leads.
 */
package xyz.evvonor.twitter.follower.id.watcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static xyz.evvonor.twitter.follower.id.watcher.AppTestSupport.loaded;
import static xyz.evvonor.twitter.follower.id.watcher.AppTestSupport.settle;
import static xyz.evvonor.twitter.follower.id.watcher.AppTestSupport.waitUntil;
import static xyz.evvonor.twitter.follower.id.watcher.AppTestSupport.watch;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.twitter.sdk.android.core.TwitterCore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.prefs.AppPrefs;
import xyz.evvonor.twitter.follower.id.watcher.activity.ListActivity;

/** The drawer menu and signing in. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
    }

    /** Robolectric does not draw, and the drawer only moves in computeScroll. */
    private static void animate(ListActivity activity) {
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        // 100 frames of 16 ms give 1.6 s of looper time, and computeScroll after each frame steps
        // the drawer's settle animation; a drawer still moving after this would fail the
        // isDrawerOpen asserts.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    private static DrawerLayout openMenu(ListActivity activity) {
        activity.findViewById(R.id.menuButton).performClick();
        animate(activity);
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        // Fails at once if the button did not open the start-edge drawer, before any item inside
        // it is tapped.
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        return drawer;
    }

    private static Intent tapItem(ListActivity activity, int id) {
        // Items sit inside the drawer, so it is opened afresh on every call, which is why it must
        // be closed again after each tap.
        DrawerLayout drawer = openMenu(activity);
        activity.findViewById(id).performClick();
        animate(activity);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // getNextStartedActivity removes the intent it returns, so consecutive tapItem calls each
        // see only their own tap's intent; it is null when nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theThemeSwitchFollowsAndChangesTheStoredTheme() throws Exception {
        ActivityController<ListActivity> controller = Robolectric.buildActivity(ListActivity.class).setup();
        openMenu(controller.get());
        assertEquals("ON", ((TextView) controller.get().findViewById(R.id.changeModeButton)).getText().toString());

        controller.get().findViewById(R.id.changeModeButton).performClick();
        settle();

        // The click must write the dark theme to AppPrefs, not only flip the label.
        assertEquals(R.style.MyCustomTheme_Dark, AppPrefs.companion.getAppTheme());
        assertEquals("OFF", ((TextView) controller.get().findViewById(R.id.changeModeButton)).getText().toString());
        // A freshly built activity has none of the first one's view state, so its OFF label can
        // only come from the stored theme.
        ListActivity restarted = Robolectric.buildActivity(ListActivity.class).setup().get();
        assertEquals("OFF", ((TextView) restarted.findViewById(R.id.changeModeButton)).getText().toString());
    }

    @Test
    public void menuItemsOpenTheirPagesOrTheSiblingApp() throws Exception {
        ResolveInfo graphs = new ResolveInfo();
        graphs.activityInfo = new ActivityInfo();
        graphs.activityInfo.packageName = "xyz.evvonor.twitter.follower.graphs";
        graphs.activityInfo.name = "xyz.evvonor.twitter.follower.graphs.MainActivity";
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("xyz.evvonor.twitter.follower.graphs");
        ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();
        // Registers the sibling app's launcher activity with the shadow package manager, so the
        // launcher intent for that package resolves to the ComponentName checked below.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(launcher, graphs);

        assertEquals(new ComponentName("xyz.evvonor.twitter.follower.graphs", "xyz.evvonor.twitter.follower.graphs.MainActivity"),
                tapItem(activity, R.id.graphLayout).getComponent());
        assertEquals("market://details?id=xyz.evvonor.twitter.kataomoi.checker",
                tapItem(activity, R.id.kataomoiLayout).getDataString());
        assertTrue(tapItem(activity, R.id.privacyPolicyTextView).getDataString().startsWith("https://app-developer.example/"));
        assertEquals("Ver1.0.1", ((TextView) activity.findViewById(R.id.versionTextView)).getText().toString());
    }

    @Test
    public void afterSigningInTheApiIsCalledWithTheSession() throws Exception {
        watch("1001");
        ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();
        waitUntil(() -> loaded(activity));
        // Before sign-in the request carries a guest bearer token.
        assertTrue(AppTestSupport.api.lastAuthorization.startsWith("Bearer guest-"));

        tapItem(activity, R.id.loginLayout);
        settle();
        assertEquals(activity.getString(R.string.login_success), ShadowToast.getTextOfLatestToast());

        // Clearing the recorded header makes the wait below pass only on a request sent after the
        // reload, not on one left over from start-up.
        AppTestSupport.api.lastAuthorization = null;
        activity.findViewById(R.id.reloadButton).performClick();
        waitUntil(() -> AppTestSupport.api.lastAuthorization != null && loaded(activity));
        String token = TwitterCore.getInstance().getSessionManager().getActiveSession().getAuthToken().token;
        // After sign-in the header must take the OAuth form built from the active session's token.
        assertEquals("OAuth oauth_token=\"" + token + "\"", AppTestSupport.api.lastAuthorization);
    }
}
