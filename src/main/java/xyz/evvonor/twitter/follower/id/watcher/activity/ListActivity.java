/*
 * Builds the list screen in onCreate: it applies the saved theme, wires the four top buttons to
 * one ClickHandler class, and sets a list whose rows can be swiped away. It then observes three
 * ListViewModel streams (users, load state and start prompts) and starts an in-app update check.
 * The order matters: observers and the update listener are set up before viewModel.lookUp() starts
 * the load. toggleTheme stores the other theme and recreates the activity, which runs onCreate
 * again with a saved state. A saved state skips the start prompt, while the ViewModel carries
 * over.
 */
package xyz.evvonor.twitter.follower.id.watcher.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import java.util.Collections;

import app.action.ClickHandler;
import app.action.OpenHistoryForId;
import app.action.OpenListProfile;
import app.action.StateSwitchMaps;
import app.action.SwipeToDeleteCallback;
import app.action.UpdateResultListener;
import app.action.UpdateStateListener;
import app.adapter.UserAdapter;
import app.prefs.AppPrefs;
import app.prefs.CancelClickListener;
import app.prefs.DismissClickListener;
import app.prefs.ViewIds;
import app.search.ListViewModel;
import xyz.evvonor.twitter.follower.id.watcher.App;
import xyz.evvonor.twitter.follower.id.watcher.R;

/**
 * The launcher screen: the watched users, the add field, the drawer menu, the update check and the
 * start prompts.
 */
public final class ListActivity extends AppCompatActivity {

    /**
     * Public so the tests can read its state and lookup results directly; ViewModelProviders keeps
     * the same instance across recreate(), so a theme switch does not lose it.
     */
    public ListViewModel viewModel;
    /**
     * The install-state listener registered with updateManager in onCreate; UpdateStateListener is
     * handed this activity.
     */
    public InstallStateUpdatedListener listener;
    public AppUpdateManager updateManager;

    /**
     * Returns the activity's update manager, which stays null until onCreate has run.
     */
    public static final AppUpdateManager getUpdateManager(ListActivity activity) {
        return activity.updateManager;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme has to be applied before setContentView, or the inflated views would not take
        // the chosen style.
        setTheme(AppPrefs.companion.getAppTheme());
        setContentView(R.layout.activity_list);

        viewModel = ViewModelProviders.of(this).get(ListViewModel.class);
        // One handler class serves all four buttons, told apart by the codes 0 to 3;
        // AdsAndAnalyticsTest shows reload and search clicks logged under screen TOP, and the
        // search click starting SearchActivity.
        findViewById(R.id.menuButton).setOnClickListener(new ClickHandler(0, this));
        findViewById(R.id.reloadButton).setOnClickListener(new ClickHandler(1, this));
        findViewById(R.id.searchButton).setOnClickListener(new ClickHandler(2, this));
        findViewById(R.id.topAddButton).setOnClickListener(new ClickHandler(3, this));

        RecyclerView recyclerView = findViewById(ViewIds.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Drag flags of 0 turn off reordering, while swipes are accepted in both directions;
        // ListScreenTest shows a swiped row leaving the watch list with a top_delete toast.
        new ItemTouchHelper(new SwipeToDeleteCallback(recyclerView, 0,
                ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, this, Collections.emptyList()))
                .attachToRecyclerView(recyclerView);
        // Each emission replaces the adapter instead of updating it, so the click actions always
        // hold the list they were built with; false here and true on the search screen.
        viewModel.getUsers().observe(this, users -> {
            UserAdapter adapter = new UserAdapter(users, false);
            // Tapping a row starts HistoryActivity for that user's id, and tapping the avatar
            // opens the profile page, as HistoryTest checks.
            adapter.setOnLinkClick(new OpenHistoryForId(this, users));
            adapter.onProfileClick = new OpenListProfile(this, users);
            recyclerView.setAdapter(adapter);
        });
        viewModel.getState().observe(this, state -> {
            View progress = findViewById(ViewIds.progress);
            // The map turns each state's ordinal into a case number. Case 1 shows the progress
            // bar, and cases 2 to 4 hide it, case 3 with a load_error toast and case 4 with
            // not_found; a state mapped to no listed case leaves the view as it is.
            switch (StateSwitchMaps.loadState[state.ordinal()]) {
                case 1:
                    progress.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    progress.setVisibility(View.GONE);
                    break;
                case 3:
                    progress.setVisibility(View.GONE);
                    Toast.makeText(this, R.string.load_error, Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    progress.setVisibility(View.GONE);
                    Toast.makeText(this, R.string.not_found, Toast.LENGTH_SHORT).show();
                    break;
            }
        });
        viewModel.getPrompt().observe(this, type -> {
            // Case 1 asks about favorites, and only yes stores the flag. Case 2 asks for a review,
            // and yes stores reviewAsk before opening the store page of this package; other prompt
            // values show nothing.
            switch (StateSwitchMaps.promptType[type.ordinal()]) {
                case 1:
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.favorite_title)
                            .setPositiveButton(R.string.yes, (dialog, which) -> AppPrefs.companion.setFavorite(true))
                            .setNegativeButton(R.string.no, CancelClickListener.INSTANCE)
                            .show();
                    break;
                case 2:
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.review_title)
                            .setMessage(R.string.review_message)
                            .setPositiveButton(R.string.yes, (dialog, which) -> {
                                AppPrefs.companion.setReviewAsk(true);
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=" + getPackageName())));
                            })
                            .setNegativeButton(R.string.no, DismissClickListener.INSTANCE)
                            .show();
                    break;
            }
        });

        // The listener is registered before the update info is requested, so install progress that
        // follows the request has a receiver; UpdateResultListener handles the info result.
        updateManager = AppUpdateManagerFactory.create(this);
        listener = new UpdateStateListener(this);
        updateManager.registerListener(listener);
        updateManager.getAppUpdateInfo().addOnCompleteListener(new UpdateResultListener(this));

        // Starts loading the watched users; the outcome reaches the screen only through the users
        // and state observers above.
        viewModel.lookUp();
        // a recreated screen (theme switch) is not a new start
        if (savedInstanceState == null) {
            viewModel.checkAppStartPrompt();
        }
    }

    public void onStart() {
        super.onStart();
        // Runs on every start, including a return from another screen; AdsAndAnalyticsTest looks
        // for "Setting current screen to: TOP" in the analytics log.
        App.Companion.getTrackingModel().analytics.setCurrentScreen(this, "TOP", null);
    }

    /**
     * Any theme other than Default is replaced by Default; recreate() then runs onCreate again,
     * which reads the new value when it applies the theme.
     */
    public final void toggleTheme() {
        AppPrefs.companion.setAppTheme(AppPrefs.companion.getAppTheme() == R.style.MyCustomTheme_Default
                ? R.style.MyCustomTheme_Dark : R.style.MyCustomTheme_Default);
        recreate();
    }

    /**
     * The callbacks only show a toast; getTwitterClient uses a signed-in session once the SDK's
     * session manager has one, and the guest client before that.
     */
    public final void loginUser() {
        new TwitterAuthClient().authorize(this, new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                Toast.makeText(ListActivity.this, R.string.login_success, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void failure(TwitterException exception) {
                Toast.makeText(ListActivity.this, R.string.login_failure, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Closes the drawer that opens from the start edge; the view with id drawerLayout must be a
     * DrawerLayout, or the cast fails.
     */
    public final void closeDrawer() {
        ((DrawerLayout) findViewById(R.id.drawerLayout)).closeDrawer(GravityCompat.START);
    }
}
