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

import f.b.k.l_2;
import f.b.k.v;
import f.p.s;
import f.p.w;

import i.o.c.g_2;
import i.o.c.j_2;
import i.o.c.o;
import i.q.h_2;

import java.util.HashMap;
import java.util.List;

import xyz.evvonor.twitter.follower.id.watcher.App;
import xyz.evvonor.twitter.follower.id.watcher.R;

public final class HistoryActivity extends l_2 {

    public static final Companion Companion = new Companion(null);
    /**
     * The single entry here is the property for idStr. Its index 0 is read in onCreate.
     */
    public static final h_2[] delegatedProperties;
    public HashMap _$_findViewCache;

    public HistoryViewModel viewModel;
    public final LazyValue idStrDelegate = new LazyValue();

    static {
        j_2 idStrProperty = new j_2(o.a(HistoryActivity.class), "idStr", "getIdStr()Ljava/lang/String;");
        o.a.a(idStrProperty);
        delegatedProperties = new h_2[]{idStrProperty};
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTheme(AppPrefs.companion.getAppTheme());
        setContentView(R.layout.activity_history);

        w viewModel = v.a(this).a(HistoryViewModel.class);
        g_2.a(viewModel, "ViewModelProviders.of(th\u2026oryViewModel::class.java)");
        this.viewModel = (HistoryViewModel) viewModel;
        // The progress overlay shows on LOAD and hides on LOADED or ERROR. A null or other state
        // leaves it as it is.
        this.viewModel.getState().a(this, new s() {

            public void a(Object obj) {
                LoadState loadState = (LoadState) obj;
                if (loadState != null) {
                    if (loadState == LoadState.LOAD) {
                        FrameLayout progress = (FrameLayout) HistoryActivity.this._$_findCachedViewById(ViewIds.progress);
                        g_2.a(progress, "progress");
                        // 0 is View.VISIBLE.
                        progress.setVisibility(0);
                    } else if (loadState == LoadState.LOADED || loadState == LoadState.ERROR) {
                        FrameLayout progress2 = (FrameLayout) HistoryActivity.this._$_findCachedViewById(ViewIds.progress);
                        g_2.a(progress2, "progress");
                        // 8 is View.GONE, so the hidden overlay takes no layout space.
                        progress2.setVisibility(8);
                    }
                }
            }
        });
        // Each emitted list replaces the adapter and layout manager instead of updating the
        // existing adapter.
        this.viewModel.getHistory().a(this, new s() {

            public void a(Object obj) {
                List list = (List) obj;
                HistoryActivity historyActivity = HistoryActivity.this;
                g_2.a(list, "list");
                HistoryActivity.setHistory(historyActivity, list);
            }
        });
        HistoryViewModel historyViewModel = this.viewModel;
        if (historyViewModel != null) {
            LazyValue lazyValue = (LazyValue) this.idStrDelegate;
            i.q.b property = delegatedProperties[0];
            if (property != null) {
                // read the id from the intent extras on first access
                if (g_2.a(lazyValue.value, Uninitialized.INSTANCE)) {
                    Intent intent = getIntent();
                    g_2.a(intent, "thisRef.intent");
                    Bundle extras = intent.getExtras();
                    // Missing extras give null, which is cached and passed to loadHistory
                    // unchanged. The intent is only read on first access.
                    lazyValue.value = extras != null ? extras.get(property.b()) : null;
                }
                historyViewModel.loadHistory((String) lazyValue.value);
                return;
            }
            g_2.a("property");
            throw null;
        }
        g_2.b("viewModel");
        throw null;
    }

    public void onStart() {
        super.onStart();
        // The screen is reported on every onStart, so returning to this activity reports it again.
        // This throws if App.onCreate has not set the tracker.
        App.Companion.getTrackingModel().analytics.setCurrentScreen(this, "HISTORY", null);
    }

    public static final void setHistory(HistoryActivity historyActivity, List list) {
        RecyclerView recyclerView = (RecyclerView) historyActivity._$_findCachedViewById(ViewIds.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(1, false));
        HistoryAdapter historyAdapter = new HistoryAdapter(list);
        // The click action receives the same list instance that the adapter displays.
        historyAdapter.onScreenNameClick = new OpenHistoryProfile(historyActivity, list);
        recyclerView.setAdapter(historyAdapter);
        RecyclerView.f_2 adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.a_4.a();
        }
    }

    public static final class Companion {
        public final void start(Context context, String id) {
            // Both arguments must be non-null. A null one throws before any intent is built.
            if (context == null) {
                g_2.a("context");
                throw null;
            } else if (id != null) {
                Intent intent = new Intent(context, HistoryActivity.class);
                // The extra key idStr matches the name given to the delegated property in the
                // static block, so changing one means changing the other.
                intent.putExtra("idStr", id);
                context.startActivity(intent);
            } else {
                g_2.a("id");
                throw null;
            }
        }

        public Companion(i.o.c.e_2 marker) {
        }
    }

    /**
     * A null lookup result is stored, but the next call still repeats findViewById, because a
     * cached null reads the same as a miss.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }
}
