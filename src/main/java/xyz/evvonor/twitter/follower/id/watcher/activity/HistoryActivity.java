/*
 * Shows the stored history for one user id. The id arrives as the intent extra "idStr", is read
 * once into a lazy holder, and is passed to the view model's loadHistory. Two LiveData observers
 * drive the screen: one shows or hides the progress overlay from the load state, and one builds a
 * new list adapter whenever a history list arrives. Views are found through a small cache, and
 * Companion.start builds the launching intent with the same extra key.
 */
package xyz.evvonor.twitter.follower.id.watcher.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.action.OpenHistoryProfile;
import app.adapter.HistoryAdapter;
import app.prefs.AppPrefs;
import app.prefs.LazyValue;
import app.prefs.Uninitialized;
import app.prefs.ViewIds;
import app.search.HistoryViewModel;
import app.search.LoadState;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;
import java.util.List;

import xyz.evvonor.twitter.follower.id.watcher.App;
import xyz.evvonor.twitter.follower.id.watcher.R;

public final class HistoryActivity extends AppCompatActivity {

    public static final Companion Companion = new Companion(null);
    /**
     * Holds the reference for the idStr property; its name is the extras key read in onCreate, so
     * renaming the property changes which extra is read.
     */
    public static final KProperty[] delegatedProperties;
    public HashMap viewCache;

    public HistoryViewModel viewModel;
    /**
     * Starts as Uninitialized and is replaced on first read; a missing extra stores null instead
     * of staying uninitialized.
     */
    public final LazyValue idStrDelegate = new LazyValue();

    static {
        PropertyReference1Impl idStrProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(HistoryActivity.class), "idStr", "getIdStr()Ljava/lang/String;");
        Reflection.property1(idStrProperty);
        delegatedProperties = new KProperty[]{idStrProperty};
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is set before setContentView so the inflated layout uses it.
        setTheme(AppPrefs.companion.getAppTheme());
        setContentView(R.layout.activity_history);

        this.viewModel = ViewModelProviders.of(this).get(HistoryViewModel.class);
        Intrinsics.checkNotNullExpressionValue(this.viewModel, "ViewModelProviders.of(th\u2026oryViewModel::class.java)");
        this.viewModel.getState().observe(this, new Observer() {

            public void onChanged(Object obj) {
                LoadState loadState = (LoadState) obj;
                if (loadState != null) {
                    if (loadState == LoadState.LOAD) {
                        FrameLayout progress = (FrameLayout) HistoryActivity.this.getCachedView(ViewIds.progress);
                        Intrinsics.checkNotNullExpressionValue(progress, "progress");
                        progress.setVisibility(View.VISIBLE);
                    } else if (loadState == LoadState.LOADED || loadState == LoadState.ERROR) {
                        FrameLayout progress = (FrameLayout) HistoryActivity.this.getCachedView(ViewIds.progress);
                        Intrinsics.checkNotNullExpressionValue(progress, "progress");
                        progress.setVisibility(View.GONE);
                    }
                }
            }
        });
        this.viewModel.getHistory().observe(this, new Observer() {

            public void onChanged(Object obj) {
                List list = (List) obj;
                // A null list fails this check and throws instead of clearing the screen.
                Intrinsics.checkNotNullExpressionValue(list, "list");
                HistoryActivity.setHistory(HistoryActivity.this, list);
            }
        });
        HistoryViewModel historyViewModel = this.viewModel;
        if (historyViewModel != null) {
            LazyValue lazyValue = this.idStrDelegate;
            kotlin.reflect.KCallable property = delegatedProperties[0];
            if (property != null) {
                // read the id from the intent extras on first access
                if (Intrinsics.areEqual(lazyValue.value, Uninitialized.INSTANCE)) {
                    Intent intent = getIntent();
                    Intrinsics.checkNotNullExpressionValue(intent, "thisRef.intent");
                    Bundle extras = intent.getExtras();
                    lazyValue.value = extras != null ? extras.get(property.getName()) : null;
                }
                // The id is null when the extra is missing, and loadHistory then receives null.
                historyViewModel.loadHistory((String) lazyValue.value);
                return;
            }
            Intrinsics.checkNotNullParameter(property, "property");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    public void onStart() {
        super.onStart();
        App.Companion.getTrackingModel().analytics.setCurrentScreen(this, "HISTORY", null);
    }

    /**
     * Each new list gets a new adapter and a new screen-name handler, so the handler is always
     * given the same list that the adapter shows.
     */
    public static final void setHistory(HistoryActivity historyActivity, List list) {
        RecyclerView recyclerView = (RecyclerView) historyActivity.getCachedView(ViewIds.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(historyActivity, RecyclerView.VERTICAL, false));
        HistoryAdapter historyAdapter = new HistoryAdapter(list);
        historyAdapter.onScreenNameClick = new OpenHistoryProfile(historyActivity, list);
        recyclerView.setAdapter(historyAdapter);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public static final class Companion {
        public final void start(Context context, String id) {
            // Both arguments are required; a null context or id throws before any intent is built.
            if (context == null) {
                Intrinsics.checkNotNullParameter(context, "context");
                throw null;
            } else if (id != null) {
                Intent intent = new Intent(context, HistoryActivity.class);
                // This key must match the idStr property name that onCreate looks up in the
                // extras.
                intent.putExtra("idStr", id);
                context.startActivity(intent);
            } else {
                Intrinsics.checkNotNullParameter(id, "id");
                throw null;
            }
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }

    /**
     * A miss stores null, and because a null entry falls through to findViewById again, missing
     * ids are looked up again on every call.
     */
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View findViewById = findViewById(id);
            this.viewCache.put(id, findViewById);
            return findViewById;
        }
        return view;
    }
}
