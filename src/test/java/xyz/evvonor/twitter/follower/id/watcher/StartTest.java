/*
 * Checks that the application class is App with its database and tracking model present, and that
 * the list screen comes up with its list, search box and buttons.
 */
package xyz.evvonor.twitter.follower.id.watcher;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.prefs.ViewIds;
import xyz.evvonor.twitter.follower.id.watcher.activity.ListActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appStartsAndOpensTheListScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertNotNull(App.Companion.getDb());
        assertNotNull(App.Companion.getTrackingModel());
        // Robolectric does not create the manifest's content providers, so Picasso's provider is
        // set up by hand before the screen is built.
        Robolectric.setupContentProvider(PicassoProvider.class, "xyz.evvonor.twitter.follower.id.watcher.com.squareup.picasso");

        ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();

        assertNotNull(activity.findViewById(ViewIds.recycler));
        assertNotNull(activity.findViewById(R.id.searchView));
        assertNotNull(activity.findViewById(R.id.topAddButton));
        assertNotNull(activity.findViewById(R.id.reloadButton));
        assertNotNull(activity.findViewById(R.id.searchButton));
        assertNotNull(activity.findViewById(R.id.menuButton));
    }
}
