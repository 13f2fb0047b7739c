/*
 * Searches users by keyword: SearchClickListener reacts to the search button and works through the
 * screen's SearchViewModel. Each new result list gets a fresh adapter whose add click and avatar
 * click hold that list. The load state toggles the progress bar, and an error shows a toast.
 * HistoryTest drives it by filling searchView and clicking searchButton.
 */
package xyz.evvonor.twitter.follower.id.watcher.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.action.AddUserAction;
import app.action.LoadStateSwitchMap;
import app.action.OpenSearchProfile;
import app.action.SearchClickListener;
import app.adapter.UserAdapter;
import app.prefs.AppPrefs;
import app.prefs.ViewIds;
import app.search.SearchViewModel;
import xyz.evvonor.twitter.follower.id.watcher.App;
import xyz.evvonor.twitter.follower.id.watcher.R;

/**
 * Searches users by keyword; each result row has an add button.
 */
public final class SearchActivity extends AppCompatActivity {

    public SearchViewModel viewModel;

    /**
     * Returns the screen's view model, which stays null until onCreate has run.
     */
    public static final SearchViewModel getViewModel(SearchActivity activity) {
        return activity.viewModel;
    }

    /**
     * Starts the screen with a plain explicit intent that carries no extras, so nothing else needs
     * to be passed in.
     */
    public static final void start(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is set before setContentView, for the same reason as on the list screen.
        setTheme(AppPrefs.companion.getAppTheme());
        setContentView(R.layout.activity_search);

        viewModel = ViewModelProviders.of(this).get(SearchViewModel.class);
        findViewById(R.id.searchButton).setOnClickListener(new SearchClickListener(this));

        RecyclerView recyclerView = findViewById(ViewIds.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The true flag gives rows the add button; AddUserAction also receives the adapter so the
        // add click can update the row it came from.
        viewModel.getResults().observe(this, results -> {
            UserAdapter adapter = new UserAdapter(results, true);
            adapter.onUserClick = new AddUserAction(adapter, this, results);
            adapter.onProfileClick = new OpenSearchProfile(this, results);
            recyclerView.setAdapter(adapter);
        });
        viewModel.getState().observe(this, state -> {
            View progress = findViewById(ViewIds.progress);
            // Uses its own map with three cases: 1 shows the progress bar, 2 hides it, and 3 hides
            // it and shows load_error. Unlike the list screen, no case here shows a not-found
            // toast.
            switch (LoadStateSwitchMap.loadState[state.ordinal()]) {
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
            }
        });
    }

    public void onStart() {
        super.onStart();
        // Reports SEARCH on every start; AdsAndAnalyticsTest looks for it in the analytics log.
        App.Companion.getTrackingModel().analytics.setCurrentScreen(this, "SEARCH", null);
    }
}
